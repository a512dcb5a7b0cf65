/*
 * Holds a shared static AutoCloseable, a volatile Matcher and a private error field; both methods
 * return null without using their inputs.
 */
package editor.math.bracket;

import java.nio.ShortBuffer;
import java.security.UnrecoverableEntryException;
import java.util.regex.Matcher;

public class MatcherHolder {

    static AutoCloseable resource;
    private IncompatibleClassChangeError failure;
    volatile Matcher matcher;

    static Double emptyValue() {
        return null;
    }

    private UnrecoverableEntryException readEntry(ShortBuffer buffer) {
        return null;
    }
}
