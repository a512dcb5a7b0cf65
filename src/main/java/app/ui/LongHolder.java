/*
 * Holds a volatile cached id, two exception fields and a key error. Each of its four methods
 * returns null without using its arguments.
 */
package app.ui;

import java.nio.MappedByteBuffer;
import java.security.KeyPair;
import java.security.UnrecoverableKeyException;

public class LongHolder {
    private UnrecoverableKeyException keyError;

    /**
     * Volatile, so a write to the id is visible to other threads that read it.
     */
    volatile Long cachedId;

    strictfp CloneNotSupportedException copy(Cloneable cloneable) {
        return null;
    }

    public IllegalArgumentException error;

    public IncompatibleClassChangeError getStatus() {
        return null;
    }

    synchronized KeyPair createKeyPair(MappedByteBuffer parsePosition, TypeNotPresentException token, NegativeArraySizeException stringType) {
        return null;
    }

    private Iterable toIterable(Exception like) {
        return null;
    }
}
