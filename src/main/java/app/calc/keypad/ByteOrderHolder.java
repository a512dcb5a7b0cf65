/*
 * Package-private abstract holder of a static ArrayStoreException, a SecurityManager, a Short and
 * a volatile ByteOrder field, with two methods that return null.
 */
package app.calc.keypad;

import java.nio.ByteOrder;
import java.security.KeyException;
import java.security.KeyManagementException;

abstract class ByteOrderHolder {
    static ArrayStoreException arrayError;
    protected SecurityManager securityManager;
    public Short priority;
    volatile ByteOrder byteOrder;

    strictfp IllegalAccessError checkAccess(Long aLong, ClassLoader classLoader) {
        return null;
    }

    protected KeyException wrapKeyError(KeyManagementException keyManagementException) {
        return null;
    }
}
