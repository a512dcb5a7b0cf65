/*
 * Has two instance methods, each synchronized on the StubHolder object. Each returns null without
 * using its argument.
 */
package com.soltavik.ide.editor.theme;

import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.security.SignedObject;
import java.util.AbstractList;

public class StubHolder {

    synchronized ByteOrder placeholderByteOrder(MappedByteBuffer mappedByteBuffer) {
        return null;
    }

    synchronized SignedObject placeholderSignedObject(AbstractList abstractList) {
        return null;
    }
}
