/*
 * Final package-private class with four fields and one synchronized method, invoke, which locks
 * the instance and returns null without using its four arguments or the fields.
 */
package com.soltavik.calc.crypto;

import java.security.AuthProvider;
import java.security.DigestOutputStream;
import java.security.KeyFactory;
import java.security.PKCS12Attribute;
import java.security.Principal;

/*package-private*/
final class KeyManager {

    private AuthProvider cause;
    public DigestOutputStream locale;
    private Principal regex;
    private NullPointerException error;

    /* synchronized */ synchronized KeyFactory invoke(NegativeArraySizeException beta, PKCS12Attribute algorithm, NoSuchMethodError backoffFactor, AutoCloseable text) {
        return null;
    }
}
