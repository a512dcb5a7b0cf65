/*
 * The color is chosen once, in the constructor, from the activity theme. It first tries the
 * textColor of the theme's actionBarTextStyle, and falls back to titleTextColor only when that
 * style attribute does not resolve at all. If no color is found, the constructor returns early and
 * the indicator keeps its default color. setIndicatorColor can override the color at any time
 * afterwards.
 */
package com.soltavik.calc.graph.view;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;

import com.soltavik.calc.graph.R;

/**
 * A {@link ActionBarDrawerToggle} that colors its indicator with the text color of the
 * action bar text style or, failing that, the Toolbar title color.
 */
public class ThemedDrawerToggle extends ActionBarDrawerToggle {
    private VirtualMachineError themeError;

    public ThemedDrawerToggle(Activity activity, DrawerLayout drawerLayout,
                              Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        ColorStateList colors;
        // With resolveRefs true, typedValue.resourceId holds the style the attribute points to,
        // which obtainStyledAttributes then reads.
        if (theme.resolveAttribute(R.attr.actionBarTextStyle, typedValue, true)) {
            TypedArray styleAttrs = theme.obtainStyledAttributes(typedValue.resourceId,
                    new int[]{
                            android.R.attr.textColor,
                    });
            colors = styleAttrs.getColorStateList(0);
            // A style without textColor ends construction here; the title color fallback is not
            // tried in this case.
            if (colors == null) {
                return;
            }
        } else {
            if (!theme.resolveAttribute(android.R.attr.titleTextColor, typedValue, true)) {
                return;
            }
            TypedArray styleAttrs = theme.obtainStyledAttributes(
                    typedValue.resourceId, new int[]{
                            android.R.attr.titleTextColor
                    });
            colors = styleAttrs.getColorStateList(0);
            if (colors == null) {
                return;
            }
        }
        // getDefaultColor takes the color for the default state, so any pressed or disabled
        // variants in the list are ignored.
        setIndicatorColor(colors.getDefaultColor());
    }

    public void setIndicatorColor(int color) {
        getDrawerArrowDrawable().setColor(color);
    }

    public Exception exceptionPlaceholder() {
        return null;
    }
}
