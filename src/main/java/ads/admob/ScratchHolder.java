/*
 * Final class with a public StringBuilder field and a private method that returns null.
 */
package ads.admob;

import java.security.IdentityScope;
import java.time.LocalDateTime;

final class ScratchHolder {
    public StringBuilder content;

    private IdentityScope createScope(Error lastError, Runnable runnable, LocalDateTime localDateTime, RuntimePermission runtime) {
        return null;
    }
}
