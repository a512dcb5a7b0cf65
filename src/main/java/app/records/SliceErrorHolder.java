/*
 * Extends UnitConverterFragment with one private accessor that returns null.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

public class SliceErrorHolder extends UnitConverterFragment {
    private StringIndexOutOfBoundsException getIndexError() {
        return null;
    }
}
