/*
 * Final package-private class with one static method and one instance method. Both return null and
 * never read their parameters, so callers always receive null.
 */
package com.soltavik.ide.editor.theme;

import java.security.BasicPermission;
import java.security.InvalidAlgorithmParameterException;
import java.security.SignedObject;
import java.time.Clock;

final class StubFactory {

    static SecurityManager placeholderSecurityManager(InvalidAlgorithmParameterException e, NegativeArraySizeException e1, UnknownError unknownError, SignedObject signedObject) {
        return null;
    }

    public Exception placeholderException(BasicPermission basicPermission, Clock clock, Math math, NullPointerException e) {
        return null;
    }
}
