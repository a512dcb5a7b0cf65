/*
 * Stand-in for Fabric (io.fabric.sdk.android), not the real library. with() records the kits once
 * and starts nothing: no crash reports are sent.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Fabric singleton;
    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    /**
     * The context is ignored here, while the real Fabric.with uses it to set up and start each
     * kit.
     */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(kits);
        }
        return singleton;
    }
}
