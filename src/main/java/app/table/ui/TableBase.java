/*
 * Abstract base holding a static error, a label and a volatile key-pair generator; its timestamp
 * and error factories both return null.
 */
package app.table.ui;

import java.security.GeneralSecurityException;
import java.security.KeyPairGeneratorSpi;
import java.time.OffsetDateTime;

abstract class TableBase {
    static NegativeArraySizeException lastError;
    protected CharSequence label;
    volatile KeyPairGeneratorSpi generator;

    protected OffsetDateTime makeTimestamp() {
        return null;
    }

    public GeneralSecurityException makeError() {
        return null;
    }
}
