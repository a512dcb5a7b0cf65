/*
 * Robolectric tests of the settings screen as the main screen's settings button opens it. They
 * check that it has nine tabbed pages in a fixed order, that an extra chooses the starting page,
 * and which preference changes make it answer with result code 31201. openSettings and
 * clickPreference are public and static so other tests, such as the theme test, reach settings and
 * click a row the same way. Pages are found under the tag that FragmentPagerAdapter gives them,
 * "android:switcher:" plus the pager id plus the position, so a page can only be found after the
 * pager has created it. Preference changes are written straight to the default SharedPreferences,
 * and the result code is then read from the activity's shadow.
 */
package com.soltavik.calc.graph.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The settings screen as the display's settings button opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** The settings screen that the display's settings button of this main screen starts. */
    public static SettingsActivity openSettings(MainActivity main) {
        main.findViewById(R.id.btn_setting).performClick();
        // The settings button starts settings for a result, so its intent is taken from the
        // recorded for-result starts rather than from getNextStartedActivity.
        Intent intent = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /** Shows the page at this tab and clicks its row with this title; returns the page. */
    public static Fragment clickPreference(SettingsActivity settings, int tab, String title) {
        ((TabLayout) settings.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // Idling runs the page change that the tab selection causes, so the page's fragment is
        // attached before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        Fragment page = settings.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab);
        RecyclerView list = ((PreferenceFragmentCompat) page).getListView();
        // The preference list has no child rows until it is laid out. Measuring it at exactly 1000
        // by 8000 pixels binds enough rows to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(android.R.id.title);
            // contentEquals compares the whole title, so "Theme" does not match a longer title
            // that contains it. Rows without a title view, such as category headers, are skipped.
            if (text != null && title.contentEquals(text.getText())) {
                list.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                return page;
            }
        }
        // Reaching here means no bound row had that exact title, and the error names it.
        throw new AssertionError("no preference " + title);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsButtonOpensTheNinePages() {
        SettingsActivity settings = openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
        TabLayout tabs = settings.findViewById(R.id.tab_layout);
        String[] titles = {"Display", "Keyboard", "Format", "Calculation", "Vibrate and sound",
                "Unit converter", "Programming editor", "Graph", "About"};
        assertEquals(titles.length, tabs.getTabCount());
        ViewPager pager = settings.findViewById(R.id.view_pager);
        // Each tab is selected in turn because a pager page's fragment exists only once the pager
        // has created it. Pages that are not preference fragments are checked only for tab title
        // and position.
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            tabs.getTabAt(i).select();
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            Fragment page = settings.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i);
            if (page instanceof PreferenceFragmentCompat) {
                assertTrue(titles[i], ((PreferenceFragmentCompat) page).getPreferenceScreen().getPreferenceCount() > 0);
            }
        }
        // The graph screen opens its own page through the extra.
        settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(settings, SettingsActivity.class).putExtra(SettingsActivity.EXTRA_PAGE, 7)).setup().get();
        // Page index 7 is the eighth title, "Graph", so the extra alone selects that page on
        // opening.
        assertEquals(7, ((ViewPager) settings.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /**
     * What restarts the caller: the keys of the window and keyboard (31201 on close), the
     * language (31201 and settings restart at once), an orientation other than at the start.
     * Written as the pages' preferences write them; on the pages the marker check re-keys them.
     */
    @Test
    public void restartingPreferencesAnswer31201() {
        SettingsActivity settings = openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
        Intent intent = settings.getIntent();
        // The first opening stores the display page's checkboxes (and so answers 31201 once).
        settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        // A newly built settings activity starts with RESULT_CANCELED. Toggling the blink-cursor
        // key must leave it that way, unlike the keys in the loop below.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(settings).getResultCode());
        String blink = settings.getString(R.string.key_blink_cursor);
        // The stored value is flipped, with true as the default, so the commit is always a real
        // change that fires the listeners whatever was stored before.
        prefs.edit().putBoolean(blink, !prefs.getBoolean(blink, true)).commit();
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(settings).getResultCode());
        for (int key : new int[]{R.string.key_screen_on, R.string.pref_key_show_navigation_bar, R.string.key_show_status_bar}) {
            // A fresh settings activity is built for each key, so its result code starts at
            // RESULT_CANCELED and only that key's change can set 31201. The screen also stays
            // open.
            settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
            String name = settings.getString(key);
            assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(settings).getResultCode());
            prefs.edit().putBoolean(name, !prefs.getBoolean(name, true)).commit();
            assertEquals(31201, Shadows.shadowOf(settings).getResultCode());
            assertFalse(settings.isFinishing());
        }

        settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // A language change answers 31201 and finishes settings at once, unlike the keys above.
        prefs.edit().putString(settings.getString(R.string.key_pref_language), "en").commit();
        assertEquals(31201, Shadows.shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
        // every screen still listening restarts itself too (the main screen as well), in the order
        // of the preference listeners, which is not set
        List<String> restarted = new ArrayList<>();
        // Drains every started intent recorded on this shadow. Only the presence of settings
        // itself is asserted, because the order follows the listeners.
        for (Intent next; (next = Shadows.shadowOf(settings).getNextStartedActivity()) != null; ) {
            restarted.add(next.getComponent().getClassName());
        }
        assertTrue(restarted.toString(), restarted.contains(SettingsActivity.class.getName()));

        settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Finishing without any change keeps RESULT_CANCELED, so finishing alone never sets the
        // code.
        settings.finish();
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(settings).getResultCode());
        settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // The orientation is stored as landscape, and the code is read only after finish(), where
        // the change is seen and 31201 is returned.
        prefs.edit().putString(settings.getString(R.string.pref_key_screen_orientation), settings.getString(R.string.value_screen_orientation_land)).commit();
        settings.finish();
        assertEquals(31201, Shadows.shadowOf(settings).getResultCode());
    }
}
