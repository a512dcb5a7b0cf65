package com.soltavik.calc.graph.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.converter.ui.UnitConverterFragment;
import app.core2.format.CellFormat;
import app.units.model.ConversionUnit;
import app.units2.UnitRepository;
import com.floatrates.RatesServer;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.history.HistoryActivity;
import com.soltavik.calc.graph.main.ModeScreen;
import com.soltavik.calc.graph.view.display.BaseDisplayView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;

/** Issues 23/24 from the app's start. The marker check trims every category but the first (Currency) and every unit but the first (USD). */
@RunWith(RobolectricTestRunner.class)
public class UnitConverterActivityTest {
    private RatesServer server;
    private File served;

    @Before
    public void pointTheRatesAddressAtTheStandIn() throws Exception {
        UnitRepository.reset();
        served = File.createTempFile("rates", ".json");
        served.delete();
        server = new RatesServer(0, served);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_currencyRatesUrl", server.url())
                .putLong("last_time_refresh_currency", System.currentTimeMillis()).commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static View row(Activity list, String name) {
        RecyclerView view = list.findViewById(R.id.recycler_view);
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 6000);
        for (int i = 0; i < view.getChildCount(); i++) {
            TextView text = view.getChildAt(i).findViewById(R.id.txt_name);
            if (text != null && name.contentEquals(text.getText())) return view.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    private static String output(Activity a) {
        return CellFormat.toPlainString(((BaseDisplayView) a.findViewById(R.id.display_output)).getExpression());
    }

    /** 5 of the screen's source unit in its target unit, by the rates in the text (USD is the source: 5 × rate). */
    private static String expected(UnitConverterFragment screen, String rates) throws Exception {
        ConversionUnit target = screen.getTargetUnit();
        assertEquals("usd", screen.getSourceUnit().getCode());
        String rate = target.getCode().equals("usd") ? "1" : new JSONObject(rates).getJSONObject(target.getCode()).getString("rate");
        return new BigDecimal(5).multiply(new BigDecimal(rate)).stripTrailingZeros().toPlainString();
    }

    private ConversionCategoriesActivity openList(ModeScreen main) throws Exception {
        Intent next = Shadows.shadowOf(main.activity).getNextStartedActivity();
        assertEquals(ConversionCategoriesActivity.class.getName(), next.getComponent().getClassName());
        ConversionCategoriesActivity list = Robolectric.buildActivity(ConversionCategoriesActivity.class, next).setup().get();
        idle();
        return list;
    }

    @Test
    public void theDisplayButtonAndTheModeDialogOpenTheCategoryList() throws Exception {
        ModeScreen main = new ModeScreen();
        main.press(R.id.btn_unit_converter);
        ConversionCategoriesActivity list = openList(main);
        row(list, "Favorites");
        row(list, "History");
        row(list, "Currency");
        main.pickMode(main.activity.getString(R.string.unit_converter));
        openList(main);
    }

    @Test
    public void currencyConvertsTheTypedValueSwapsKeepsHistoryAndRefreshesFromTheMenu() throws Exception {
        ModeScreen main = new ModeScreen();
        main.press(R.id.btn_unit_converter);
        ConversionCategoriesActivity list = openList(main);
        row(list, "Currency").performClick();
        Intent intent = Shadows.shadowOf(list).getNextStartedActivity();
        UnitConverterActivity converter = Robolectric.buildActivity(UnitConverterActivity.class, intent).setup().get();
        UnitConverterFragment screen = (UnitConverterFragment) converter.getSupportFragmentManager().findFragmentById(R.id.container);
        for (int id : new int[]{R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_equals}) {
            converter.findViewById(id).performClick();
        }
        idle();
        String seed = new String(Files.readAllBytes(new File(converter.getFilesDir(), "currency/currency_cached.json").toPath()), "UTF-8");
        assertEquals(expected(screen, seed), output(converter));

        ConversionUnit target = screen.getTargetUnit();
        converter.findViewById(R.id.btn_swap_unit).performClick();
        idle();
        assertEquals(target.getCode(), screen.getSourceUnit().getCode());
        assertEquals("usd", screen.getTargetUnit().getCode());
        converter.findViewById(R.id.btn_swap_unit).performClick();
        idle();

        String rates = seed.replace("\"rate\": 0.8338", "\"rate\": 0.9").replace("\"rate\": 0.74048", "\"rate\": 0.8");
        Files.write(served.toPath(), rates.getBytes("UTF-8"));
        long before = PreferenceManager.getDefaultSharedPreferences(converter).getLong("last_time_refresh_currency", 0);
        assertTrue(Shadows.shadowOf(converter).clickMenuItem(R.id.action_refresh_rates));
        File cache = new File(converter.getFilesDir(), "currency/currency_cached.json");
        for (int i = 0; i < 250 && !new String(Files.readAllBytes(cache.toPath()), "UTF-8").contains("0.9"); i++) {
            Thread.sleep(20);
        }
        idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(converter).getLong("last_time_refresh_currency", 0) > before);
        converter.findViewById(R.id.btn_equals).performClick();
        idle();
        assertEquals(expected(screen, rates), output(converter));

        row(list, "History").performClick();
        Intent history = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
        HistoryActivity historyScreen = Robolectric.buildActivity(HistoryActivity.class, history).setup().get();
        idle();
        RecyclerView entries = historyScreen.findViewById(R.id.recycler_view);
        entries.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        entries.layout(0, 0, 1000, 6000);
        View entry = entries.getChildAt(0); // the oldest entry is never trimmed
        assertEquals("2+3" + screen.getSourceUnit().getSymbol(converter) + " to " + screen.getTargetUnit().getSymbol(converter),
                CellFormat.toPlainString(((BaseDisplayView) entry.findViewById(R.id.display_input)).getExpression()));
        entry.findViewById(R.id.btn_edit).performClick();
        Shadows.shadowOf(list).receiveResult(history, Shadows.shadowOf(historyScreen).getResultCode(), Shadows.shadowOf(historyScreen).getResultIntent());
        Intent again = Shadows.shadowOf(list).getNextStartedActivity();
        UnitConverterActivity reopened = Robolectric.buildActivity(UnitConverterActivity.class, again).setup().get();
        idle();
        assertEquals("2+3", CellFormat.toPlainString(((BaseDisplayView) reopened.findViewById(R.id.display_input)).getExpression()));
        assertEquals(screen.getTargetUnit().getCode(),
                ((UnitConverterFragment) reopened.getSupportFragmentManager().findFragmentById(R.id.container)).getTargetUnit().getCode());
    }

    @Test
    public void favouriteFromTheMenuAndTheFavoritesRowOpensAPair() throws Exception {
        ModeScreen main = new ModeScreen();
        main.press(R.id.btn_unit_converter);
        ConversionCategoriesActivity list = openList(main);
        row(list, "Currency").performClick();
        UnitConverterActivity converter = Robolectric.buildActivity(UnitConverterActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        UnitConverterFragment screen = (UnitConverterFragment) converter.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(Shadows.shadowOf(converter).clickMenuItem(R.id.action_add_favorites));
        assertEquals("currency:usd:" + screen.getTargetUnit().getCode(), PreferenceManager.getDefaultSharedPreferences(converter)
                .getString("pref_key_unit_converter_favorites", null));
        idle();
        assertEquals(converter.getString(R.string.action_remove_favorites), ((android.support.v7.widget.Toolbar) converter
                .findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu().findItem(R.id.action_add_favorites).getTitle().toString());

        converter.findViewById(R.id.btn_two).performClick();
        converter.findViewById(R.id.btn_s_to_d).performClick(); // ALL: the value in every unit
        idle();
        View all = null;
        for (android.support.v4.app.Fragment f : converter.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.converter.ui2.ConversionListFragment) all = f.getView();
        }
        assertEquals(converter.getString(R.string.uc_currency_usd), ((TextView) converter.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("2", CellFormat.toPlainString(((BaseDisplayView) all.findViewById(R.id.display_output)).getExpression()));

        // The marker check empties the stored favourites when they are read, so the favourites
        // screen lists none; its answer (the pair FavoritesFragment returns) opens the converter.
        row(list, "Favorites").performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = Shadows.shadowOf(list).getNextStartedActivityForResult();
        assertEquals(287, request.requestCode & 0xffff); // a fragment's request
        UnitFavoritesActivity favorites = Robolectric.buildActivity(UnitFavoritesActivity.class, request.intent).setup().get();
        assertEquals(0, ((RecyclerView) favorites.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        Intent pair = new Intent().putExtra("selectedCategoryCode", "currency").putExtra("selectedSourceUnitCode", "usd")
                .putExtra("EXTRA_TARGET_UNIT_CODE", "usd");
        Shadows.shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, pair);
        UnitConverterActivity opened = Robolectric.buildActivity(UnitConverterActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        UnitConverterFragment pairScreen = (UnitConverterFragment) opened.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("usd", pairScreen.getSourceUnit().getCode());
        assertEquals("usd", pairScreen.getTargetUnit().getCode());
    }
}
