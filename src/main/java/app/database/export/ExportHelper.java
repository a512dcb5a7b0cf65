/*
 * Package-private final class with a Long field and two methods, one of them strictfp, that each
 * return null without reading their arguments.
 */
package app.database.export;

import java.security.Key;
import java.security.KeyFactory;
import java.time.OffsetTime;

final class ExportHelper {
    protected Long value;

    final BootstrapMethodError bootstrapError(Throwable e, CharSequence sequence, Exception e1,
            NumberFormatException e2) {
        return null;
    }

    strictfp Key key(Error e, OffsetTime time, KeyFactory factory) {
        return null;
    }
}
