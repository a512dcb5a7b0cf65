/*
 * Extends UnitConverterFragment with a buffer, a count and two fault fields, plus a public
 * getPrintStream that returns null.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.PrintStream;
import java.nio.Buffer;

public class PrintStreamHolder extends UnitConverterFragment {
    protected Buffer buffer;
    public Long count;
    private IndexOutOfBoundsException indexFault;
    private NullPointerException nullFault;

    public PrintStream getPrintStream() {
        return null;
    }
}
