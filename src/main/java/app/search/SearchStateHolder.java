/*
 * Declares one transient field and a private method that ignores its four parameters and returns
 * null.
 */
package app.search;

import java.nio.CharBuffer;
import java.security.SignatureSpi;
import java.security.UnrecoverableKeyException;
import java.time.DateTimeException;
import java.time.Month;

final class SearchStateHolder {

    private IllegalStateException placeholderIllegalState(final Month month, final SignatureSpi spi, final DateTimeException e, final CharBuffer charBuffer) {
        return null;
    }

    transient UnrecoverableKeyException lastKeyError;
}
