/*
 * Saves a theme name, starts the main activity and reads the keyboard fragment's background colour
 * to see which theme was applied. White, a free theme, gives its own colour. Analog before the
 * purchase and an unknown name both give the Shades of Grey colour, the default. The purchase flag
 * is set last so the earlier checks run without it; after it, Analog applies.
 */
package app.locale;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import billing.PurchaseState;

import com.soltavik.calc.graph.BuildConfig;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Which saved theme the main screen starts with: the first three themes for everyone, the others
 * (premium) only after the purchase, an unknown name falls back to the default. No theme screen is
 * opened here, so the marker check has not trimmed the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeHelperTest {

    /**
     * Each call saves the name in the application's storage and builds a new MainActivity, so the
     * theme is read at start-up. The background must be a ColorDrawable, or the cast fails.
     */
    private static int keyboardColourWith(String savedTheme) {
        ThemeHelper.saveTheme(RuntimeEnvironment.getApplication(), savedTheme);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ((ColorDrawable) main.findViewById(R.id.fragment_keyboard).getBackground()).getColor();
    }

    @Test
    public void premiumThemesApplyOnlyAfterThePurchase() {
        Context context = RuntimeEnvironment.getApplication();
        int grey = context.getColor(R.color.ThemeShadesOfGrey_keyboard);
        assertEquals(context.getColor(R.color.ThemeSolidWhite_keyboard), keyboardColourWith("White"));
        assertEquals(grey, keyboardColourWith("Analog"));
        assertEquals(grey, keyboardColourWith("no such theme"));

        PurchaseState.setPurchased(BuildConfig.PREMIUM_PRODUCT_ID, true);
        assertEquals(context.getColor(R.color.ThemeAnalog_keyboard), keyboardColourWith("Analog"));
    }
}
