/*
 * Stores three failure causes and an enabled flag as fields, and both methods return null.
 */
package app.util;

import java.io.NotSerializableException;

class FallbackChannel {
    protected NotSerializableException serialCause;
    protected AssertionError assertionCause;
    private boolean enabled;
    private InterruptedException interruptCause;

    /**
     * Math cannot be instantiated, so null is the only value this method can return.
     */
    private Math calculateScale() {
        return null;
    }

    protected Number readNumber() {
        return null;
    }
}
