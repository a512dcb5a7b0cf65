/*
 * Final class with four methods named as builders of exceptions or an iterable; each returns null
 * regardless of input, and none of them reads or writes the StringBuffer field.
 */
package com.soltavik.ide.editor;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.CodeSigner;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SignatureSpi;

final class StringErrorFactory {
    private StringBuffer buffer;

    private NumberFormatException createNumberException(Short aShort, AlgorithmParameterGeneratorSpi spi, IllegalAccessException accessError, RuntimeException runtimeError) {
        return null;
    }

    public IllegalArgumentException createIllegalArgument(TypeNotPresentException notPresentError, ClassCastException castError, AutoCloseable closeable) {
        return null;
    }

    /**
     * Raw Iterable return type, so any elements would come back as Object.
     */
    final Iterable createGeneratorIterable(Class type, MessageDigest messageDigest, GeneralSecurityException SecurityError, SignatureSpi spi) {
        return null;
    }

    final StringIndexOutOfBoundsException createStringException(CodeSigner signer, AssertionError assertionError) {
        return null;
    }
}
