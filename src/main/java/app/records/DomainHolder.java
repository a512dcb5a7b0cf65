/*
 * Standalone holder with a transient store-parameter field, which Java serialization skips. Its
 * three methods ignore their arguments and return null; createTask is final and package-visible.
 */
package app.records;

import java.nio.InvalidMarkException;
import java.security.AccessControlContext;
import java.security.DomainLoadStoreParameter;
import java.security.MessageDigest;
import java.time.MonthDay;
import java.util.Stack;

public class DomainHolder {
    transient DomainLoadStoreParameter parameter;

    final Runnable createTask(IncompatibleClassChangeError changeError, AccessControlContext context, Stack
            stack, MonthDay day) {
        return null;
    }

    public NoSuchMethodError getMethodError() {
        return null;
    }

    public MessageDigest getDigest(InvalidMarkException markError) {
        return null;
    }
}
