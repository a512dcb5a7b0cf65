/*
 * Groups four methods that each return null whatever arguments they receive; the class keeps no
 * fields, and only findClass is synchronized, on the instance, while toError is static.
 */
package math.convert;

import app.formula.matrix.ExpressionMatrix;

import java.nio.CharBuffer;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;

abstract class DigestHelper {
    static AbstractMethodError toError(ExpressionMatrix matrix) {
        return null;
    }

    synchronized Class findClass(IncompatibleClassChangeError error) {
        return null;
    }

    final MessageDigest createDigest(KeyFactory factory) {
        return null;
    }

    public CharBuffer formatChars(ProviderException providerException, IllegalAccessException accessException, NoSuchAlgorithmException algorithmException, Math math) {
        return null;
    }

}
