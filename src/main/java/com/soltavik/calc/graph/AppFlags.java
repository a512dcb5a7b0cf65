/*
 * Holds build-time constant switches; as static final values, they are fixed when the app is
 * compiled.
 */
package com.soltavik.calc.graph;

/**
 * Build switches of the app.
 */
public final class AppFlags {
    /**
     * When true, a key always runs its first command, whatever SHIFT or ALPHA layer is selected.
     */
    public static final boolean DEVELOPER_MODE = false;

    private AppFlags() {
    }
}
