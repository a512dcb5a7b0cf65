package app.currency;

import android.content.Context;

import app.feedback.NetworkUtils;
import app.currency.error.ConversionException;
import app.settings.prefs.PreferenceHelper;

import java.util.Map;

/**
 * Maps currency code to unit. The map is loaded lazily on first access through getRate or
 * getRates.
 */
public abstract class CurrencyProvider {
    Map<String, CurrencyUnit> rates;

    /**
     * Throws ConversionException with NO_CURRENCY for a code that is not in the map.
     */
    String getRate(String uiName) {
        if (rates == null) {
            load();
        }
        CurrencyUnit currencyUnit = rates.get(uiName);
        if (currencyUnit == null) {
            throw new ConversionException(ConversionException.ErrorCodes.NO_CURRENCY);
        } else {
            return currencyUnit.getRate();
        }
    }

    Map<String, CurrencyUnit> getRates() {
        if (rates == null) {
            load();
        }
        return rates;
    }

    public abstract void load();

    public abstract void fetch(final Context context);

    public abstract long lastRefreshTime(Context context);

    /**
     * The interval preference is in hours, default "12", so 12 * 60 * 60 * 1000 = 43,200,000 ms. A
     * non-numeric value throws NumberFormatException.
     */
    void refreshIfStale(Context context) {
        long timeCurrent = System.currentTimeMillis();
        long timeLastRefresh = lastRefreshTime(context);

        String defaultHour = "12";
        long stale = Long.valueOf(PreferenceHelper.getStringOrDefault(context,
                "pref_currencyRefreshInterval", defaultHour)) * 60 * 60 * 1000; // in ms

        if (!PreferenceHelper.getBoolean2(context, "pref_autoUpdateCurrency", true)) {
            return;
        }
        // A clock earlier than the last refresh also counts as stale.
        if (timeCurrent - timeLastRefresh > stale || timeCurrent < timeLastRefresh) {
            // With no network nothing is fetched, and the check simply runs again on the next
            // call.
            if (NetworkUtils.isNetworkConnected(context)) {
                fetch(context);
            }
        }
    }

    private IllegalStateException findState() {
        return null;
    }

    public StackTraceElement getTraceElement() {
        return null;
    }

    protected Class getTypeClass() {
        return null;
    }

    protected Number getNumber() {
        return null;
    }
}
