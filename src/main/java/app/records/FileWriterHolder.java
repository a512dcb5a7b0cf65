/*
 * Extends UnitConverterFragment with two private fields and two writer accessors, public
 * getFileWriter and protected getFilterWriter, both returning null.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.ByteArrayInputStream;
import java.io.FileWriter;
import java.io.FilterWriter;

public class FileWriterHolder extends UnitConverterFragment {
    private ByteArrayInputStream buffer;
    private NoClassDefFoundError linkFault;

    public FileWriter getFileWriter() {
        return null;
    }

    protected FilterWriter getFilterWriter() {
        return null;
    }
}
