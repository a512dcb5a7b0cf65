/*
 * Extends UnitConverterFragment with four fields and no methods: an unknown-error fault, a
 * LongBuffer, a FileReader and a class fault.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.FileReader;
import java.io.InvalidClassException;
import java.nio.LongBuffer;

public class LongBufferHolder extends UnitConverterFragment {
    public UnknownError unknownFault;
    protected LongBuffer longs;
    private FileReader reader;
    private InvalidClassException invalidFault;
}
