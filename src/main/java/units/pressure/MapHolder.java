/*
 * Abstract holder of a transient map and two error fields, plus a static method that ignores its
 * four arguments and returns null.
 */
package units.pressure;

import java.security.NoSuchProviderException;
import java.security.PrivilegedAction;
import java.security.Security;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Locale;

abstract class MapHolder {

    volatile IncompatibleClassChangeError error;

    private NoSuchFieldError fieldError;

    static NoSuchProviderException providerError(PrivilegedAction key, Collections keyStoreBuilderParameters, Security authRealCallBack, Locale foundedTolerance) { return null; }

    transient AbstractMap map;
}
