package app.currency;

import android.content.Context;

import app.formula.matrix.json.JsonArray;
import app.formula.matrix.json.JsonException;
import app.formula.matrix.json.JsonObject;
import app.settings.prefs.PreferenceHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Reads rates from the local cache file and refreshes that file from a USD-based daily feed,
 * falling back to a Firebase Storage copy.
 */
public class FloatRatesProvider extends CurrencyProvider {
    private static final String LAST_REFRESH_KEY = "last_time_refresh_currency";
    /** The setting that holds the address of the rates feed. */
    public static final String RATES_URL_KEY = "pref_currencyRatesUrl";

    @Override
    public long lastRefreshTime(Context context) {
        return PreferenceHelper.getLong2(context, LAST_REFRESH_KEY);
    }

    @Override
    public void load() {
        // The map is replaced first. Any failure is only printed, leaving the map empty or holding
        // just what was stored, and missing codes then throw NO_CURRENCY in getRate.
        try {
            rates = new HashMap<>();

            String json = CurrencyRates.readCache();
            ArrayList<CurrencyUnit> conversionUnits = new ArrayList<>();
            JsonObject all = new JsonObject(json);
            // Top-level names only reach each entry. The map is keyed by the entry's own "code"
            // field, so a later duplicate code replaces an earlier one.
            JsonArray allCurrencies = all.names();
            for (int i = 0; i < allCurrencies.length(); i++) {
                JsonObject currencyData = all.getJsonObject(allCurrencies.getString(i));
                String code = currencyData.getString("code");
                String rate = currencyData.getString("rate");
                CurrencyUnit currencyUnit = new CurrencyUnit(code, rate);
                currencyUnit.setDate(currencyData.getString("date"));
                currencyUnit.setNumericCode(currencyData.getString("numericCode"));
                currencyUnit.setAlphaCode(currencyData.getString("alphaCode"));
                conversionUnits.add(currencyUnit);
            }
            for (CurrencyUnit i : conversionUnits) {
                rates.put(i.getCode(), i);
            }
            // Put last so USD always exists with rate 1, replacing any cached USD entry.
            rates.put("USD", new CurrencyUnit("USD", "1"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetch(final Context context) {
        // Runs off the calling thread because findError blocks on the network and on a latch.
        // Failures are only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JsonObject json = findError(PreferenceHelper.getStringOrDefault(context, RATES_URL_KEY,
                            "https://www.floatrates.com/daily/usd.json"));
                    org.apache.commons.io.FileUtils.writeStringToFile(CurrencyRates.cacheFile, json.toString());
                    android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .putLong(LAST_REFRESH_KEY, System.currentTimeMillis()).apply();
                    //currency was refreshed, now load
                    load();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Tries the feed URL first. On any failure it downloads the fallback file and blocks until
     * that task completes or fails, and it rethrows the first error if the fallback yields
     * nothing.
     */
    JsonObject findError(String address) throws IOException, InterruptedException {
        try {
            InputStream is = new URL(address).openStream();
            Charset charset = Charset.forName("UTF-8");
            BufferedReader rd = new BufferedReader(new InputStreamReader(is, charset));
            String jsonString = readAll(rd);
            JsonObject result = new JsonObject(jsonString);
            is.close();
            return result;
        } catch (Exception e) {
            final CountDownLatch cdl = new CountDownLatch(1);
            final JsonObject[] ret = new JsonObject[1];
            final File file = File.createTempFile("currency", "json");
            FirebaseStorage.getInstance()
                    .getReference().child("unit_converter")
                    .child("currency.json")
                    .getFile(file)
                    .addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                            try {
                                ret[0] = new JsonObject(readAll(new FileReader(file)));
                                file.delete();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            } catch (JsonException ex) {
                                ex.printStackTrace();
                            }
                            // Counted down on every path, including parse failure, so await
                            // returns once the task ends.
                            cdl.countDown();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            cdl.countDown();
                        }
                    });

            // There is no timeout: this waits for as long as the storage task stays pending.
            cdl.await();
            if (ret[0] == null) {
                throw e;
            }
            return ret[0];
        }
    }

    protected FileReader reader;

    /**
     * Reads one char at a time until end of stream. Closing the reader is left to the caller.
     */
    private String readAll(Reader rd) throws IOException {
        StringBuilder sb = new StringBuilder();
        int cp;
        while ((cp = rd.read()) != -1) {
            sb.append((char) cp);
        }
        return sb.toString();
    }

    private Float getRateValue() {
        return null;
    }

    protected Boolean isReady() {
        return null;
    }

    protected Character getSymbol() {
        return null;
    }

    protected ExceptionInInitializerError createInitError() {
        return null;
    }
}
