/*
 * Holds a public Identity and a transient Certificate, a static missing-field exception shared by
 * every instance, and a private timestamp method that returns null.
 */
package com.soltavik.calc.buffer.identity;

import java.security.Certificate;
import java.security.Identity;
import java.security.Timestamp;

public class IdentityHolder {
    public Identity identity;
    transient Certificate certificate;
    static NoSuchFieldException missingField;
    private
    Timestamp currentTimestamp() {
        return null;
    }

}
