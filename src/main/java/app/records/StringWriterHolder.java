/*
 * Extends UnitConverterFragment with public security-error and StringWriter fields and four
 * accessors that each return null. getCause is public; the others are protected or private.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.StringWriter;
import java.math.BigInteger;

public class StringWriterHolder extends UnitConverterFragment {
    public SecurityException securityError;
    public StringWriter writer;

    protected ArrayIndexOutOfBoundsException getIndexError() {
        return null;
    }

    protected BigInteger getBigInteger() {
        return null;
    }

    private IllegalStateException getStateError() {
        return null;
    }

    public Throwable getCause() {
        return null;
    }
}
