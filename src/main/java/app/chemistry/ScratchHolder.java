/*
 * Package-private final class whose methods each return null without reading their arguments,
 * alongside instance fields and one static Long shared by every instance. The strictfp modifier on
 * three of the methods changes nothing, since they do no floating-point work. No member refers to
 * another.
 */
package app.chemistry;

import java.nio.CharBuffer;
import java.security.AccessControlContext;
import java.security.AlgorithmParameters;
import java.security.KeyStoreException;
import java.security.UnrecoverableKeyException;
import java.time.LocalDate;
import java.time.Month;
import java.time.ZonedDateTime;
import java.util.AbstractQueue;

final class ScratchHolder {
    private ZonedDateTime createZonedTime() {
        return null;
    }

    public IllegalMonitorStateException monitorError;
    static Long cachedValue;

    strictfp Double buildDouble(Short ctx, AccessControlContext thisVar, CharBuffer obj) {
        return null;
    }

    strictfp KeyStoreException buildKeyError(UnrecoverableKeyException thread, StringBuilder result, Month order) {
        return null;
    }

    strictfp AbstractQueue buildQueue(StringBuffer source, LocalDate error, ThreadLocal value, AlgorithmParameters activeCount) {
        return null;
    }

    protected Package pkg;
    transient Runnable pendingTask;
}
