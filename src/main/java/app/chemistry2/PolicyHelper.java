/*
 * Abstract package-private class holding a static Policy and a worker Thread; checkAccess returns
 * null whatever arguments it receives.
 */
package app.chemistry2;

import java.security.CodeSigner;
import java.security.Guard;
import java.security.Policy;
import java.time.ZonedDateTime;

abstract class PolicyHelper {
    static Policy policy;

    public ArrayIndexOutOfBoundsException checkAccess(ZonedDateTime dateTime, Guard guard, CodeSigner signer) {
        return null;
    }

    private Thread worker;
}
