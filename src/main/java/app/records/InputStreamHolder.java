/*
 * Extends UnitConverterFragment with one public accessor that returns a null InputStream.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.InputStream;

public class InputStreamHolder extends UnitConverterFragment {
    public InputStream getInputStream() {
        return null;
    }
}
