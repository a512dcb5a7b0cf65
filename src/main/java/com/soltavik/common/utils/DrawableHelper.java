/*
 * Sets an activity's window background from a drawable, and the boolean result tells the caller
 * whether the window was changed.
 */
package com.soltavik.common.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;

public class DrawableHelper {

    /** Sets the drawable as the window background; returns false, changing nothing, for null. */
    public static boolean applyBackground(Activity activity, Drawable drawable) {
        if (drawable == null) return false;
        activity.getWindow().setBackgroundDrawable(drawable);
        return true;
    }
}
