/*
 * Base class whose four getters each return null, so callers must handle null unless a subclass
 * overrides them. It also holds the KeyboardType enum.
 */
package app.keyboard;

import java.io.FileNotFoundException;
import java.io.InterruptedIOException;
import java.io.StreamTokenizer;
import java.math.BigDecimal;
import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;

public class KeyboardLayoutBase {
    protected InterruptedIOException warning;
    private InvalidMarkException error;

    protected FileNotFoundException getWarning() {
        return null;
    }

    public BigDecimal getDecimal() {
        return null;
    }

    public StreamTokenizer getStreamTokenizer() {
        return null;
    }

    protected FloatBuffer getBuffer() {
        return null;
    }


    /**
     * Two constants: the compact keyboard and the full keyboard.
     */
    public enum KeyboardType {
        COMPACT_KEYBOARD,
        FULL_KEYBOARD
    }
}
