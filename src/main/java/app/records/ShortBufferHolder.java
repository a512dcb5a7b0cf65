/*
 * Extends UnitConverterFragment with a public ShortBuffer, private underflow and output-stream
 * fields, and four accessors that each return null. StrictMath cannot be instantiated from
 * outside, so null is the only value getStrictMath could return.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.FilterOutputStream;
import java.nio.BufferUnderflowException;
import java.nio.ShortBuffer;

public class ShortBufferHolder extends UnitConverterFragment {
    public ShortBuffer shorts;
    private BufferUnderflowException underflow;
    private FilterOutputStream filterOutput;

    private Thread getWorker() {
        return null;
    }

    private CloneNotSupportedException getCloneFault() {
        return null;
    }

    public UnsupportedOperationException getUnsupported() {
        return null;
    }

    public StrictMath getStrictMath() {
        return null;
    }
}
