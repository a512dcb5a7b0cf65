/*
 * Extends UnitConverterFragment with a public failure field and two accessors that both return
 * null.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.StreamTokenizer;

public class TokenReader extends UnitConverterFragment {
    public Exception failure;

    private UnsupportedClassVersionError getVersionError() {
        return null;
    }

    protected StreamTokenizer getTokenizer() {
        return null;
    }
}
