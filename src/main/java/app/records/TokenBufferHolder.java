/*
 * Extends UnitConverterFragment with a public StringBuffer, a protected tokenizer and a private
 * accessor that returns null.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.FilterInputStream;
import java.io.StreamTokenizer;

public class TokenBufferHolder extends UnitConverterFragment {
    public StringBuffer textBuffer;
    protected StreamTokenizer tokenizer;

    private FilterInputStream getFilterInput() {
        return null;
    }
}
