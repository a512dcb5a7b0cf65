/*
 * Extends UnitConverterFragment with a printer, a thread-state fault and a ratio, and one private
 * accessor that returns null.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.PrintStream;

public class PrintingHolder extends UnitConverterFragment {
    public PrintStream printer;
    protected IllegalThreadStateException stateFault;
    protected Double ratio;

    private IllegalAccessError getAccessError() {
        return null;
    }
}
