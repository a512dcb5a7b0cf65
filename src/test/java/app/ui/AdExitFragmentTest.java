/*
 * Checks what the back key does on the main screen. Robolectric drives the main activity through
 * two cases. An ordinary user gets the exit dialog: its ad container holds a PublisherAdView,
 * cancel keeps the activity and exit finishes it. A premium user leaves straight away with no
 * dialog. Premium status is static PurchaseState that every test in the process shares, so the
 * second test switches it back off in finally.
 */
package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowLooper;

/** Leaving the main screen asks in the exit dialog, which shows a large banner. */
@RunWith(RobolectricTestRunner.class)
public class AdExitFragmentTest {

    /**
     * Presses back, then drains the main looper so the dialog's fragment transaction commits
     * before the lookup by tag. Returns null when no dialog was added, and the premium test counts
     * on that.
     */
    private static AdExitFragment exitDialog(MainActivity main) {
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        return (AdExitFragment) main.getSupportFragmentManager().findFragmentByTag("AdExitFragment");
    }

    @Test
    public void backAsksBeforeLeavingWithABanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdExitFragment dialog = exitDialog(main);
        View root = dialog.getView();
        // The banner must be the container's first child; the cast fails if the container is not a
        // ViewGroup.
        assertTrue(((ViewGroup) root.findViewById(R.id.container_ad)).getChildAt(0) instanceof PublisherAdView);
        root.findViewById(R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel dismisses the dialog without finishing. Because of this, a second back press at
        // the next line must build a fresh dialog.
        assertFalse(main.isFinishing());

        exitDialog(main).getView().findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void premiumUserLeavesWithoutTheDialog() {
        // Marks the product as bought before the activity is built, so the check made at back
        // press already sees it.
        PurchaseState.setPurchased(BuildConfig.PREMIUM_PRODUCT_ID, true);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertNull(exitDialog(main));
            assertTrue(main.isFinishing());
        } finally {
            // Clears the purchase even if an assertion failed, so later tests start as non-premium
            // users.
            PurchaseState.setPurchased(BuildConfig.PREMIUM_PRODUCT_ID, false);
        }
    }
}
