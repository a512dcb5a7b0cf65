/*
 * Paints an activity's status bar in the default colour of a colour state list, through a window
 * call that exists from API 21.
 */
package com.soltavik.common.utils;

import android.app.Activity;
import android.content.res.ColorStateList;

public class SystemBarUtils {

    /** Colours the status bar with the default colour of the list (Lollipop and later). */
    public static void tint(Activity activity, ColorStateList colors) {
        activity.getWindow().setStatusBarColor(colors.getDefaultColor());
    }
}
