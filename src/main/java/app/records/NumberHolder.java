/*
 * Extends UnitConverterFragment with two StringBuffer fields and a Number field, plus print-writer
 * and state-error accessors that both return null.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.PrintWriter;

public class NumberHolder extends UnitConverterFragment {
    public StringBuffer textBuffer;
    protected Number number;
    private StringBuffer scratchBuffer;

    protected PrintWriter getPrintWriter() {
        return null;
    }

    public IllegalStateException getStateError() {
        return null;
    }
}
