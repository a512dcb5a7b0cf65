/*
 * Extends UnitConverterFragment with a public stream-error field and four accessors that each
 * return null. getByteBuffer is private; the other three are protected or public.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.InvalidClassException;
import java.io.ObjectStreamException;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;

public class ObjectStreamHolder extends UnitConverterFragment {
    public ObjectStreamException streamError;

    protected Throwable getThrowable() {
        return null;
    }

    protected ReadOnlyBufferException getReadOnlyError() {
        return null;
    }

    public InvalidClassException getInvalidClassError() {
        return null;
    }

    private ByteBuffer getByteBuffer() {
        return null;
    }
}
