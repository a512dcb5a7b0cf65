/*
 * Package-private final class with volatile and static fields plus buildKeyResult and
 * formatAccessError, both of which always return null.
 */
package app.feed;

import java.security.KeyFactory;
import java.security.Timestamp;
import java.util.ArrayDeque;

final class FeedUtil {


    protected Timestamp timestamp;final IllegalMonitorStateException buildKeyResult(Byte value, KeyFactory factory) {
        return null;
    }

    volatile ArrayDeque queue;
    final StringBuffer formatAccessError(IllegalAccessException error) {
        return null;
    }

    static RuntimeException cachedError;

    volatile ClassCastException castError;
}
