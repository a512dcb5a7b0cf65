/*
 * Robolectric test that follows a theme choice from settings, through the theme screen, back to a
 * restarted main screen. It reuses SettingsActivityTest.openSettings and clickPreference to reach
 * the theme screen. Each result code is then passed along by hand with receiveResult, because
 * Robolectric does not deliver results between activities on its own. The expected colour is
 * resolved from the chosen theme's style, so the check does not depend on any fixed palette.
 */
package com.soltavik.calc.graph.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;

import app.locale.ThemeHelper;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;
import com.soltavik.calc.graph.settings.SettingsActivity;
import com.soltavik.calc.graph.settings.SettingsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A theme picked on the theme screen (settings, display page) recolours the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    /**
     * Reads the background colour of the keyboard fragment's container. The cast holds only while
     * that background is a plain ColorDrawable.
     */
    static int keyboardColour(Activity main) {
        return ((ColorDrawable) main.findViewById(R.id.fragment_keyboard).getBackground()).getColor();
    }

    @Test
    public void freeThemeAppliedRecoloursTheMainScreenAfterTheRestart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int before = keyboardColour(main);
        SettingsActivity settings = SettingsActivityTest.openSettings(main);
        SettingsActivityTest.clickPreference(settings, 0, "Theme");
        Intent toThemes = Shadows.shadowOf(settings).getNextStartedActivityForResult().intent;
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class, toThemes).setup().get();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // the pager gets its adapter after 100 ms
        ViewPager pager = themes.findViewById(R.id.view_pager);
        // A drawable on the first page's image shows that the adapter is set and that pages have
        // been built.
        assertNotNull(((ImageView) pager.getChildAt(0).findViewById(R.id.image_view)).getDrawable());

        // Without the marker the list keeps the first theme and 0 to 3 of the last ones (twice, at
        // random): take the last free page there is; page 0 is the theme in use.
        int pick = Math.min(pager.getAdapter().getCount(), ThemeHelper.MIN_PRO_THEME_INDEX) - 1;
        // pick is one less than the smaller of the page count and MIN_PRO_THEME_INDEX. With 3
        // pages it is 2; with more pages than MIN_PRO_THEME_INDEX it is the last index below that
        // constant. Moving there without smooth scrolling makes it the current item at once.
        pager.setCurrentItem(pick, false);
        ShadowLooper.idleMainLooper();
        // Selecting the page finishes the theme screen with code 31201.
        themes.findViewById(R.id.fab_select).performClick();
        assertTrue(themes.isFinishing());
        assertEquals(31201, Shadows.shadowOf(themes).getResultCode());

        // The result passes through settings to the main screen, which restarts.
        Shadows.shadowOf(settings).receiveResult(toThemes, 31201, null);
        // Settings, having received 31201 from the theme screen, passes the same code on when it
        // finishes.
        settings.finish();
        assertEquals(31201, Shadows.shadowOf(settings).getResultCode());
        // When the main screen receives 31201 it starts a new main activity. That activity, built
        // from the recorded intent, is the one drawn in the new theme.
        Shadows.shadowOf(main).receiveResult(settings.getIntent(), 31201, null);
        MainActivity again = Robolectric.buildActivity(MainActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();

        // The expected colour is keyboardBackground resolved in the style at index pick of
        // ThemeHelper.getThemes. It is read through a ContextThemeWrapper, which leaves the main
        // activity's own theme untouched.
        int style = ThemeHelper.getThemes(main).get(pick).getStyle();
        TypedArray colours = new ContextThemeWrapper(main, style).obtainStyledAttributes(new int[]{R.attr.keyboardBackground});
        assertEquals(colours.getColor(0, 0), keyboardColour(again));
        // At pick 0 the chosen theme is the one already in use, so a change of colour is required
        // only for another page.
        assertTrue(pick == 0 || before != keyboardColour(again));
        colours.recycle();
    }
}
