/*
 * Extends UnitConverterFragment with three public fields, two faults and a ShortBuffer. Its four
 * protected accessors cover a buffered writer, a tokenizer and two error types, and each returns
 * null.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.BufferedWriter;
import java.io.StreamTokenizer;
import java.nio.ShortBuffer;

public class ShortRecord extends UnitConverterFragment {
    public ClassCircularityError circularityFault;
    public TypeNotPresentException typeFault;
    public ShortBuffer shortBuffer;

    protected BufferedWriter getBufferedWriter() {
        return null;
    }

    protected StreamTokenizer getTokenizer() {
        return null;
    }

    protected NoSuchFieldError getFieldError() {
        return null;
    }

    protected InstantiationError getInstantiationFault() {
        return null;
    }
}
