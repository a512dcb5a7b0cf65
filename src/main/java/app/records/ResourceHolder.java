/*
 * Subclass of UnitConverterFragment that only declares four fields, a writer, an input stream and
 * two error objects, which no code here reads or sets.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.FileInputStream;
import java.io.PrintWriter;

public class ResourceHolder extends UnitConverterFragment {

    public PrintWriter writer;
    protected FileInputStream input;
    private NegativeArraySizeException sizeError;
    private UnsupportedClassVersionError versionError;
}
