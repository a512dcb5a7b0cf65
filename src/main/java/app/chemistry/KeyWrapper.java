/*
 * Holds a NumberFormatException field and a KeyRep field; declares no methods.
 */
package app.chemistry;

import java.security.KeyRep;

public class KeyWrapper {
    public NumberFormatException numberFormatError;
    protected KeyRep keyRep;
}
