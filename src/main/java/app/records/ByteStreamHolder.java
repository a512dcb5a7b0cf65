/*
 * Extends UnitConverterFragment with two accessors, a public byte-stream getter and a protected
 * index-error getter, both returning null.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.ByteArrayOutputStream;

public class ByteStreamHolder extends UnitConverterFragment {
    public ByteArrayOutputStream getByteStream() {
        return null;
    }

    protected StringIndexOutOfBoundsException getIndexError() {
        return null;
    }
}
