/*
 * Feeds remote config values to MainActivity through a properties file and checks what the screen
 * does with them: which banner type appears, whether any banner appears, and the dialog shown for
 * a suspended app. ConfigFactory.instance is reset before each test, so a config cached by an
 * earlier test is not reused.
 */
package app.ads.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/** The remote flags the main screen fetches on start. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigHelperTest {

    /** The server's values, as the remote config stand-in reads them. */
    private static void serve(String properties) throws Exception {
        // Uses a new temp file per call, with one key=value pair per line. The system property
        // then points the config reader at it.
        File file = File.createTempFile("remote", ".properties");
        Files.write(file.toPath(), properties.getBytes("UTF-8"));
        System.setProperty("firebase.remoteconfig.file", file.getPath());
    }

    @Before
    public void freshHelper() {
        ConfigFactory.instance = null;
    }

    @After
    public void noServer() {
        System.clearProperty("firebase.remoteconfig.file");
    }

    @Test
    public void fetchedFlagsPickTheAdNetworkAndTheBanner() throws Exception {
        serve("casio_ads_network=admob\n");
        // This first screen triggers the fetch, and its own banner is not checked.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The network is read when a screen is created, so the next screen uses AdMob.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((ViewGroup) next.findViewById(R.id.container_ad)).getChildAt(0) instanceof AdView);

        // Resetting the cached config makes the next screen read the new file.
        ConfigFactory.instance = null;
        serve("casio_is_show_banner=false\n");
        // Unlike the network choice, the banner flag already applies to the first screen built
        // after the reset.
        MainActivity noBanner = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) noBanner.findViewById(R.id.container_ad)).getChildCount());
    }

    @Test
    public void suspendedAppOffersTheNewPackage() throws Exception {
        serve("casio_is_app_suspended=true\ncasio_new_package=com.example.newcalc\nnew_app_message=Moved\n");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main looper run the posted work that shows the dialog.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Moved", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the button's click handling before the started activity is read.
        ShadowLooper.idleMainLooper();
        Intent store = Shadows.shadowOf(main).getNextStartedActivity();
        // The link has the same market: form that RateHelper.openPlayStore builds, with the
        // package taken from the new-package key.
        assertEquals("market://details?id=com.example.newcalc", store.getDataString());
    }
}
