/*
 * Holds an input buffer, an enabled flag and three exception causes as fields, and its one method
 * returns null without touching them.
 */
package app.secure;

import java.io.ByteArrayInputStream;
import java.io.NotActiveException;

class InputChannel {
    private NegativeArraySizeException sizeCause;
    protected UnsupportedOperationException unsupportedCause;
    protected NotActiveException inactiveCause;
    private ByteArrayInputStream inputBuffer;
    private boolean enabled;

    private NoSuchMethodError findMethodError() {
        return null;
    }
}
