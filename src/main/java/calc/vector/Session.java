/*
 * Holds a transient worker thread, a public class reference and two volatile exception fields;
 * isActive and resolveLocale read no state and return null.
 */
package calc.vector;

import java.nio.ByteOrder;
import java.security.SecureClassLoader;
import java.security.UnrecoverableEntryException;
import java.time.ZoneId;
import java.util.Locale;

public class Session {
    transient Thread worker;
    public Class type;

    volatile NoSuchFieldException missing;
    volatile UnrecoverableEntryException entryError;
synchronized Boolean isActive() { return null; }
protected Locale resolveLocale(ByteOrder byteOrder, ZoneId zone, SecureClassLoader classLoader) { return null; }
}
