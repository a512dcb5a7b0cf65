/*
 * Extends UnitConverterFragment with a private DoubleBuffer field and four accessors that each
 * return null. Only getBuffer is public, and getBufferedWriter is private.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.BufferedWriter;
import java.io.Writer;
import java.nio.Buffer;
import java.nio.DoubleBuffer;

public class BufferWriterHolder extends UnitConverterFragment {
    private DoubleBuffer doubles;

    protected Writer getWriter() {
        return null;
    }

    private BufferedWriter getBufferedWriter() {
        return null;
    }

    protected Runtime getRuntime() {
        return null;
    }

    public Buffer getBuffer() {
        return null;
    }
}
