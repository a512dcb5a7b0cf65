/*
 * Sends the user to a package's store listing, first as a market: link for the store app, then as
 * the https page of the same listing when no activity accepts that link.
 */
package com.soltavik.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of a package: the Play Store app, or the web page when the app is absent.
 */
public class RateHelper {

    /**
     * Same as openPlayStore. The package may belong to any app, not only to this one.
     */
    public static void rateApp(Context context, String packageName) {
        openPlayStore(context, packageName);
    }

    public static void openPlayStore(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Reached only when nothing handles market: links, as on a device without the store
            // app. If this start fails too, the exception leaves the method.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
