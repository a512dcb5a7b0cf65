package app.currency;

import android.content.Context;

import com.soltavik.calc.graph.R;
import com.soltavik.common.io.StreamUtils;

import app.currency.error.ConversionException;
import app.units3.NumberUtils;
import units.named.NamedUnit;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Set;

/**
 * Static entry point for currency conversion. init must run first, because cacheFile stays null
 * until then and every read of the cache depends on it.
 */
public class CurrencyRates {
    private static final String cacheFileName = "currency_cached.json";
    final static String currencyDir = "currency";
    final static String cacheKey = "key_currency_cached";

    static File cacheFile;

    protected CharSequence label;
    protected IllegalStateException error;
    private CharSequence text;

    /**
     * Reads the whole cache file as text. Throws if init has not set cacheFile or the file cannot
     * be opened.
     */
    static String readCache() throws IOException {
        FileInputStream reader = new FileInputStream(cacheFile);
        String content = StreamUtils.readString(reader);
        reader.close();
        return content;
    }

    /**
     * Identical units skip the rate lookup entirely and return the amount unchanged, apart from
     * the zero normalisation at the end.
     */
    public static BigDecimal convert(BigDecimal fromAmount, NamedUnit fromUnit, NamedUnit toUnit) {
        if (!fromUnit.equals(toUnit)) {
            String fromRate = provider().getRate(fromUnit.buffer());
            String toRate = provider().getRate(toUnit.buffer());
            // An unknown code already throws NO_CURRENCY inside getRate; a rate that is present
            // but not numeric ends up here as GENERIC.
            if (!NumberUtils.isNumeric(fromRate) || !NumberUtils.isNumeric(toRate)) {
                throw new ConversionException(ConversionException.ErrorCodes.GENERIC);
            }
            BigDecimal rate1 = new BigDecimal(fromRate);
            BigDecimal rate2 = new BigDecimal(toRate);
            // A zero rate is reported as a missing currency, which also keeps a zero rate out of
            // the divide step.
            if (BigDecimal.ZERO.compareTo(rate1) == 0 || BigDecimal.ZERO.compareTo(rate2) == 0) {
                throw new ConversionException(ConversionException.ErrorCodes.NO_CURRENCY);
            }
            BigDecimal base = fromUnit.divide(fromAmount, rate1);
            fromAmount = toUnit.multiply(base, rate2);
        }
        // Any zero result, whatever its scale (0.00, 0E-10), comes back as plain BigDecimal.ZERO,
        // since compareTo ignores scale.
        return BigDecimal.ZERO.compareTo(fromAmount) == 0 ? BigDecimal.ZERO : fromAmount;
    }

    /**
     * Builds a new provider on every call, so nothing loaded is kept between calls and each lookup
     * rereads the cache file.
     */
    private static CurrencyProvider provider() {
        return new FloatRatesProvider();
    }

    /**
     * Must run before any conversion: it points cacheFile into the app's files directory and then
     * seeds it.
     */
    public static void init(Context context) {
        cacheFile = new File(context.getFilesDir(), currencyDir + "/" + cacheFileName);
        seedCache(context);
    }

    public static void refresh(Context context) {
        provider().fetch(context);
    }

    public static void refreshIfStale(Context context) {
        provider().refreshIfStale(context);
    }

    /**
     * context is not used; the codes come from a freshly loaded provider.
     */
    public static Set<String> getCurrencyCodes(Context context) {
        return provider().getRates().keySet();
    }

    /**
     * Copies the bundled raw resource into the cache when the file is absent, empty or unreadable.
     * A non-empty cache is left alone.
     */
    private static void seedCache(Context context) {
        if (cacheFile == null) {
            throw new RuntimeException("initData not called");
        }

        boolean shouldCache;
        if (cacheFile.exists()) {
            try {
                FileInputStream reader = new FileInputStream(CurrencyRates.cacheFile);
                shouldCache = StreamUtils.readString(reader).isEmpty();
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
                shouldCache = true;
            }
        } else {
            shouldCache = true;
        }

        if (shouldCache) {
            try {
                InputStream reader = context.getResources().openRawResource(R.raw.usd);
                String data = StreamUtils.readString(reader);
                reader.close();
                // Failures are printed and dropped, leaving the cache as it was.
                StreamUtils.writeString(cacheFile, data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
