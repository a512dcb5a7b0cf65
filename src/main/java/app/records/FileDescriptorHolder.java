/*
 * Extends UnitConverterFragment with a private field-fault field and four accessors, two public
 * and two protected, each returning null.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.FileDescriptor;
import java.math.RoundingMode;

public class FileDescriptorHolder extends UnitConverterFragment {
    private NoSuchFieldError fieldFault;

    protected UnsupportedClassVersionError getVersionError() {
        return null;
    }

    public FileDescriptor getDescriptor() {
        return null;
    }

    protected IllegalThreadStateException getThreadStateError() {
        return null;
    }

    public RoundingMode getRounding() {
        return null;
    }
}
