/*
 * Runs CurrencyRates against a local RatesServer that serves a temporary JSON file, with the
 * server's URL committed to preferences before init. The tests check the built-in rates, that
 * refresh stores the server's rate and refresh time and keeps them across a new init, and that an
 * HTML body or missing file leaves the cached rate. They also check that a file under the storage
 * directory property supplies rates, and that refreshIfStale fetches only when auto update is on
 * and the last refresh is old enough. andWait joins any thread an action starts, so assertions see
 * a finished fetch.
 */
package app.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.floatrates.RatesServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import units.named.NamedUnit;

/** Seed rates, refresh from the rates server stand-in, its fallback and the refresh interval. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyRatesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private RatesServer server;
    private File served;

    @Before
    public void start() throws Exception {
        // Tests rewrite or delete this file to change what the server answers.
        served = File.createTempFile("rates", ".json");
        server = new RatesServer(0, served);
        // commit() writes synchronously, so the URL is in place before CurrencyRates.init runs.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_currencyRatesUrl", server.url()).commit();
        CurrencyRates.init(context);
    }

    @After
    public void stop() {
        server.stop();
        // System properties are JVM-wide, so clearing this one keeps the storage directory from
        // carrying into later tests.
        System.clearProperty("firebase.storage.dir");
    }

    private static NamedUnit currency(String code) {
        // Only the label is set, to the currency code.
        NamedUnit unit = new NamedUnit();
        unit.setLabel(code);
        return unit;
    }

    private static String usdToEur(String amount) {
        // Normalises the amount, for example 90.00 becomes "90".
        return CurrencyRates.convert(new BigDecimal(amount), currency("USD"), currency("EUR")).stripTrailingZeros().toPlainString();
    }

    private static String rates(String eur) {
        // The served body holds only the EUR rate; with "0.9", 100 USD converts to 90 EUR.
        return "{\"eur\":{\"code\":\"EUR\",\"alphaCode\":\"EUR\",\"numericCode\":\"978\",\"rate\":" + eur + ",\"date\":\"Tue, 15 Dec 2026\"}}";
    }

    /** Runs the action and waits for the background fetch that it starts, if any. */
    private static void andWait(Runnable action) throws InterruptedException {
        // Snapshots the live threads before the action, then joins each thread that appeared
        // since, waiting up to 10 s for each.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        action.run();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread)) thread.join(10000);
        }
    }

    private void refresh() throws InterruptedException {
        andWait(() -> CurrencyRates.refresh(context));
    }

    @Test
    public void seedRatesConvertBothWays() {
        // The built-in rate turns 100 USD into 83.38 EUR, and converting 83.38 EUR back gives
        // exactly 100.
        assertEquals("83.38", usdToEur("100"));
        assertEquals("100", CurrencyRates.convert(new BigDecimal("83.38"), currency("EUR"), currency("USD")).stripTrailingZeros().toPlainString());
    }

    @Test
    public void refreshCachesTheServersRatesABadAnswerGoesToTheFallbackOrKeepsThem() throws Exception {
        Files.write(served.toPath(), rates("0.9").getBytes("UTF-8"));
        refresh();
        assertEquals("90", usdToEur("100"));
        // The refresh time is stored in milliseconds, so any value above 0 shows it was written.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getLong("last_time_refresh_currency", 0) > 0);
        CurrencyRates.init(context); // a restart keeps the cache
        assertEquals("90", usdToEur("100"));

        Files.write(served.toPath(), "<html>busy</html>".getBytes("UTF-8"));
        refresh();
        // An HTML body is not accepted as rates, and the cached 90 stays.
        assertEquals("90", usdToEur("100"));
        served.delete(); // 404
        refresh();
        assertEquals("90", usdToEur("100"));

        File bucket = Files.createTempDirectory("storage").toFile();
        new File(bucket, "unit_converter").mkdirs();
        Files.write(new File(bucket, "unit_converter/currency.json").toPath(), rates("0.95").getBytes("UTF-8"));
        // The server now answers 404, so the 0.95 in the unit_converter/currency.json file under
        // this directory becomes the rate, and 100 USD gives 95.
        System.setProperty("firebase.storage.dir", bucket.getPath());
        refresh();
        assertEquals("95", usdToEur("100"));
    }

    @Test
    public void autoRefreshOnlyWhenOnAndStale() throws Exception {
        Files.write(served.toPath(), rates("0.9").getBytes("UTF-8"));
        long now = System.currentTimeMillis();
        // Eleven hours after the last refresh, no fetch happens and the built-in 83.38 stays.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("last_time_refresh_currency", now - 11 * 3600 * 1000L).commit();
        andWait(() -> CurrencyRates.refreshIfStale(context));
        assertEquals("83.38", usdToEur("100"));
        // Thirteen hours old but with auto update off, there is still no fetch.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("last_time_refresh_currency", now - 13 * 3600 * 1000L)
                .putBoolean("pref_autoUpdateCurrency", false).commit();
        andWait(() -> CurrencyRates.refreshIfStale(context));
        assertEquals("83.38", usdToEur("100"));
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_autoUpdateCurrency", true).commit();
        // Stale and with auto update on, the fetch runs and the served 0.9 gives 90.
        andWait(() -> CurrencyRates.refreshIfStale(context));
        assertEquals("90", usdToEur("100"));
    }
}
