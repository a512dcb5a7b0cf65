/*
 * Builds ACTION_SEND intents and always wraps them in an untitled system chooser, so the user
 * picks the receiving app each time. shareApp ends in shareText with a store link, and shareImage
 * hands a file over as a content URI.
 */
package com.soltavik.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Share the app, a text or an image through the system chooser.
 */
public class ShareHelper {

    public static void shareApp(Activity activity) {
        // Uses the calling app's own package, so the shared link points to this app's listing.
        shareApp(activity, activity.getPackageName());
    }

    /** Shares the store link of the given package. */
    public static void shareApp(Activity activity, String packageName) {
        shareText(activity, "https://play.google.com/store/apps/details?id=" + packageName);
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /** Shares a PNG file through the app's FileProvider (authority: package name + ".fileprovider"). */
    public static void shareImage(Context context, File file) {
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The type is always PNG, whatever the file holds.
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app could not open the content URI, which is private to
        // this app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
