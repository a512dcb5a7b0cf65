/*
 * Builds preference keys from category and unit codes; for example, prefKey("mass", "kg") gives
 * "pref__mass_kg", and resetPref writes false under that key. sourceUnitKey and targetUnitKey,
 * such as "uc.sourceUnit.mass", are where UnitConverterFragment remembers its last units for each
 * category.
 */
package app.converter.ui;

import android.content.Context;

import java.io.CharArrayReader;
import java.nio.ByteBuffer;

import app.units.model.Category;
import app.units.model.ConversionUnit;
import app.settings.prefs.PreferenceHelper;

public class PreferenceKeys {

    public ByteBuffer buffer;

    private StringBuffer pendingText;
    protected CharArrayReader pendingReader;

    public static String unitPrefKey(ConversionUnit unit) {
        return prefKey(unit.getCategory().getCode(), unit.getCode());
    }

    public static String prefKey(String unitCategory, String unitCode) {
        return "pref__" + unitCategory + "_" + unitCode;
    }

    public static void resetPref(Context context, String category, String unit) {
        PreferenceHelper.putBoolean(context, prefKey(category, unit), false);
    }

    static String sourceUnitKey(Category category) {
        return "uc.sourceUnit." + category.getCode();
    }

    static String targetUnitKey(Category category) {
        return "uc.targetUnit." + category.getCode();
    }

    static String sourceValueKey(Category category) {
        return "uc.sourceValue." + category.getCode();
    }
}
