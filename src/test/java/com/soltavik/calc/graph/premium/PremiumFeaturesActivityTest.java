/*
 * Tests the premium screen opened by the main screen's upgrade button. It covers the feature list,
 * the images fetched from a storage directory given by a system property, and the sample
 * expressions the rows evaluate in the background. The purchase tests drive the static
 * PurchaseState: unpaid, the upgrade ends cancelled and the app stays locked; paid, the screen
 * ends with its own result code. Every test opens the screen through open(), so the intent the
 * button starts is checked each time.
 */
package com.soltavik.calc.graph.premium;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import billing.PurchaseState;

import app.core2.format.CellFormat;

import com.soltavik.calc.graph.BuildConfig;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;
import com.soltavik.calc.graph.view.display.BaseDisplayView;
import com.soltavik.common.utils.ConnectionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/** The premium screen, its samples and the purchase. */
@RunWith(RobolectricTestRunner.class)
public class PremiumFeaturesActivityTest {

    /** The premium screen as the display's upgrade button opens it. */
    private static PremiumFeaturesActivity open(MainActivity main) {
        main.findViewById(R.id.btn_upgrade_small).performClick();
        // The click only records the intent, which is checked to target PremiumFeaturesActivity
        // and then used to build that activity.
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumFeaturesActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PremiumFeaturesActivity.class, intent).setup().get();
    }

    /** Each sample row as "title = result", once the evaluations in the background are done. */
    private static String samples(PremiumFeaturesActivity activity) throws InterruptedException {
        // Read as a ViewGroup, so only rows already attached as children are visited.
        ViewGroup rows = activity.findViewById(R.id.recycler_view);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            BaseDisplayView output = row.findViewById(R.id.display_output);
            // Rows without an output view add nothing, which is why the expected text lists only
            // some of the numbers.
            if (output == null) continue;
            // Each row may wait up to 500 × 20 ms = 10 s for its output to become non-empty; on
            // timeout the empty output is written as it is.
            for (int t = 0; t < 500 && CellFormat.toPlainString(output.getExpression()).isEmpty(); t++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            out.append(((TextView) row.findViewById(R.id.txt_title)).getText()).append(" = ")
                    .append(CellFormat.toPlainString(output.getExpression())).append('\n');
        }
        return out.toString();
    }

    @Test
    public void listsFeaturesWithImagesAndComputedSamples() throws Exception {
        // A temporary directory serves as the storage bucket and holds one three-byte file at
        // images/premium_features/theme.png.
        File bucket = Files.createTempDirectory("storage").toFile();
        new File(bucket, "images/premium_features").mkdirs();
        Files.write(new File(bucket, "images/premium_features/theme.png").toPath(), new byte[]{1, 2, 3});
        // Read through a system property; the finally block clears it so later tests see no
        // bucket.
        System.setProperty("firebase.storage.dir", bucket.getPath());
        try {
            PremiumFeaturesActivity premium = open(Robolectric.buildActivity(MainActivity.class).setup().get());
            ViewGroup rows = premium.findViewById(R.id.recycler_view);
            // 21 feature rows, numbered from 1, with Remove ads first.
            assertEquals(21, rows.getChildCount());
            assertEquals("1. Remove ads", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
            // The stored image is downloaded into the app's files; a missing one shows the placeholder.
            assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(premium.getFilesDir(), "images/premium_features/theme.png").toPath()));
            ImageView adsImage = rows.getChildAt(0).findViewById(R.id.image_view);
            // getCreatedFromResId tells which resource the shown drawable was created from.
            assertEquals(R.drawable.premium_feature_placeholder, Shadows.shadowOf(adsImage.getDrawable()).getCreatedFromResId());

            assertEquals("10. Derivative = (-3×(3+x^2))/(2+3×x)^2+(2×x)/(2+3×x)\n"
                    + "12. Simplify expressions = x^4\n"
                    + "13. Expand expressions = 5×x^2+3×x^3+15×x×y+13×x^2×y+10×y^2+18×x×y^2+8×y^3\n"
                    + "14. Factor expressions = (1-x)^2×(4-3×x)\n"
                    + "15. Vector calculation = {3,5,7}\n"
                    + "16. Matrix calculation = {{1,1/2,1/3},{1/2,1/3,1/4},{1/3,1/4,1/5}}\n"
                    + "17. Logic and number theory = False\n", samples(premium));
        } finally {
            System.clearProperty("firebase.storage.dir");
        }
    }

    @Test
    public void upgradeEndsUnpaidAndPremiumStaysLocked() {
        PremiumFeaturesActivity premium = open(Robolectric.buildActivity(MainActivity.class).setup().get());
        premium.findViewById(R.id.btn_upgrade).performClick();
        // With no purchase reported, the screen finishes with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(premium).getResultCode());
        // Still free: the main screen keeps its banner and the premium check still answers locked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A main screen built afterwards still holds one view in its ad container.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.container_ad)).getChildCount());
        assertTrue(ConnectionUtils.isPremiumLocked(main));
    }

    /** Only where the store reports the purchase (a test's own call) does the screen ask for a restart. */
    @Test
    public void paidUpgradeAsksTheMainScreenToRestart() {
        PremiumFeaturesActivity premium = open(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The flag is static, so finally resets it whatever the assertion's outcome, which keeps
        // later tests unpaid.
        PurchaseState.setPurchased(BuildConfig.PREMIUM_PRODUCT_ID, true);
        try {
            premium.findViewById(R.id.btn_upgrade).performClick();
            // Only with the purchase reported does the screen set this result code instead of
            // RESULT_CANCELED.
            assertEquals(31201, Shadows.shadowOf(premium).getResultCode());
        } finally {
            PurchaseState.setPurchased(BuildConfig.PREMIUM_PRODUCT_ID, false);
        }
    }
}
