/*
 * Groups a volatile Short, two error fields and a static InheritableThreadLocal, whose value child
 * threads copy from their parent; findSecurityException returns null.
 */
package app.graph;

import java.time.DateTimeException;

public class StateHolder {
    volatile Short shortValue;
    private DateTimeException dateError;
    protected UnsupportedClassVersionError versionError;

    static InheritableThreadLocal threadLocalHolder;

    synchronized SecurityException findSecurityException (NumberFormatException exceptionInfo, System exceptionOriginInfo){
        return null;
    }
}
