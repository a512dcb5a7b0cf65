/*
 * Extends UnitConverterFragment with a public not-found fault field and a private IntBuffer,
 * adding no methods.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.FileNotFoundException;
import java.nio.IntBuffer;

public class FileNotFoundHolder extends UnitConverterFragment {
    public FileNotFoundException notFoundFault;
    private IntBuffer ints;
}
