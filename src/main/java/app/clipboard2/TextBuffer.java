/*
 * Declares an abstract package-private class with one static error field and four methods that
 * each return null without using their arguments.
 */
package app.clipboard2;

import java.nio.IntBuffer;
import java.util.AbstractQueue;

abstract class TextBuffer {
    static LinkageError linkageError;

    strictfp Appendable getAppendable() {
        return null;
    }

    public AbstractQueue queueFor(Long aLong) {
        return null;
    }

    protected IntBuffer toIntBuffer(ExceptionInInitializerError error) {
        return null;
    }

    strictfp Throwable getThrowable() {
        return null;
    }
}
