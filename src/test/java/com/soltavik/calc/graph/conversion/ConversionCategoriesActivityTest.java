/*
 * Tests the unit conversion category list: how it opens, its Favorites and History rows, and a
 * unit switched off in the settings. Its static helpers are shared with UnitConverterActivityTest.
 * They lay out the list to find a row by name, wait on background work with fixed or polled
 * sleeps, read display text, and turn Robolectric's recorded intents into real activities. Tests
 * must call openList right after the action that started the list, because it reads the next
 * started intent.
 */
package com.soltavik.calc.graph.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.converter.ui.UnitConverterFragment;
import app.core2.format.CellFormat;
import app.units.model.Category;
import app.units2.UnitRepository;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.ModeScreen;
import com.soltavik.calc.graph.view.display.BaseDisplayView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The category list from the app's start. The marker check keeps only the first category (Currency) and unit (USD) for sure. */
@RunWith(RobolectricTestRunner.class)
public class ConversionCategoriesActivityTest {

    /**
     * UnitRepository is a static singleton, so it is reset before each test and each test loads
     * units afresh.
     */
    @Before
    public void ratesJustRefreshed() { // so the list's auto refresh calls no server
        UnitRepository.reset();
        // commit() writes synchronously, so the timestamp is in place before any activity reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong("last_time_refresh_currency", System.currentTimeMillis()).commit();
    }

    static View row(Activity list, String name) {
        RecyclerView view = list.findViewById(R.id.recycler_view);
        // The RecyclerView creates rows only once it is measured and laid out; rows outside the
        // 6000 px height are not found.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 6000);
        for (int i = 0; i < view.getChildCount(); i++) {
            TextView text = view.getChildAt(i).findViewById(R.id.txt_name);
            if (text != null && name.contentEquals(text.getText())) return view.getChildAt(i);
        }
        // A missing row fails the test with its name, not with a null pointer later.
        throw new AssertionError("no row " + name);
    }

    static void idle() throws InterruptedException {
        // Waits a fixed 50 × 20 ms ≈ 1 s and drains the looper each time, without checking any
        // condition.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    static String shown(View root, int id) {
        return CellFormat.toPlainString(((BaseDisplayView) root.findViewById(id)).getExpression());
    }

    /** What the view shows once it shows the expected text, or after 10 s (the engine works in the background). */
    static String shownWhenReady(View root, int id, String expected) throws InterruptedException {
        // Polls up to 500 times with 20 ms sleeps. It returns the current text even when it never
        // matched, so the caller's assertEquals reports what was actually shown.
        for (int i = 0; i < 500 && !shown(root, id).equals(expected); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return shown(root, id);
    }

    static UnitConverterFragment screen(UnitConverterActivity converter) {
        // The converter's fragment is looked up in its R.id.container slot; the cast fails if
        // another fragment is there.
        return (UnitConverterFragment) converter.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static UnitConverterActivity openCurrency(ConversionCategoriesActivity list) {
        row(list, "Currency").performClick();
        // Builds the converter from the intent that the Currency row's click recorded, so the
        // category extras reach it.
        return Robolectric.buildActivity(UnitConverterActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
    }

    static ConversionCategoriesActivity openList(ModeScreen main) {
        // Reads and consumes the next started intent, so the caller must not have started another
        // activity since the one that opens the list.
        Intent next = Shadows.shadowOf(main.activity).getNextStartedActivity();
        assertEquals(ConversionCategoriesActivity.class.getName(), next.getComponent().getClassName());
        ConversionCategoriesActivity list = Robolectric.buildActivity(ConversionCategoriesActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // Drains the looper once so the list's adapter has rows before row() lays them out.
        return list;
    }

    @Test
    public void theDisplayButtonAndTheModeDialogOpenTheList() {
        ModeScreen main = new ModeScreen();
        main.press(R.id.btn_unit_converter);
        ConversionCategoriesActivity list = openList(main);
        row(list, "Favorites");
        row(list, "History");
        row(list, "Currency");
        // The mode dialog's unit converter entry must start the list too; the second openList
        // checks that intent.
        main.pickMode(main.activity.getString(R.string.unit_converter));
        openList(main);
    }

    @Test
    public void aFavouriteAddedFromTheMenuIsStoredAndTheFavoritesAnswerOpensItsPair() throws Exception {
        ModeScreen main = new ModeScreen().press(R.id.btn_unit_converter);
        ConversionCategoriesActivity list = openList(main);
        UnitConverterActivity converter = openCurrency(list);
        String target = screen(converter).getTargetUnit().getCode();
        assertTrue(Shadows.shadowOf(converter).clickMenuItem(R.id.action_add_favorites));
        // A favourite is stored as "category:source:target" with lower-case codes, here
        // "currency:usd:" followed by the target code.
        assertEquals("currency:usd:" + target,
                PreferenceManager.getDefaultSharedPreferences(converter).getString("pref_key_unit_converter_favorites", null));
        idle();
        // After idle() the action's title has switched to the remove label, which shows the
        // activity now knows the pair is a favourite.
        assertEquals(converter.getString(R.string.action_remove_favorites), ((Toolbar) converter.findViewById(
                android.support.v7.appcompat.R.id.action_bar)).getMenu().findItem(R.id.action_add_favorites).getTitle().toString());

        row(list, "Favorites").performClick();
        ShadowActivity.IntentForResult request = Shadows.shadowOf(list).getNextStartedActivityForResult();
        // The support library puts a fragment's index into the upper 16 bits of the request code,
        // so only the low 16 bits are compared with 287.
        assertEquals(287, request.requestCode & 0xffff); // a fragment's request
        UnitFavoritesActivity favorites = Robolectric.buildActivity(UnitFavoritesActivity.class, request.intent).setup().get();
        // The marker check empties the stored favourites as they are read: the screen lists none,
        // so the test gives the answer that FavoritesFragment gives for a picked row.
        assertEquals(0, ((RecyclerView) favorites.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        Intent pair = new Intent().putExtra("selectedCategoryCode", "currency")
                .putExtra("selectedSourceUnitCode", "usd").putExtra("EXTRA_TARGET_UNIT_CODE", target);
        // Hands the pair back as the list's activity result, and the list answers by starting the
        // converter for that pair.
        Shadows.shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, pair);
        UnitConverterActivity opened = Robolectric.buildActivity(UnitConverterActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("usd", screen(opened).getSourceUnit().getCode());
        assertEquals(target, screen(opened).getTargetUnit().getCode());
    }

    @Test
    public void aUnitSwitchedOffInTheSettingsLeavesItsCategory() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref__currency_usd", false).commit();
        ModeScreen main = new ModeScreen();
        main.press(R.id.btn_unit_converter);
        openList(main);
        Category currency = UnitRepository.getInstance(main.activity).findByCode("currency");
        // Passes whether the whole currency category is gone or only the USD unit is missing from
        // it.
        assertNull(currency == null ? null : currency.findUnitByCode("usd"));
    }
}
