/*
 * Builds the main activity under Robolectric and checks its ad container. An ordinary user gets
 * exactly one banner child, a user whose premium product is marked purchased gets no child, and a
 * rewarded ad that cannot load reports a failure rather than a close. The premium test changes
 * purchase state shared across the process, so it resets that state in a finally block and later
 * tests still see a non-premium user.
 */
package ads.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import billing.PurchaseState;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.soltavik.calc.graph.BuildConfig;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The banner of the main screen, and none for premium users. */
@RunWith(RobolectricTestRunner.class)
public class BaseAdsActivityTest {

    @Test
    public void mainScreenShowsABanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup container = main.findViewById(R.id.container_ad);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        // The default network is Ad Manager (adx), whose banner is a PublisherAdView.
        assertTrue(container.getChildAt(0) instanceof PublisherAdView);
    }

    @Test
    public void premiumUserGetsNoBanner() {
        // Set before the activity is built, because the container is read straight after setup.
        PurchaseState.setPurchased(BuildConfig.PREMIUM_PRODUCT_ID, true);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewGroup container = main.findViewById(R.id.container_ad);
            assertEquals(0, container.getChildCount());
        } finally {
            PurchaseState.setPurchased(BuildConfig.PREMIUM_PRODUCT_ID, false);
        }
    }

    /** A rewarded ad that fails to load reaches the listener as a failure, not as a close. */
    @Test
    public void rewardedAdThatFailsToLoadReportsAFailure() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 0 records onFailed and index 1 records onClosed; an array lets the anonymous
        // listener write values that the test reads afterwards.
        final boolean[] failedClosed = new boolean[2];
        main.getAdsManager().onRewardLoaded(new AdListenerWrapper() {
            @Override
            public void onFailed() {
                failedClosed[0] = true;
            }

            @Override
            public void onClosed() {
                failedClosed[1] = true;
            }
        });
        // Checked immediately after the call with no looper idling, so the failure has to arrive
        // synchronously from onRewardLoaded.
        assertTrue(failedClosed[0]);
        assertFalse(failedClosed[1]);
    }
}
