package com.soltavik.calc.graph.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;
import com.soltavik.common.io.StreamUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Issue 19: the settings screen as the display's settings button opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** The settings screen that the display's settings button of this main screen starts. */
    public static SettingsActivity openSettings(MainActivity main) {
        main.findViewById(R.id.btn_setting).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /** Shows the page at this tab and clicks its row with this title; returns the page. */
    public static Fragment clickPreference(SettingsActivity settings, int tab, String title) {
        ((TabLayout) settings.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        ShadowLooper.idleMainLooper();
        Fragment page = settings.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab);
        RecyclerView list = ((PreferenceFragmentCompat) page).getListView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(android.R.id.title);
            if (text != null && title.contentEquals(text.getText())) {
                list.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                return page;
            }
        }
        throw new AssertionError("no preference " + title);
    }

    /** The texts the input line draws. */
    private static String drawnInput(Activity main) {
        final List<String> texts = new ArrayList<>();
        View input = main.findViewById(R.id.display_input);
        input.draw(new Canvas(Bitmap.createBitmap(Math.max(1, input.getWidth()), Math.max(1, input.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return String.join("", texts);
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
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
    }

    /** Reset all on the vibrate-and-sound page brings the main screen back to degrees and a decimal point. */
    @Test
    public void resetAllRestoresAngleAndSeparatorOnTheMainScreen() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // What the angle and separator lists write (on the page the marker check re-keys them).
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_key_angle_unit), context.getString(R.string.value_angle_mode_radian))
                .putString(context.getString(R.string.key_decimal_separator), "1").apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[]{R.id.btn_one, R.id.btn_decimal_separator, R.id.btn_five}) {
            main.findViewById(id).performClick();
        }
        assertEquals("R", text(main, R.id.txt_angle_mode));
        assertEquals("1,5", drawnInput(main));
        assertEquals(",", text(main, R.id.btn_decimal_separator));

        SettingsActivity settings = openSettings(main);
        clickPreference(settings, 4, "Reset all");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(settings.isFinishing());
        assertEquals(31201, Shadows.shadowOf(settings).getResultCode());

        Shadows.shadowOf(main).receiveResult(settings.getIntent(), 31201, null);
        Intent restart = Shadows.shadowOf(main).getNextStartedActivity();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        for (int id : new int[]{R.id.btn_one, R.id.btn_decimal_separator, R.id.btn_five}) {
            again.findViewById(id).performClick();
        }
        assertEquals("D", text(again, R.id.txt_angle_mode));
        assertEquals("1.5", drawnInput(again));
        assertEquals(".", text(again, R.id.btn_decimal_separator));
    }

    @Test
    public void aboutPageShowsTheVersionAndAboutHtml() throws Exception {
        SettingsActivity settings = openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
        ((TabLayout) settings.findViewById(R.id.tab_layout)).getTabAt(8).select();
        ShadowLooper.idleMainLooper();
        assertEquals("4.0.2-30-04-2019-16-release Free", text(settings, R.id.txt_version));
        settings.findViewById(R.id.btn_credit).performClick();
        ShadowLooper.idleMainLooper();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        WebView credits = findWebView(root);
        String html = StreamUtils.readString(settings.getAssets().open("about.html"));
        assertEquals(html, Shadows.shadowOf(credits).getLastLoadDataWithBaseURL().data);
    }
}
