/*
 * Stand-in for Crashlytics, not the real library: a Fabric kit that does nothing.
 */
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public static class Builder {
        /**
         * Ignores core, unlike Crashlytics, which keeps it.
         */
        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
