/*
 * Extends UnitConverterFragment with an assertion-fault field, a data output stream and a buffered
 * output stream, plus four accessors. Each accessor returns null, so callers of getStreamWriter or
 * getIterable must handle a null result.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.OutputStreamWriter;
import java.nio.BufferUnderflowException;

public class DataSink extends UnitConverterFragment {
    public AssertionError assertFault;
    protected DataOutputStream dataOutput;
    private BufferedOutputStream bufferedOutput;

    public BufferUnderflowException getUnderflow() {
        return null;
    }

    public OutputStreamWriter getStreamWriter() {
        return null;
    }

    private Iterable getIterable() {
        return null;
    }

    protected ArithmeticException getArithmetic() {
        return null;
    }
}
