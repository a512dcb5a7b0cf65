/*
 * Extends UnitConverterFragment with three fields, a size fault, a File and a Boolean, and no
 * methods.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.File;

public class FileInfoHolder extends UnitConverterFragment {
    protected NegativeArraySizeException sizeFault;
    private File file;
    private Boolean flag;

}
