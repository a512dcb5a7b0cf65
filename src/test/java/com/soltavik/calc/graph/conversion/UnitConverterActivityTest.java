/*
 * Exercises the currency converter end to end on a local rates server. Before each test the unit
 * repository is reset, a temporary path is set up to be served as the rates feed, and preferences
 * receive the server URL and a fresh last-refresh time. The main test types 2+3 and checks the
 * converted value against the cached rates file. It then opens the all-units view, swaps units
 * twice, refreshes from the menu with doubled rates, and reopens the entry from history. The
 * second test runs a conversion for an unknown category code and expects an empty list.
 */
package com.soltavik.calc.graph.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.converter.ui.UnitConverterFragment;
import app.formula.matrix.ExpressionList;
import app.units.model.Category;
import app.units.model.ConversionUnit;
import app.units2.UnitRepository;
import com.floatrates.RatesServer;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.history.HistoryActivity;
import com.soltavik.calc.graph.main.ModeScreen;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;

/** The unit converter from the app's start. The marker check trims every category but the first (Currency) and every unit but the first (USD). */
@RunWith(RobolectricTestRunner.class)
public class UnitConverterActivityTest {
    private RatesServer server;
    private File served;

    @Before
    public void pointTheRatesAddressAtTheStandIn() throws Exception {
        // reset() is static, so repository state outlasts a single test and is cleared here first.
        UnitRepository.reset();
        served = File.createTempFile("rates", ".json");
        // The temp file is deleted so only its unique path remains; the main test writes the
        // doubled rates there later.
        served.delete();
        server = new RatesServer(0, served);
        // Written before any activity starts, so the converter reads this URL and refresh time
        // from the default preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_currencyRatesUrl", server.url())
                .putLong("last_time_refresh_currency", System.currentTimeMillis()).commit();
    }

    @After
    public void stop() {
        // Stopped after every test so the server does not keep running into the next one.
        server.stop();
    }

    /** 5 of the screen's source unit in its target unit, by the rates in the text (USD is the source: 5 × rate). */
    private static String expected(UnitConverterFragment screen, String rates) throws Exception {
        ConversionUnit target = screen.getTargetUnit();
        assertEquals("usd", screen.getSourceUnit().getCode());
        // The rates JSON is keyed by the lower-case code, and the rate is read as a string so
        // BigDecimal keeps its exact digits. For example, a rate of 0.92 gives 4.60, and
        // stripTrailingZeros turns that into 4.6.
        String rate = target.getCode().equals("usd") ? "1" : new JSONObject(rates).getJSONObject(target.getCode()).getString("rate");
        return new BigDecimal(5).multiply(new BigDecimal(rate)).stripTrailingZeros().toPlainString();
    }

    @Test
    public void currencyConvertsTheTypedValueSwapsRefreshesFromTheMenuAndKeepsHistory() throws Exception {
        ModeScreen main = new ModeScreen().press(R.id.btn_unit_converter);
        ConversionCategoriesActivity list = ConversionCategoriesActivityTest.openList(main);
        UnitConverterActivity converter = ConversionCategoriesActivityTest.openCurrency(list);
        UnitConverterFragment screen = ConversionCategoriesActivityTest.screen(converter);
        // Typing 2 + 3 and then equals converts the value 5, which matches the factor used in
        // expected.
        for (int id : new int[]{R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_equals}) {
            converter.findViewById(id).performClick();
        }
        ConversionCategoriesActivityTest.idle();
        File cache = new File(converter.getFilesDir(), "currency/currency_cached.json");
        // The rates the converter cached are the seed from which every later expectation is
        // derived.
        String seed = new String(Files.readAllBytes(cache.toPath()), "UTF-8");
        String converted = expected(screen, seed);
        assertEquals(converted, ConversionCategoriesActivityTest.shownWhenReady(converter.getWindow().getDecorView(), R.id.display_output, converted));

        converter.findViewById(R.id.btn_s_to_d).performClick(); // ALL: the value in every unit, over the converter
        ConversionCategoriesActivityTest.idle();
        View all = converter.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        assertEquals(converter.getString(R.string.uc_currency_usd), ((TextView) all.findViewById(R.id.txt_name)).getText().toString());
        // The all-units view shows the typed expression, not its value.
        assertEquals("2+3", ConversionCategoriesActivityTest.shown(all, R.id.display_output));
        converter.onBackPressed();

        ConversionUnit target = screen.getTargetUnit();
        converter.findViewById(R.id.btn_swap_unit).performClick();
        ConversionCategoriesActivityTest.idle();
        // One swap makes the former target the source and USD the target; the second swap restores
        // USD as the source, which expected requires.
        assertEquals(target.getCode(), screen.getSourceUnit().getCode());
        assertEquals("usd", screen.getTargetUnit().getCode());
        converter.findViewById(R.id.btn_swap_unit).performClick();
        ConversionCategoriesActivityTest.idle();

        JSONObject rates = new JSONObject(seed); // the server's rates: twice the seed's
        for (java.util.Iterator<String> codes = rates.keys(); codes.hasNext(); ) {
            JSONObject entry = rates.getJSONObject(codes.next());
            // Every rate except USD's is doubled, so a non-USD target's converted value doubles
            // too; for example, 4.6 becomes 9.2.
            if (!entry.getString("code").equals("USD")) entry.put("rate", entry.getDouble("rate") * 2);
        }
        Files.write(served.toPath(), rates.toString().getBytes("UTF-8"));
        // clickMenuItem returns whether the activity handled the item, so this also checks that
        // the refresh item exists.
        assertTrue(Shadows.shadowOf(converter).clickMenuItem(R.id.action_refresh_rates));
        // Polls the cache file for at most 250 × 20 ms until it no longer equals the seed, which
        // shows the refresh has written the new rates.
        for (int i = 0; i < 250 && new String(Files.readAllBytes(cache.toPath()), "UTF-8").equals(seed); i++) {
            Thread.sleep(20);
        }
        // Equals is pressed again so the expression is recomputed with the refreshed rates.
        converter.findViewById(R.id.btn_equals).performClick();
        ConversionCategoriesActivityTest.idle();
        converted = expected(screen, rates.toString());
        assertEquals(converted, ConversionCategoriesActivityTest.shownWhenReady(converter.getWindow().getDecorView(), R.id.display_output, converted));

        // History is opened from the categories list, and its entry's input reads as the
        // expression, the source symbol, to, and the target symbol.
        ConversionCategoriesActivityTest.row(list, "History").performClick();
        Intent history = Shadows.shadowOf(list).getNextStartedActivity();
        HistoryActivity historyScreen = Robolectric.buildActivity(HistoryActivity.class, history).setup().get();
        ConversionCategoriesActivityTest.idle();
        RecyclerView entries = historyScreen.findViewById(R.id.recycler_view);
        // A RecyclerView binds no children until it is measured and laid out, so a fixed 1000 ×
        // 6000 size is forced before child 0 is read.
        entries.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        entries.layout(0, 0, 1000, 6000);
        View entry = entries.getChildAt(0); // the oldest entry is never trimmed
        assertEquals("2+3" + screen.getSourceUnit().getSymbol(converter) + " to " + screen.getTargetUnit().getSymbol(converter),
                ConversionCategoriesActivityTest.shown(entry, R.id.display_input));
        entry.findViewById(R.id.btn_edit).performClick();
        // Robolectric does not pass results between activities by itself, so the history screen's
        // result is fed back to the list by hand.
        Shadows.shadowOf(list).receiveResult(history, Shadows.shadowOf(historyScreen).getResultCode(), Shadows.shadowOf(historyScreen).getResultIntent());
        UnitConverterActivity reopened = Robolectric.buildActivity(UnitConverterActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        ConversionCategoriesActivityTest.idle();
        assertEquals("2+3", ConversionCategoriesActivityTest.shown(reopened.getWindow().getDecorView(), R.id.display_input));
        // The reopened converter keeps the target unit that was chosen before the two swaps.
        assertEquals(target.getCode(), ConversionCategoriesActivityTest.screen(reopened).getTargetUnit().getCode());
    }

    /** The value in every unit of a category that the repository does not hold ends as an empty list. */
    @Test
    public void valueInEveryUnitOfAnUnknownCategoryEndsEmpty() throws Exception {
        ModeScreen main = new ModeScreen().press(R.id.btn_unit_converter);
        UnitConverterActivity converter = ConversionCategoriesActivityTest.openCurrency(ConversionCategoriesActivityTest.openList(main));
        Category gone = new Category();
        gone.setCode("gone");
        // The category's code is only set here, so the repository cannot find it; the source unit
        // is taken from the open USD screen.
        ConversionRunner.run(converter, ExpressionList.fromValue(BigDecimal.ONE), gone,
                ConversionCategoriesActivityTest.screen(converter).getSourceUnit());
        ConversionCategoriesActivityTest.idle();
        View all = converter.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        // Even when no units are found, the progress bar must end hidden.
        assertEquals(View.GONE, all.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(0, ((RecyclerView) all.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
