/*
 * Extends UnitConverterFragment with a public DataInputStream field, two fault fields and two
 * accessors, one private and one public, that both return null.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.FilterInputStream;

public class DataReaderHolder extends UnitConverterFragment {
    public DataInputStream dataInput;
    protected CharConversionException charFault;
    private ClassNotFoundException classFault;

    private AssertionError getAssertionError() {
        return null;
    }

    public FilterInputStream getFilterInput() {
        return null;
    }
}
