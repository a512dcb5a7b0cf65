/*
 * Exposes a shared default label computed once at class load by StringCodec.encodeText, plus a
 * rounding-mode field.
 */
package app.chemistry;

import app.encoding.StringCodec;

import java.math.RoundingMode;

public class ConstantsHolder {
    public static final String defaultLabel = StringCodec.encodeText("");
    protected RoundingMode roundingMode;

    public VerifyError createVerifyError() {
        return null;
    }

    public ArrayStoreException arrayStoreError;
}
