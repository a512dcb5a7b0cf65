/*
 * Holds three fields only; accessError is transient and systemRef is volatile.
 */
package units.scale2;

import java.security.AccessControlException;

public class ErrorHolder {
    public AssertionError assertionError;
    transient AccessControlException accessError;
    volatile System systemRef;
}
