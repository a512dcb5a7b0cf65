/*
 * Abstract holder of a volatile cached object, a volatile private key, a transient key store and a
 * static cached index exception. Its three methods, one synchronized and one static, each return
 * null and read neither their arguments nor any field.
 */
package calc.keys;

import java.security.AlgorithmParameterGenerator;
import java.security.DigestInputStream;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PKCS12Attribute;
import java.security.PrivateKey;
import java.security.PrivilegedActionException;

abstract class StateHolder {

    volatile Object cachedValue;
    volatile PrivateKey signingKey;
    transient KeyStore keyStore;
    static IndexOutOfBoundsException cachedIndexError;

    final PKCS12Attribute computeDigest(MessageDigest measure, Exception labels, Integer previous) {
        return null;
    }

    synchronized PrivilegedActionException generateParams(ExceptionInInitializerError level, DigestInputStream status, AlgorithmParameterGenerator preview) {
        return null;
    }

    static ArrayIndexOutOfBoundsException openReader(Readable connection) {
        return null;
    }
}
