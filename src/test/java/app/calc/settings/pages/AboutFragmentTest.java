/*
 * Opens settings from a new main screen, selects tab index 8, and checks the version label. It
 * then taps the credits button and checks that the dialog's WebView was loaded with the bundled
 * about.html exactly as stored. findWebView finds that WebView by its type anywhere in the
 * dialog's window.
 */
package app.calc.settings.pages;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;
import com.soltavik.calc.graph.settings.SettingsActivity;
import com.soltavik.calc.graph.settings.SettingsActivityTest;
import com.soltavik.common.io.StreamUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The about page, the last tab of settings. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    /**
     * Depth-first search that returns the first WebView in pre-order or null; a null would make
     * shadowOf in the test fail.
     */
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

    @Test
    public void aboutPageShowsTheVersionAndAboutHtml() throws Exception {
        SettingsActivity settings = SettingsActivityTest.openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
        ((TabLayout) settings.findViewById(R.id.tab_layout)).getTabAt(8).select();
        // Draining the looper lets the selected tab's page be created before its views are looked
        // up.
        ShadowLooper.idleMainLooper();
        assertEquals("4.0.2-30-04-2019-16-release Free", ((TextView) settings.findViewById(R.id.txt_version)).getText().toString());
        settings.findViewById(R.id.btn_credit).performClick();
        ShadowLooper.idleMainLooper();
        // The credits dialog is the latest one shown, and its decor view is the root of its whole
        // window.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        WebView credits = findWebView(root);
        String html = StreamUtils.readString(settings.getAssets().open("about.html"));
        // Compares the exact data string given to loadDataWithBaseURL with the asset text, so any
        // change to the html on the way fails.
        assertEquals(html, Shadows.shadowOf(credits).getLastLoadDataWithBaseURL().data);
    }
}
