/*
 * Extends UnitConverterFragment with four methods that each return null, so callers get no writer,
 * buffer, exception or type from it.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.NotActiveException;
import java.io.OutputStreamWriter;

public class ReaderWrapper extends UnitConverterFragment {

    private OutputStreamWriter createWriter() {
        return null;
    }

    public StringBuffer isSourceChanged() {
        return null;
    }

    protected NotActiveException isTargetChanged() {
        return null;
    }

    public Class getType() {
        return null;
    }
}
