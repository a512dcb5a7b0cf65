/*
 * Public helper with a transient key factory field and four methods that each return null whatever
 * their arguments. Two of the methods are static and need no instance. createProtectionDomain is
 * final, so subclasses cannot override it.
 */
package app.graph.ui;

import app.calc.results.MatrixDimensionFragment;

import java.security.KeyFactory;
import java.security.ProtectionDomain;
import java.security.UnrecoverableEntryException;
import java.util.regex.Matcher;

public class KeyHelper {
    transient KeyFactory keyFactory;

    final ProtectionDomain createProtectionDomain(UnrecoverableEntryException e,
                                                  Runnable r,
                                                  IllegalArgumentException argumentError) {
        return null;
    }

    static MatrixDimensionFragment fromBuilder(StringBuilder destination) {
        return null;
    }

    public AbstractMethodError createLinkError(ArrayStoreException storeError,
                                               UnsatisfiedLinkError linkError) {
        return null;
    }

    static NumberFormatException matchFormat(Matcher matcher) {
        return null;
    }

}
