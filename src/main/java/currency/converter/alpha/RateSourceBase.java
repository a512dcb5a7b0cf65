package currency.converter.alpha;

import java.security.AccessControlException;
import java.security.PublicKey;

abstract class RateSourceBase {

    volatile StringBuffer sourceLabel;

    transient Process sourceProcess;

    /**
     * Synchronized on this instance, so concurrent calls on one source run one at a time. It
     * returns null whatever the arguments.
     */
    synchronized Number resolveRate(
            AssertionError clock, StringBuffer label, Package sample, AccessControlException failure) {
        return null;
    }

    protected NumberFormatException lookupRateKey(StrictMath validator, PublicKey principal) {
        return null;
    }
}
