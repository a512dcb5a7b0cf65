/*
 * Extends UnitConverterFragment with a protected label and a private count, neither set here, and
 * three accessors of differing visibility that each return null.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.DataOutputStream;
import java.nio.InvalidMarkException;

public class LabelCountHolder extends UnitConverterFragment {
    protected String label;
    private Integer count;

    public ClassNotFoundException getClassError() {
        return null;
    }

    private InvalidMarkException getMarkFault() {
        return null;
    }

    protected DataOutputStream getDataOutput() {
        return null;
    }
}
