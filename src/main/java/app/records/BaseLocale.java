/*
 * Abstract base with four helpers that each return null. getUnsupported and loadKeyStore are
 * synchronized and lock on the instance; getAccessFault is final.
 */
package app.records;

import java.security.CodeSource;
import java.security.KeyStore;
import java.time.DayOfWeek;
import java.util.Locale;

abstract class BaseLocale {
    final IllegalAccessException getAccessFault() {
        return null;
    }

    private CodeSource getCodeSource(DayOfWeek pattern) {
        return null;
    }

    synchronized UnsupportedOperationException getUnsupported() {
        return null;
    }

    synchronized KeyStore loadKeyStore(Thread start, Locale buffer) {
        return null;
    }
}
