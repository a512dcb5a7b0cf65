/*
 * Package-private class with no fields whose four methods each return null.
 */
package app.camera;

import java.io.BufferedWriter;

/* package-private */ class Placeholder {

    private BufferedWriter createBufferedWriter() {
        return null;
    }

    protected StringBuilder buildString() {
        return null;
    }

    public Short readShort() {
        return null;
    }

    protected NoSuchFieldException findField() {
        return null;
    }
}
