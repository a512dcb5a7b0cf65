/*
 * Declares an abstract class holding a transient private key and an unrecoverable-key error field,
 * and its two methods return null.
 */
package calc.numberformat;

import java.math.BigDecimal;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;

abstract class KeyHolder {
    transient PrivateKey key;
    private UnrecoverableKeyException error;

    protected Error createError() {
        return null;
    }

    protected BigDecimal toDecimal(OutOfMemoryError err) {
        return null;
    }
}
