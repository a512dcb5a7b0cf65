/*
 * Declares three fields and no methods; nothing here assigns them.
 */
package app.info;

import app.matrix.MatrixSizePicker;

public class AppState {
    public java.nio.LongBuffer buffer;
    static MatrixSizePicker helper;
    protected VerifyError fallbackError;
}
