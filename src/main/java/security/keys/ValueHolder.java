/*
 * Carries two static boxed numbers, two volatile exception fields per instance, and three methods
 * that each return null without reading their arguments.
 */
package security.keys;

import app.ui.FunctionsDialogFragment;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.security.CryptoPrimitive;
import java.security.GuardedObject;
import java.security.UnrecoverableEntryException;

public class ValueHolder {
    /**
     * Boxed and static, so it starts as null rather than 0.0 and is shared by all instances.
     */
    static Double doubleValue;
    static Long longValue;
    volatile IllegalArgumentException argError;
    volatile NoSuchMethodException methodError;

    public ByteBuffer buffer() {
        return null;
    }

    public BootstrapMethodError bootstrapError(ThreadLocal local, GuardedObject object, UnrecoverableEntryException e, LongBuffer buffer) {
        return null;
    }

    final CryptoPrimitive primitive(Float value, FunctionsDialogFragment fragment) {
        return null;
    }
}
