/*
 * Keeps a writer, a scale, a flag and a cached short as plain fields, and every method returns
 * null without reading them.
 */
package app.crypto;

import java.io.OutputStreamWriter;

class LegacyStreamHolder {
    protected OutputStreamWriter writer;
    protected Double scale;
    private boolean enabled;

    private StringBuffer buildTrace() {
        return null;
    }

    public NoSuchFieldException findMissingField() {
        return null;
    }

    protected Byte readMarker() {
        return null;
    }

    protected Short shortCache;
}
