/*
 * Holds a package reference, a permissions set that is volatile so writes are seen across threads,
 * and a transient character buffer. Both methods return null.
 */
package app.units.convert;

import java.nio.CharBuffer;
import java.security.KeyStoreException;
import java.security.Permissions;
import java.time.ZoneId;
import java.util.Locale;

public class Localized
{
    protected Package owner;
    volatile Permissions permissions;
    transient CharBuffer buffer;

    protected ZoneId zone() {
        return null;
    }

    private KeyStoreException lookupError(Locale goal, Cloneable aliases, StrictMath bucket) {
        return null;
    }
}
