/*
 * Extends UnitConverterFragment with output, input and access-fault fields and one private
 * accessor that returns null.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.FileOutputStream;
import java.io.ObjectInputStream;

public class FileStreamHolder extends UnitConverterFragment {
    protected FileOutputStream output;
    public IllegalAccessError accessFault;
    private ObjectInputStream input;

    private AssertionError getAssertionError() {
        return null;
    }
}
