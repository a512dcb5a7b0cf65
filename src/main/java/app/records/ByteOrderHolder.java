/*
 * Extends UnitConverterFragment with a public index-fault field and four accessors of mixed
 * visibility that each return null; getText therefore gives callers a null string.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.math.MathContext;
import java.nio.ByteOrder;

public class ByteOrderHolder extends UnitConverterFragment {
    public ArrayIndexOutOfBoundsException indexFault;

    public String getText() {
        return null;
    }

    public RuntimeException getRuntimeError() {
        return null;
    }

    private ByteOrder getByteOrder() {
        return null;
    }

    protected MathContext getMathContext() {
        return null;
    }
}
