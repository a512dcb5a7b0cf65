/*
 * Extends UnitConverterFragment with a private ClassLoader field and three accessors that each
 * return null. getRuntime is the only public one.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.PrintWriter;

public class ClassLoaderHolder extends UnitConverterFragment {
    private ClassLoader loader;

    private PrintWriter getPrintWriter() {
        return null;
    }

    private ClassCastException getCastFault() {
        return null;
    }

    public Runtime getRuntime() {
        return null;
    }
}
