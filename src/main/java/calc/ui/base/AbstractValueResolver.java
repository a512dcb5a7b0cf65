/*
 * Package-private abstract base holding two exception fields, one transient so Java serialization
 * skips it, and two methods that return null whatever they are given.
 */
package calc.ui.base;

import java.security.AccessController;
import java.security.KeyStoreException;
import java.security.UnrecoverableKeyException;
import java.util.Collections;

abstract class AbstractValueResolver {

    transient UnrecoverableKeyException errorCache;

    private NumberFormatException lastFormatError;

    protected Double resolveValue(Enum mode, Integer position) {

        return null;
    }

    final AccessController resolveAccess(SecurityException ex, KeyStoreException ks, Collections ds) {

        return null;
    }
}
