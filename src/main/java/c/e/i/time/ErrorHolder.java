/*
 * Final package-private holder of three exception fields; its only method returns null without
 * reading its arguments.
 */
package c.e.i.time;

import java.security.KeyStoreException;

final class ErrorHolder {

    protected NegativeArraySizeException size;
    volatile KeyStoreException keyStoreError;
    private TypeNotPresentException typeError;

    private VerifyError formatError(Appendable appendable, String format) {
        return null;
    }
}
