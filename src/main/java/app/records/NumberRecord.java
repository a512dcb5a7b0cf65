/*
 * Extends UnitConverterFragment with four fields, including a Void field that can only ever hold
 * null. Its three accessors have differing visibility and each return null.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.math.BigDecimal;
import java.nio.BufferUnderflowException;

public class NumberRecord extends UnitConverterFragment {
    protected Integer count;
    public Void voidValue;
    public BufferUnderflowException underflow;
    public ProcessBuilder builder;

    public NoClassDefFoundError getClassDefError() {
        return null;
    }

    protected Number getNumber() {
        return null;
    }

    private BigDecimal getDecimal() {
        return null;
    }
}
