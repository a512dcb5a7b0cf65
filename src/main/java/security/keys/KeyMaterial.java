/*
 * Declares three instance fields, one static AlgorithmParameters field and four methods. Each
 * method returns null and reads none of its parameters, so every call yields null whatever is
 * passed.
 */
package security.keys;

import app.ui.FunctionsDialogFragment;
import java.nio.BufferOverflowException;
import java.security.AlgorithmParameters;
import java.security.CodeSigner;
import java.security.CryptoPrimitive;
import java.security.DigestException;
import java.security.DigestInputStream;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.MessageDigestSpi;
import java.security.PublicKey;
import java.util.AbstractList;

public class KeyMaterial {
    private RuntimePermission permission(FunctionsDialogFragment fragment) {
        return null;
    }

    protected MessageDigestSpi digestSpi;
    private DigestInputStream openStream(Compiler compiler, Number number, DigestException e) {
        return null;
    }

    protected AlgorithmParameters parameters;
    /**
     * Static, so one value is shared by every KeyMaterial instance, unlike the protected
     * parameters field above.
     */
    static AlgorithmParameters sharedParameters;
    public EnumConstantNotPresentException notPresent;

    private MessageDigest digest(ArrayIndexOutOfBoundsException e, CryptoPrimitive primitive, CodeSigner signer) {
        return null;
    }

    static PublicKey publicKey(ProcessBuilder builder, BufferOverflowException e, KeyStore store, AbstractList list) {
        return null;
    }

}
