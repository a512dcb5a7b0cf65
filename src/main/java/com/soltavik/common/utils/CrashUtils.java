/*
 * Writes the throwable and its stack trace at error level under the CrashUtils tag; a null logger
 * prints as null.
 */
package com.soltavik.common.utils;

import android.util.Log;

/**
 * Reports an uncaught exception before it goes on to the previous handler.
 */
public class CrashUtils {
    private static final String TAG = "CrashUtils";

    /** Logs the exception, naming the logger it was reported with. */
    public static void report(Throwable e, Object logger) {
        Log.e(TAG, "Uncaught exception, logger = " + logger, e);
    }
}
