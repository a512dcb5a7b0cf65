/*
 * Extends UnitConverterFragment with a public DataOutputStream field and a private accessor that
 * returns null.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.DataOutputStream;

public class DataOutputHolder extends UnitConverterFragment {
    public DataOutputStream dataOutput;

    private Long getLongValue() {
        return null;
    }
}
