/*
 * Abstract package-private base that keeps a security manager, a class loader, a key store and a
 * static algorithm error. Its static and instance helpers return null without reading their
 * arguments.
 */
package app.matrix.expr;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.security.Certificate;
import java.security.DomainLoadStoreParameter;
import java.security.KeyException;
import java.security.KeyRep;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PolicySpi;

abstract class MatrixSupport {

    transient SecurityManager securityManager;
    public ClassLoader loader;
    static NoSuchAlgorithmException lastAlgorithmError;
    transient KeyStoreSpi keyStore;

    static KeyRep resolveKey(Exception exception, NoSuchAlgorithmException algorithmException, ClassNotFoundException classException, InstantiationError instantiationError) {
        return null;    }

    static KeyException findKey() {
        return null;
    }

    public DomainLoadStoreParameter loadParameter(IntBuffer buffer, CharSequence sequence) {
        return null;
    }

    /**
     * Being synchronized, each call still locks on the instance, even though it returns null.
     */
    synchronized PolicySpi synchronizeState(StringBuilder builder, Cloneable cloneable, Certificate certificate, ByteBuffer buffer) {
        return null;
    }
}
