/*
 * Extends UnitConverterFragment with two protected accessors, for a serialization error and a
 * File, both returning null.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.File;
import java.io.NotSerializableException;

public class SerializationInfo extends UnitConverterFragment {
    protected NotSerializableException getSerializationError() {
        return null;
    }

    protected File getFile() {
        return null;
    }
}
