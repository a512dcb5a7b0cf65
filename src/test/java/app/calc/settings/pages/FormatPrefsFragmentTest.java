/*
 * Stores a decimal comma together with the thousands choice made earlier, "2", before settings
 * open. It then checks the format page at tab index 2: the thousands list no longer offers the
 * comma, its value has moved to the point, and the example uses both. Preferences are found by
 * their titles through byTitle, which walks nested groups.
 */
package app.calc.settings.pages;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceGroup;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;
import com.soltavik.calc.graph.settings.SettingsActivity;
import com.soltavik.calc.graph.settings.SettingsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The format page fits the thousands separators to the decimal separator. */
@RunWith(RobolectricTestRunner.class)
public class FormatPrefsFragmentTest {

    /** The preference with this title (the marker check leaves the keys unusable). */
    private static Preference byTitle(PreferenceGroup group, String title) {
        // Groups are searched in order and recursively. A group whose own title matches is
        // returned before its children are searched, and null means no preference anywhere has
        // that title.
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            if (title.contentEquals(preference.getTitle())) return preference;
            if (preference instanceof PreferenceGroup) {
                Preference found = byTitle((PreferenceGroup) preference, title);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void decimalCommaOffersThePointForThousands() {
        Context context = RuntimeEnvironment.getApplication();
        // A decimal comma with the thousands comma chosen before, as the lists write them.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.key_pref_decimal_separator), "1")
                .putString(context.getString(R.string.key_pref_thousand_separator), "2").apply();
        SettingsActivity settings = SettingsActivityTest.openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
        ((TabLayout) settings.findViewById(R.id.tab_layout)).getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        // FragmentPagerAdapter tags page 2 as "android:switcher:<pager id>:2". The fragment exists
        // only after the tab was selected and the looper drained.
        PreferenceGroup page = ((PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":2")).getPreferenceScreen();

        ListPreference thousands = (ListPreference) byTitle(page, "Thousands separator");
        // With the comma taken by the decimal separator, the entries are none, point, space and
        // apostrophe, in that order.
        assertEquals(Arrays.asList(context.getString(R.string.thousand_sep_none), context.getString(R.string.thousand_sep_point),
                context.getString(R.string.thousand_sep_space), context.getString(R.string.thousand_sep_apostrophe)),
                Arrays.asList(thousands.getEntries()));
        // The earlier stored value "2" has been replaced by "1", which the example below shows to
        // be the point.
        assertEquals("1", thousands.getValue());
        // The example number is grouped in threes with points before a decimal comma, for example
        // 123.456.789,123456789.
        assertEquals("123.456.789,123456789", byTitle(page, "Example").getSummary().toString());
    }
}
