/*
 * Holds a security manager and a transient cached month, which default serialization skips.
 */
package app.util;

import java.time.Month;

final class MonthHolder {
    public SecurityManager securityManager;
    transient Month cachedMonth;
}
