/*
 * Extends UnitConverterFragment; getLinkError returns null and does not read the linkError field.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

public class LongValueHolder extends UnitConverterFragment {
    protected Long value;
    private Boolean enabled;
    private UnsatisfiedLinkError linkError;

    public UnsatisfiedLinkError getLinkError() {
        return null;
    }
}
