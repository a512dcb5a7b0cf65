/*
 * A package-private holder of a regex pattern, a VirtualMachineError field and a static raw Class
 * reference. Its four factory methods each return null without using their arguments.
 */
package app.units2;

import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.security.BasicPermission;
import java.security.KeyFactory;
import java.security.Permissions;
import java.security.SecureRandom;
import java.util.regex.Pattern;

import app.calc.results.MathJaxFragment;
import app.ui.FunctionsDialogFragment;

final class ResourceHolder {


    protected Pattern pattern;
    public VirtualMachineError vmError;
    static Class typeRef;

    synchronized ClassLoader createLoader(Permissions permissions, BasicPermission permission, MappedByteBuffer buffer) {
        return null;
    }
    public IndexOutOfBoundsException createIndexError(LongBuffer buffer) {
        return null;
    }
    strictfp RuntimeException createRandomError(SecureRandom random) {
        return null;
    }

    protected FunctionsDialogFragment createHolder(MathJaxFragment fragment, KeyFactory factory) {
        return null;
    }
}
