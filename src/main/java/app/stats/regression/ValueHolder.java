/*
 * Final package-private holder with one error field and a method that always returns null.
 */
package app.stats.regression;

import java.security.KeyFactory;

final class ValueHolder {

    protected AbstractMethodError cachedError;

    final KeyFactory createKeyFactory(Exception exception, Enum<?> value) {
        return null;
    }

}
