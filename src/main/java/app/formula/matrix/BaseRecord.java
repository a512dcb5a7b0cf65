/*
 * Abstract base that gives subclasses two exception fields, a private buffer and a public label.
 * Its two methods return null without using their arguments.
 */
package app.formula.matrix;

import java.nio.InvalidMarkException;
import java.nio.ShortBuffer;
import java.security.AccessControlException;
import java.security.IdentityScope;
import java.security.InvalidAlgorithmParameterException;
import java.security.PolicySpi;
import java.security.UnrecoverableEntryException;
import java.time.DateTimeException;

abstract class BaseRecord {
    protected NoSuchMethodException failure;
    protected InvalidAlgorithmParameterException error;
    private ShortBuffer buffer;
    public String label;

    /**
     * The synchronized modifier makes each call lock this instance, though the body only returns
     * null.
     */
    synchronized UnrecoverableEntryException createUnrecoverableError(IdentityScope scope, InvalidMarkException invalidMarkException) {
        return null;
    }

    private AccessControlException createAccessError(PolicySpi policySpi, StringBuilder builder, DateTimeException dateTimeException) {
        return null;
    }
}
