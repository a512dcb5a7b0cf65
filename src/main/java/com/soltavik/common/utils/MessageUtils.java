/*
 * Static helpers over the Android toolkit: toasts, dialogs that are skipped for finishing
 * activities, dp and sp to pixel conversion, and colours read from the current theme. density is a
 * global that stays 1 until init is called, while the conversion methods ignore it and read the
 * context's display metrics on each call. Several methods only forward to another one.
 */
package com.soltavik.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

/**
 * Toasts, dialogs, dp/sp sizes and theme colours.
 */
public class MessageUtils {
    /** Display density; set by {@link #init(Context)}. */
    public static float density = 1f;

    public static void init(Context context) {
        // Call once before reading density; later calls overwrite it.
        density = context.getResources().getDisplayMetrics().density;
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void showToast(Context context, int messageId, int duration) {
        Toast.makeText(context, messageId, duration).show();
    }

    public static void showToastRes(Context context, int messageId, int duration) {
        showToast(context, messageId, duration);
    }

    public static void showMessage(Context context, String message, int duration) {
        showToast(context, message, duration);
    }

    /** Shows the dialog unless its activity is finishing. */
    public static void showDialog(Context context, Dialog dialog) {
        // Skipped for a finishing activity, whose window may no longer accept a dialog; any other
        // context shows it.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        dialog.show();
    }

    /** Shows the dialog fragment tagged with its class name; the anchor is not used. */
    public static void showDialogFragment(FragmentActivity activity, DialogFragment dialog, View anchor) {
        dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    public static int dpToPx(Context context, int dp) {
        // The cast truncates toward zero: 10 dp at density 1.5 gives 15, and 1 dp at density 0.75
        // gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int dpToPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int toPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, int sp) {
        // Uses the density times the user's font scale; e.g. 10 sp at density 2 and font scale 1.5
        // gives 30 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    /** A font size in sp, in pixels. */
    public static int scaled(Context context, int sp) {
        return spToPx(context, sp);
    }

    public static int resolveColor(Context context, int attr) {
        // Reads the attribute from the context's theme; 0 comes back when the theme does not
        // define it.
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        int color = a.getColor(0, 0);
        // Read before recycling, since a TypedArray must not be used after recycle.
        a.recycle();
        return color;
    }

    public static int getColorAttr(Context context, int attr) {
        return resolveColor(context, attr);
    }

    /** Null when the theme does not define the attribute. */
    public static ColorStateList resolveColorStateList(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        // Read before recycle for the same reason as in resolveColor.
        ColorStateList colors = a.getColorStateList(0);
        a.recycle();
        return colors;
    }

    public static int getBorderColor(Context context) {
        // The border uses the theme's primary text colour.
        return resolveColor(context, android.R.attr.textColorPrimary);
    }
}
