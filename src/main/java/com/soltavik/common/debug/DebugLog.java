/*
 * Thin wrappers over android.util.Log that all check DEBUG, a compile-time constant from
 * BuildConfig, so in a release build each call does nothing. Many methods only forward to others:
 * d and debug go to log(tag, msg), logWarning to w, logError to error, and the four flags all
 * equal DEBUG.
 */
package com.soltavik.common.debug;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.soltavik.calc.graph.BuildConfig;

/**
 * Debug log. The flags follow the build type, so nothing is logged in a release build.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static final boolean DEBUG = BuildConfig.DEBUG;
    public static final boolean LOG_ENABLED = DEBUG;
    public static final boolean ENABLED = DEBUG;
    public static final boolean enabled = DEBUG;

    public static void log(Object msg) {
        // String.valueOf turns a null message into the text null instead of throwing.
        if (DEBUG) Log.d(TAG, String.valueOf(msg));
    }

    /** The message is a format string for the arguments. */
    public static void log(String format, Object... args) {
        // String.format throws IllegalFormatException when the format and the arguments do not
        // match; release builds never make the call.
        if (DEBUG) Log.d(TAG, String.format(format, args));
    }

    public static void log(String tag, Object msg) {
        if (DEBUG) Log.d(tag, String.valueOf(msg));
    }

    /**
     * Log.d with a throwable also writes its stack trace.
     */
    public static void log(String tag, Object msg, Throwable e) {
        if (DEBUG) Log.d(tag, String.valueOf(msg), e);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String tag, Object msg) {
        log(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (DEBUG) Log.w(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        w(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (DEBUG) Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        if (DEBUG) Log.e(tag, msg, e);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable e) {
        error(tag, msg, e);
    }

    public static void logClick(View view) {
        // The view is written through its toString.
        if (DEBUG) Log.d(TAG, "onClick: " + view);
    }

    public static void logMenuClick(MenuItem item, View anchor) {
        // A null title or anchor prints as null through string concatenation.
        if (DEBUG) Log.d(TAG, "onMenuItemClick: " + item.getTitle() + ", anchor = " + anchor);
    }
}
