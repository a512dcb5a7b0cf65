/*
 * An abstract package-private base with one method, createShortBuffer, that ignores its four
 * arguments and returns null; the fields are not read here.
 */
package com.soltavik.common.preference;

import java.nio.Buffer;
import java.nio.ShortBuffer;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.KeyPairGenerator;

@SuppressWarnings("unused")
abstract class AbstractHolder {
    volatile StackTraceElement stackTraceElement;
    public Buffer buffer;
    transient Exception exception;
    private KeyFactorySpi keyFactory;

    strictfp ShortBuffer createShortBuffer(Integer integer, KeyPairGenerator o, Byte aByte,
            Key key) {

        return null;
    }
}
