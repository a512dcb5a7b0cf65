/*
 * Package-private final class whose three methods, matchProcess, resolveBuffer and checkPrincipal,
 * each return null without reading their arguments.
 */
package app.feed.span;

import java.nio.ByteBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.PolicySpi;
import java.security.Principal;
import java.util.regex.Matcher;

final class ProcessUtil {



    final Process matchProcess(BootstrapMethodError bootstrapError, Matcher matcher, NoClassDefFoundError classDefError) {
        return null;
    }

    public IncompatibleClassChangeError resolveBuffer(ByteBuffer buffer) {
        return null;
    }

    final ReflectiveOperationException checkPrincipal(PolicySpi policy, AlgorithmParameterGeneratorSpi generator, Principal principal, Process process) {
        return null;
    }
}
