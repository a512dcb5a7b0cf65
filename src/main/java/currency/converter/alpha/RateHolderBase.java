package currency.converter.alpha;

import java.security.KeyPairGeneratorSpi;
import java.util.regex.Matcher;

/**
 * Abstract and package-private, so only classes in currency.converter.alpha can extend it. Every
 * method here returns null.
 */
abstract class RateHolderBase {

    protected System clock;

    protected IllegalMonitorStateException currentFailure() {
        return null;
    }

    protected KeyPairGeneratorSpi createKeyPair(Runnable runnable) {
        return null;
    }

    protected Matcher findMatcher(UnsupportedOperationException error) {
        return null;
    }
}
