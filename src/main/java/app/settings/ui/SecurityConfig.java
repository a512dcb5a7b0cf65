/*
 * Abstract base with instance fields for a VerifyError and a DomainCombiner, static Compiler and
 * Error slots shared by every subclass, and accessors that return null.
 */
package app.settings.ui;

import java.security.DomainCombiner;
import java.security.InvalidKeyException;
import java.security.Security;
import java.time.DateTimeException;
import java.time.Period;

abstract class SecurityConfig {
    public VerifyError verifyError;

    private DomainCombiner domainCombiner;

    static Compiler compiler;

    static DateTimeException getDateTimeException() {
        return null;
    }

    /**
     * Static, so one value is shared across all instances and subclasses.
     */
    static Error error;

    private InheritableThreadLocal getThreadLocal(NegativeArraySizeException exception, Security security, Period period) {
        return null;
    }

    public Process getProcess(InvalidKeyException exception) {
        return null;
    }

    protected String getDescription() {
        return null;
    }
}
