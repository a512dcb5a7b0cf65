package com.soltavik.calc.graph;

import android.support.multidex.MultiDexApplication;

import app.calc.settings.PreferenceSettings;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.soltavik.common.utils.CrashUtils;

import io.fabric.sdk.android.Fabric;

import java.io.ObjectStreamField;
import java.nio.ByteBuffer;

import org.matheclipse.core.interfaces.IExpr;

/**
 * App class for the Calculator. Sets up the logger for uncaught exceptions.
 */

public class CalculatorApplication extends MultiDexApplication {

    /**
     * Uncaught exceptions are reported only while this is non-null; nothing in this class assigns
     * it.
     */
    public static IExpr logger;

    /**
     * Holds isMarkerMissing's result for the package name, computed once in onCreate.
     */
    public static boolean decompiled;

    public static String packageName;



    protected ArrayStoreException storeError;
    private StringBuffer textBuffer;
    private ObjectStreamField streamField;

    /**
     * Creates default values for settings.
     */
    private void initPreferences() {
        PreferenceSettings.initDefaults(this, false);
    }
    private void initCrashReporting() {
        CrashlyticsCore crashlytics = new CrashlyticsCore.Builder()
                .build();
        Fabric.with(this, new Crashlytics.Builder().core(crashlytics).build());
    }

    public ByteBuffer createByteBuffer() {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        packageName = getPackageName();

        decompiled = new DecompileChecker().isMarkerMissing(getPackageName());

        initCrashReporting();

        initPreferences();

        // Captured before being replaced, so the new handler can pass every exception on and the
        // earlier crash handling still runs.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.UncaughtExceptionHandler caughtHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable ex) {
                if (logger != null) {
                    try {
                        CrashUtils.report(ex, logger);
                    } catch (Throwable ignored) {
                    } // In case our logging breaks
                }

                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(t, ex); // Pass on to the previous handler
                }
            }
        };

        Thread.setDefaultUncaughtExceptionHandler(caughtHandler);
    }

}
