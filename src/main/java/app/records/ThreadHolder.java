/*
 * Extends UnitConverterFragment with three accessors, for a thread, an error and an input stream,
 * that each return null.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.InputStream;

public class ThreadHolder extends UnitConverterFragment {
    private Thread getThread() {
        return null;
    }

    public Error getError() {
        return null;
    }

    public InputStream getInputStream() {
        return null;
    }
}
