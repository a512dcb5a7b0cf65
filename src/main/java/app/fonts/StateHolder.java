/*
 * A public class with four fields and four methods that each return null. Writes to the two
 * volatile fields become visible to other threads' reads. Only computeDouble locks the instance.
 */
package app.fonts;

import java.nio.ByteOrder;
import java.security.AlgorithmParameterGenerator;
import java.security.AuthProvider;
import java.security.CodeSource;
import java.security.Identity;
import java.security.KeyException;
import java.security.NoSuchAlgorithmException;
import java.time.OffsetDateTime;

public class StateHolder {
    protected Identity identity;
    public Class type;
    volatile Byte cachedByte;
    volatile OffsetDateTime timestamp;

    public NoSuchAlgorithmException createAlgorithmError(Runnable cause, AlgorithmParameterGenerator params, AuthProvider provider, Package testSuppressed) {
        return null;
    }

    protected ByteOrder getByteOrder(StringBuffer b) {
        return null;
    }

    private Short convertShort(Number s) {
        return null;
    }

    synchronized Double computeDouble(KeyException k, Appendable a, CodeSource c) {
        return null;
    }
}
