/*
 * Drives the font picker through the chain main screen, settings, font list and back. openFonts
 * keeps the main activity, the settings activity and the request intent in fields, and
 * selectAndRestart later uses them to hand each activity result up the chain by hand.
 * drawnTypeface finds the face in use by catching the Paint given to drawText on a throwaway
 * canvas. The tests compare faces with assertSame, so they need FontLoader to return the same
 * instance for the same file, and PurchaseState decides whether the premium fonts can be chosen.
 */
package com.soltavik.calc.graph.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.core2.format.CellFormat;
import app.fonts.FontLoader;
import billing.PurchaseState;

import com.soltavik.calc.graph.BuildConfig;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;
import com.soltavik.calc.graph.settings.SettingsActivity;
import com.soltavik.calc.graph.settings.SettingsActivityTest;
import com.soltavik.calc.graph.view.display.BaseDisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The font list (settings, display page) sets the display's font; premium fonts need the upgrade. */
@RunWith(RobolectricTestRunner.class)
public class FontListActivityTest {
    /**
     * Set by openFonts and read by selectAndRestart, so openFonts must run first in the same test.
     */
    private MainActivity main;
    private SettingsActivity settings;
    private Intent toFonts;

    /** The font list as the display page's "Font" row opens it. */
    private FontListActivity openFonts() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings = SettingsActivityTest.openSettings(main);
        SettingsActivityTest.clickPreference(settings, 0, "Font");
        // The request intent is kept because receiveResult matches the result to this same
        // request.
        toFonts = Shadows.shadowOf(settings).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(FontListActivity.class, toFonts).setup().get();
    }

    /** The row of the list showing this font name. */
    private static View row(Activity fonts, String name) {
        RecyclerView list = fonts.findViewById(R.id.recycler_view);
        // The list is measured and laid out by hand at 1000 by 8000 px so the RecyclerView binds
        // its rows as children; a font whose row would lie below 8000 px is not among them and the
        // method throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 8000);
        ShadowLooper.idleMainLooper(); // the previews get their font through the main thread
        for (int i = 0; i < list.getChildCount(); i++) {
            // contentEquals compares the CharSequence character by character, so styled text
            // matches without a toString.
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.txt_name)).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no font " + name);
    }

    /** The typeface the input line draws its text in, after the 1 key. */
    private static Typeface drawnTypeface(Activity main) {
        main.findViewById(R.id.btn_one).performClick();
        // A one-element array lets the anonymous canvas store the face; it stays null if nothing
        // is drawn, and the last drawText call wins.
        final Typeface[] drawn = new Typeface[1];
        // A 10 by 10 bitmap is enough because only the Paint passed to drawText is inspected,
        // never the pixels.
        main.findViewById(R.id.display_input).draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn[0] = paint.getTypeface();
            }
        });
        return drawn[0];
    }

    /** Picks the font of this row and restarts the main screen with the 31201 passed on by settings. */
    private MainActivity selectAndRestart(FontListActivity fonts, String name) {
        row(fonts, name).findViewById(R.id.btn_select).performClick();
        // Selecting a row must finish the list with a result; its result code is then passed on
        // below.
        assertTrue(fonts.isFinishing());
        // The list's result goes to settings, settings is finished and its result goes to main,
        // whose handling starts a fresh MainActivity that is built from the recorded intent. Both
        // hops pass null data, so the chosen font reaches the new screen without any result
        // intent.
        Shadows.shadowOf(settings).receiveResult(toFonts, Shadows.shadowOf(fonts).getResultCode(), null);
        settings.finish();
        Shadows.shadowOf(main).receiveResult(settings.getIntent(), Shadows.shadowOf(settings).getResultCode(), null);
        return Robolectric.buildActivity(MainActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void freeFontChosenChangesTheDisplaysFont() {
        FontListActivity fonts = openFonts();
        Typeface serif = FontLoader.loadTypeface(fonts, "DejaVuSerif.ttf");
        // The serif face must not already be in use, or the later assertSame would pass even if
        // selecting did nothing.
        assertNotSame(serif, drawnTypeface(main));
        View serifRow = row(fonts, "DejaVuSerif");
        // A free font's button reads Select; the premium test checks the other label.
        assertEquals("Select", ((TextView) serifRow.findViewById(R.id.btn_select)).getText().toString());
        // Each row previews the sample expression in its font.
        assertEquals("1/2+Sqrt(2^3+Sin(2.9))+(2-3)×4.0",
                CellFormat.toPlainString(((BaseDisplayView) serifRow.findViewById(R.id.display_output)).getExpression()));
        MainActivity again = selectAndRestart(fonts, "DejaVuSerif");
        assertSame(serif, drawnTypeface(again));
    }

    @Test
    public void premiumFontAsksForTheUpgrade() {
        FontListActivity fonts = openFonts();
        View premiumRow = row(fonts, "DejaVuSansMono Oblique");
        TextView select = premiumRow.findViewById(R.id.btn_select);
        assertEquals(fonts.getString(R.string.premium_only), select.getText().toString());
        select.performClick();
        // Runs pending main-thread work before the dialog is looked up.
        ShadowLooper.idleMainLooper();
        // The list is still open: the click shows the dialog instead of returning a result.
        assertFalse(fonts.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(fonts.getString(R.string.feature_only_available_in_premium_version),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /** A premium font picked after the purchase is used as long as premium lasts. */
    @Test
    public void premiumFontNeedsPremiumToStayInUse() {
        // The purchase is set before the list opens, so its rows are built with premium unlocked.
        PurchaseState.setPurchased(BuildConfig.PREMIUM_PRODUCT_ID, true);
        FontListActivity fonts = openFonts();
        Typeface oblique = FontLoader.loadTypeface(fonts, "DejaVuSansMono-Oblique.ttf");
        assertSame(oblique, drawnTypeface(selectAndRestart(fonts, "DejaVuSansMono Oblique")));

        // Premium is revoked while the chosen font stays stored, so a fresh main screen draws in
        // Typeface.MONOSPACE instead of the oblique face.
        PurchaseState.setPurchased(BuildConfig.PREMIUM_PRODUCT_ID, false);
        assertSame(Typeface.MONOSPACE, drawnTypeface(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }
}
