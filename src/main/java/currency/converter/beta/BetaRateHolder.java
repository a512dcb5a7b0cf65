package currency.converter.beta;

import java.security.PrivilegedExceptionAction;

/**
 * Abstract and package-private, so only classes in currency.converter.beta can extend it.
 */
abstract class BetaRateHolder {
    volatile PrivilegedExceptionAction actionRef;
    protected TypeNotPresentException typeRef;
}
