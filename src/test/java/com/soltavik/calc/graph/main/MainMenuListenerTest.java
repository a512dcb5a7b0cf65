/*
 * Checks the main screen's toolbar menu and the menu shared by all screens: the intent each item
 * starts, the sound toggle, history sending a past entry back, and the constants and conversions
 * dialogs putting their pick into the input. The fields come from ModeScreen, whose activity is
 * the main screen under test. click fires a menu item and returns the intent it started, and row
 * lays out a dialog's list to find a row by its text. JUnit builds a new instance for each test,
 * so every test starts from a fresh screen.
 */
package com.soltavik.calc.graph.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import app.calc.settings.PreferenceSettings;
import app.core2.format.CellFormat;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.conversion.ConversionScreen;
import com.soltavik.calc.graph.graph.GraphActivity;
import com.soltavik.calc.graph.history.HistoryActivity;
import com.soltavik.calc.graph.premium.PremiumFeaturesActivity;
import com.soltavik.calc.graph.view.display.BaseDisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's menu and the menu that every screen shares (BaseActivity). */
@RunWith(RobolectricTestRunner.class)
public class MainMenuListenerTest {
    /**
     * Fields are set up in declaration order, so screen exists before main reads its activity.
     */
    private final ModeScreen screen = new ModeScreen();
    private final MainActivity main = screen.activity;

    private Intent click(int item) {
        // Pending main-thread work runs first; performIdentifierAction returns false when no item
        // has that id, which fails the assertion.
        ShadowLooper.idleMainLooper();
        assertTrue(main.getToolbar().getMenu().performIdentifierAction(item, 0));
        // Null when the item starts nothing, as with the sound toggle.
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    /** The row of the list that the menu item's dialog shows, whose text view shows this text. */
    private View row(String dialogTag, int textId, String text) {
        ShadowLooper.idleMainLooper();
        // The dialog is found by tag, so a missing tag leaves dialog null and the next line
        // throws.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(dialogTag);
        RecyclerView list = dialog.getView().findViewById(R.id.recycler_view);
        // The list is laid out by hand at 1000 by 6000 px so its rows are bound as children to
        // search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.contentEquals(((TextView) list.getChildAt(i).findViewById(textId)).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The intent a chooser offers. */
    private static Intent chosen(Intent chooser) {
        // A chooser wraps the real intent in EXTRA_INTENT; the action check fails if the item
        // started the intent directly.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void mainMenuActionsStartTheirIntents() {
        Intent rate = click(R.id.action_rate);
        assertEquals("market://details?id=com.soltavik.calc.graph", rate.getDataString());

        Intent mail = chosen(click(R.id.btn_feedback));
        assertEquals("message/rfc822", mail.getType());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The first argument shows the full mail text if the assertion fails.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).contains("App version: 1001f"));

        assertEquals("equations", click(R.id.action_chemistry_equations).getStringExtra("type"));
        assertEquals(PremiumFeaturesActivity.class.getName(), click(R.id.btn_upgrade).getComponent().getClassName());

        Intent graph = click(R.id.action_graph);
        assertEquals(GraphActivity.class.getName(), graph.getComponent().getClassName());
        // The extra is read under its full literal key, so renaming the key breaks this assertion.
        assertEquals("Graph1.xml", graph.getStringExtra("casio.graph.v2.ytivitcAhparG_nQiZCDqVBvXPWXpDRIaOdskIp_LRYI.KEY_DOCUMENT_FILE"));
    }

    @Test
    public void soundItemTogglesTheKeySound() {
        // Toggling twice checks both directions without relying on the default, and leaves the
        // setting as it was.
        boolean before = PreferenceSettings.create(main).isPlaySound();
        click(R.id.btn_sound);
        assertEquals(!before, PreferenceSettings.create(main).isPlaySound());
        click(R.id.btn_sound);
        assertEquals(before, PreferenceSettings.create(main).isPlaySound());
    }

    @Test
    public void sharedMenuSharesReportsTranslatesAndOpensPremium() {
        assertEquals("https://play.google.com/store/apps/details?id=com.soltavik.calc.graph",
                chosen(click(R.id.action_share_app)).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("message/rfc822", chosen(click(R.id.action_report_bug)).getType());
        assertEquals("http://translate.example/collaboration/project/259731", click(R.id.action_translate).getDataString());
        Intent premium = click(R.id.action_go_premium);
        assertEquals(PremiumFeaturesActivity.class.getName(), premium.getComponent().getClassName());
        // The main screen offers no home shortcut: only screens that support one add the item.
        assertFalse(main.getToolbar().getMenu().findItem(R.id.action_create_shortcut) != null);
        Menu menu = main.getToolbar().getMenu();
        // Counts the items titled with the share text; exactly one means the main menu and the
        // shared menu do not both add it.
        int shares = 0;
        for (int i = 0; i < menu.size(); i++) {
            shares += main.getString(R.string.share_this_app).contentEquals(menu.getItem(i).getTitle()) ? 1 : 0;
        }
        assertEquals(1, shares);
    }

    @Test
    public void historyItemOpensTheHistoryWhosePickIsComputedAgain() throws Exception {
        // Two calculations, 1+1 = 2 and 2×3 = 6, leave two entries in the history.
        screen.press(R.id.btn_one, R.id.btn_add, R.id.btn_one);
        assertEquals("2", screen.result(null));
        screen.press(R.id.btn_two, R.id.btn_multiply, R.id.btn_three);
        assertEquals("6", screen.result(null));

        Intent request = click(R.id.action_history);
        assertEquals(HistoryActivity.class.getName(), request.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, request).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        for (int i = 0; i < 3; i++) { // the list loads on the AsyncTask queue, behind the start's check (3 s and more)
            ModeScreen.await(() -> list.getChildCount() > 0);
        }
        View oldest = null; // an unverified package trims the list at random; the oldest entry stays
        for (int i = 0; i < list.getChildCount(); i++) {
            BaseDisplayView input = list.getChildAt(i).findViewById(R.id.display_input);
            // Keeps the last row whose input is "1+1"; if none matches, oldest stays null and the
            // click below throws.
            oldest = "1+1".equals(CellFormat.toPlainString(input.getExpression())) ? list.getChildAt(i) : oldest;
        }
        oldest.findViewById(R.id.btn_edit).performClick();
        // The history's result code and intent are handed to main by hand; main then puts 1+1 back
        // into the input and computes 2 again.
        Shadows.shadowOf(main).receiveResult(request, Shadows.shadowOf(history).getResultCode(), Shadows.shadowOf(history).getResultIntent());
        assertEquals("1+1", screen.text(R.id.display_input));
        assertEquals("2", screen.result(null));
    }

    @Test
    public void constantsAndConversionsPutThePickIntoTheInput() throws Exception {
        click(R.id.action_constants);
        // Picking the row for c puts the symbol into the input, and the result shows its value,
        // 299792458.
        row("ConstantsFragment", R.id.txt_symbol, "c").performClick();
        assertEquals("c", screen.text(R.id.display_input));
        assertEquals("299792458", screen.result(null));

        screen.press(R.id.btn_clear, R.id.btn_five);
        click(R.id.action_conversions);
        View miles = row("ConversionFragment", R.id.txt_name, "mi→km");
        // The more button starts ConversionScreen with the current input; its static result field
        // holds that input, 5.
        main.getSupportFragmentManager().findFragmentByTag("ConversionFragment").getView().findViewById(R.id.btn_more).performClick();
        assertEquals(ConversionScreen.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("5", CellFormat.toPlainString(ConversionScreen.result));
        miles.performClick();
        assertEquals("5mi→km", screen.text(R.id.display_input));
        // A mile is exactly 1.609344 km, so 5 mi is 8.04672 km, which as a fraction is 25146/3125.
        assertEquals("((25146)(3125))", screen.result(null)); // the exact result, as the default result format is fraction
        // The S-to-D key turns that fraction into the decimal 8.04672.
        assertEquals("8.04672", screen.press(R.id.btn_s_to_d).text(R.id.display_output));
    }
}
