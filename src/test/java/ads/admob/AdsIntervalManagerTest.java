/*
 * Drives ModeScreen.pickMode under Robolectric and counts interstitials through InterstitialAd's
 * shown counter, measured against the count before each test rather than zero. Setup makes ad
 * requests fill and moves the clock forward. Teardown clears the fill property and the premium
 * purchase, so neither leaks into later tests.
 */
package ads.admob;

import static org.junit.Assert.assertEquals;

import billing.PurchaseState;

import com.google.android.gms.ads.InterstitialAd;
import com.soltavik.calc.graph.BuildConfig;
import com.soltavik.calc.graph.main.ModeScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The interstitial shown when a mode is picked, at most every 4 minutes. The ads package
 * is instrumented so that its clock is Robolectric's, which the test moves on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ads.admob")
public class AdsIntervalManagerTest {

    @Before
    public void adServiceFills() {
        System.setProperty(InterstitialAd.FILL_PROPERTY, "true");
        // Robolectric's clock starts near 0, which is within 4 minutes of "never shown".
        ShadowSystemClock.advanceBy(Duration.ofMinutes(4));
    }

    @After
    public void noAdService() {
        System.clearProperty(InterstitialAd.FILL_PROPERTY);
        PurchaseState.setPurchased(BuildConfig.PREMIUM_PRODUCT_ID, false);
    }

    @Test
    public void interstitialShowsAtMostEveryFourMinutes() {
        int before = InterstitialAd.getShownCount();
        new ModeScreen().pickMode("Complex");
        assertEquals(before + 1, InterstitialAd.getShownCount());

        // A new screen has a fresh ad, but the interval holds across screens.
        ModeScreen screen = new ModeScreen().pickMode("Statistics");
        // Three minutes after the first show is still inside the interval, so Table adds no ad.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        screen.pickMode("Table");
        assertEquals(before + 1, InterstitialAd.getShownCount());

        // This makes four minutes since the first show: the interval has passed exactly, and
        // Base-N shows the second ad.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        screen.pickMode("Base-N");
        assertEquals(before + 2, InterstitialAd.getShownCount());
    }

    @Test
    public void premiumUserGetsNoInterstitial() {
        // The After method clears this purchase again.
        PurchaseState.setPurchased(BuildConfig.PREMIUM_PRODUCT_ID, true);
        int before = InterstitialAd.getShownCount();
        new ModeScreen().pickMode("Complex");
        assertEquals(before, InterstitialAd.getShownCount());
    }
}
