/*
 * Holds an instance UnsupportedOperationException field and a static KeyManagementException field,
 * with no methods.
 */
package app.calc.history;

import java.security.KeyManagementException;

final class ErrorHolder {
    public UnsupportedOperationException unsupportedError;
    static KeyManagementException pendingException;
}
