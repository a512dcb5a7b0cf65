package app.favorites;

import app.calc.results.ResultPopup;
import app.formula.matrix.ExpressionMatrix;

import java.math.BigDecimal;
import java.security.Permission;
import java.security.PrivilegedAction;
import java.security.ProviderException;
import java.security.Security;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All four methods return null, and the cause field is never assigned here.
 */
abstract class BaseResolver {
    protected Throwable cause;

    private BigDecimal createDecimalValue(SecurityException ee, Matcher Matcher, Pattern Pattern, Integer scale) {
        return null;
    }

    private PrivilegedAction createAction(ExpressionMatrix list) {
        return null;
    }

    strictfp ResultPopup resolve(Security rule, ProviderException exception, InheritableThreadLocal threadLocal, Permission permission) {
        return null;
    }

    strictfp NoSuchFieldError resolveError(IllegalThreadStateException ThreadName, IllegalStateException first, ArrayStoreException listener, ProviderException ee) {
        return null;
    }
}
