/*
 * Stores the calculator's display, input, format, graph and evaluation settings in Android shared
 * preferences, with most keys taken from string resources. Readers go through getBooleanPref,
 * getStringPref and readInt. These return the caller's default when the stored value has another
 * type or cannot be parsed, instead of throwing. Choice settings such as angle unit, bit width and
 * complex output are written as resource strings or number strings and mapped back, and one fixed
 * case takes any value that is not recognized. Writes use apply, either on the editor kept since
 * construction or on a fresh one per call, and initDefaults seeds values from the preference XML
 * files.
 */
package app.calc.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import expr.bitops.BitCalculator;
import app.evaluate.config.AngleUnit;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.config.OutputFormat;
import calc.numberformat.NumberStyle;
import app.fonts.FontLoader;
import app.graph.theme.ColorScheme;
import app.graph.theme.DarkColorScheme;
import app.graph.theme.LightColorScheme;
import com.soltavik.calc.graph.R;
import com.soltavik.common.utils.ConnectionUtils;
import com.soltavik.common.utils.KeyedStringUtils;
import com.soltavik.common.utils.MessageUtils;

/**
 * Reads and writes the calculator settings in the default shared preferences.
 */
public class PreferenceSettings implements SettingsContract, GraphSettings {

    /**
     * Display font bounds, passed through MessageUtils.scaled before getDisplayFontSize clamps a
     * stored size between them.
     */
    public static final int MIN_DISPLAY_FONT_SIZE = 15;
    public static final int MAX_DISPLAY_FONT_SIZE = 100;

    /**
     * The key font size is a multiplier kept within 0.3 to 3 by getKeyFontSize; 1 is used when
     * nothing is stored.
     */
    public static final float MIN_KEY_FONT_SIZE = 0.3f;
    public static final float MAX_KEY_FONT_SIZE = 3f;
    /**
     * Upper bound that setPrecision clamps to, and the fallback for each precision read that finds
     * nothing or fails.
     */
    public static final int DEFAULT_PRECISION = 10;
    private static final float DEFAULT_KEY_FONT_SIZE = 1f;
    /**
     * Returned by getPercentCalculateType when the stored percent mode equals the rpn resource
     * string; any other value yields 0.
     */
    public static final int PERCENT_RPN_RESULT = 1;
    private static final String EMPTY_STRING = "";
    private final Context context;
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    /**
     * One editor is created here and kept for the object's life; the setters that use it call
     * apply each time, so their edits are written asynchronously.
     */
    @SuppressLint("CommitPrefEdits")
    public PreferenceSettings(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = prefs.edit();
    }

    /**
     * Int settings may be held as ints or as numeric strings, as setPrecision writes them. getInt
     * throws on a string, so the string is parsed instead. Example: a stored "12" gives 12, while
     * a stored "abc" fails both reads and gives def.
     */
    private int readInt(String resId, int def) {
        try {
            return prefs.getInt(resId, def);
        } catch (Exception e) {
            try {
                return Integer.parseInt(prefs.getString(resId, String.valueOf(def)));
            } catch (Exception e1) {
                return def;
            }
        }
    }

    public static PreferenceSettings create(Context context) {
        return new PreferenceSettings(context);
    }

    /**
     * With always true, every stored setting is cleared first and readAgain is passed as true, so
     * each file's defaults are written again. Each setDefaultValues call has its own try, so a
     * ClassCastException from one file does not stop the later ones.
     */
    public static void initDefaults(Context context, boolean always) {
        if (always) PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
        try { PreferenceManager.setDefaultValues(context, R.xml.preferences_display, always); } catch(ClassCastException ignored) {}
        try { PreferenceManager.setDefaultValues(context, R.xml.bycbzhbzfj_hvevxwlayemieppfbypyy_xy_qtpfojsctlueoqurl, always); } catch(ClassCastException ignored) {}
        try { PreferenceManager.setDefaultValues(context, R.xml.uwwifiqxazwcrcayrjxtwxtrgmghfoyavi_keolnnnnxzproewkbu, always); } catch(ClassCastException ignored) {}
        try { PreferenceManager.setDefaultValues(context, R.xml.preferences_format, always); } catch(ClassCastException ignored) {}
        try { PreferenceManager.setDefaultValues(context, R.xml.zygmlimoqkrevykzczgomewqbrlwql_hqmeciilnihppgbewypdpr, always); } catch(ClassCastException ignored) {}
        try { PreferenceManager.setDefaultValues(context, R.xml.prefercences_ruler, always); } catch(ClassCastException ignored) {}
        try { PreferenceManager.setDefaultValues(context, R.xml.tr_aprxhaimzketsebyhvuxavnwokhnjdrquvlzuuyrmhwhysarx_, always); } catch(ClassCastException ignored) {}
        try { PreferenceManager.setDefaultValues(context, R.xml.preference_editor, always); } catch(ClassCastException ignored) {}
        try { PreferenceManager.setDefaultValues(context, R.xml.preferences_graph, always); } catch(ClassCastException ignored) {}

    }

    /**
     * Pixel size of the default_display_text_size dimension, used as getDisplayFontSize's default
     * before clamping.
     */
    private float getDefaultTextSize() {
        return context.getResources().getDimensionPixelSize(R.dimen.default_display_text_size);
    }

    private String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * Maps a stored separator option to its character. The none option, and any value matching
     * none of the five resource strings, give null. Example: with isDecimalPoint true, both the
     * point and comma options return ','.
     */
    private Character parseThousandSeparator(String value) {
        if (value.equals(getString(R.string.value_thousand_sep_none))) {
            return null;
        }
        // point and comma both mean the character that is not the decimal separator
        if (value.equals(getString(R.string.value_thousand_sep_point)) || value.equals(getString(R.string.value_thousand_sep_comma))) {
            if (isDecimalPoint()) return ',';
            return '.';
        }
        if (value.equals(getString(R.string.value_thousand_sep_space))) {
            return ' ';
        }
        if (value.equals(getString(R.string.value_thousand_sep_apostrophe))) {
            return '\'';
        }
        return null;
    }

    @Override
    public boolean isCalculateExpExactly() {
        return getBooleanPref(getString(R.string.pref_key_calculate_exp_exactly), false);
    }

    @Override
    public boolean isRelaxedSyntax() {
        return getBooleanPref(getString(R.string.pref_key_programming_relaxed_syntax), true);
    }

    @Override
    public boolean isKeyboardScroll() {
        return getBooleanPref(getString(R.string.key_keyboard_scroll), true);
    }

    @Override
    public boolean isPageScroll() {
        return getBooleanPref(getString(R.string.key_page_scroll), false);
    }

    @Override
    public boolean isVibrate() {
        return getBooleanPref(getString(R.string.key_vibrate), true);
    }

    @Override
    public boolean isPlaySound() {
        return getBooleanPref(getString(R.string.key_play_sound), true);
    }

    public boolean isShowStatusBar() {
        return getBooleanPref(getString(R.string.key_show_status_bar), false);
    }

    public boolean isShowNavigationBar() {
        return getBooleanPref(getString(R.string.pref_key_show_navigation_bar), true);
    }

    /**
     * Clamps on read: a stored 5.0 returns 3.0, and 0.1 returns 0.3.
     */
    public float getKeyFontSize() {
        String key = getString(R.string.key_key_font_size);
        return Math.min(MAX_KEY_FONT_SIZE, Math.max(MIN_KEY_FONT_SIZE, prefs.getFloat(key, DEFAULT_KEY_FONT_SIZE)));
    }

    public int getVibrateStrength() {
        // Defaults to 30 and accepts either int or numeric-string storage through readInt.
        return readInt(getString(R.string.key_vibrate_strength), 30);
    }

    public boolean isDefaultKeyboardSize() {
        // Read under a literal key rather than a resource string, so any writer of this setting
        // must use the same literal.
        return getBooleanPref("use_default_keyboard_size", true);
    }

    /**
     * The stored path is compared with the bundled click sound ignoring case. A different path is
     * returned only while ConnectionUtils.isConnected reports true; with nothing stored, the
     * bundled path is returned.
     */
    public String getSoundPath() {
        String value = getStringPref(getString(R.string.key_sound_path), "sounds/multimedia_button_click_030.mp3");
        // a custom sound falls back to the bundled default when the check fails
        if (!value.equalsIgnoreCase("sounds/multimedia_button_click_030.mp3") && !ConnectionUtils.isConnected(context)) {
            return "sounds/multimedia_button_click_030.mp3";
        }
        return value;
    }

    /**
     * Returns the editor created in the constructor; puts made on it are written only after apply
     * or commit.
     */
    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    @Override
    public boolean isMultiLinesDisplay() {
        return getBooleanPref(getString(R.string.pref_key_multi_lines_display), false);
    }

    /**
     * @return true when the display starts empty instead of showing the last input and result
     */
    public boolean isRestoreDisabled() {
        return getBooleanPref(getString(R.string.pref_key_disable_restore), false);
    }

    @Override
    public boolean isDecimalClearScreen() {
        return getBooleanPref(getString(R.string.key_decimal_clear_screen), false);
    }

    @Override
    public int getDisplayFontSize() {
        // The default is the dimension's pixel size truncated to an int. The result is clamped
        // between the scaled minimum and maximum, so an out-of-range stored size is pulled back to
        // the nearer bound.
        int size = readInt(getString(R.string.key_display_font_size), (int) getDefaultTextSize());
        return Math.min(MessageUtils.scaled(context, MAX_DISPLAY_FONT_SIZE), Math.max(MessageUtils.scaled(context, MIN_DISPLAY_FONT_SIZE), size));
    }

    @Override
    public Typeface getTypeface() {
        // Loads by the name getFontName resolves, so that method's fallbacks decide the typeface
        // too.
        String typefaceName = getFontName();
        return FontLoader.loadTypeface(context, typefaceName);
    }

    @Override
    public boolean isBlinkCursor() {
        return getBooleanPref(getString(R.string.key_blink_cursor), true);
    }

    @Override
    public String getDivisionSign() {
        String divide = getString(R.string.keyboard_operator_divide);
        String value = getStringPref(getString(R.string.pref_key_division_sign), divide);
        // An empty stored sign falls back to the divide key's label, the same as a missing one.
        if (value.isEmpty()) return divide;
        return value;
    }

    @Override
    public boolean isShowCalculatorToolbar() {
        return getBooleanPref(getString(R.string.pref_key_show_calculator_toolbar), true);
    }

    /**
     * @return the stored font name, or the default font when none is stored or it may not be used
     */
    public String getFontName() {
        String defaultValue = context.getString(R.string.default_font);
        // An empty default_font resource is replaced by monospace.
        if (defaultValue.isEmpty()) {
            defaultValue = "monospace";
        }
        String savedFont = prefs.getString(EMPTY_STRING, null);
        // A null or empty stored value leaves the default in place.
        if (savedFont != null && !savedFont.isEmpty()) {
            savedFont = KeyedStringUtils.decode(savedFont, EMPTY_STRING);
            // The decoded name replaces the default when ConnectionUtils.isConnected is true or
            // FontLoader.isFontAvailable is false; otherwise the default is returned.
            boolean connected = ConnectionUtils.isConnected(context);
            boolean installed = FontLoader.isFontAvailable(context, savedFont);
            if (connected || !installed) {
                defaultValue = savedFont;
            }
        }
        return defaultValue;
    }

    /**
     * The graph angle range is fixed from -π to π, one full turn, and is not read from
     * preferences.
     */
    @Override
    public double getMinAngleRadian() {
        return -Math.PI;
    }

    @Override
    public double getMaxAngleRadian() {
        return Math.PI;
    }

    /**
     * The axis range is fixed at -20 to 20, whatever is stored.
     */
    @Override
    public double getMinAxisValue() {
        return -20;
    }


    @Override
    public double getMaxAxisValue() {
        return 20;
    }

    @Override
    public boolean isCoordinateCartesian() {
        // Cartesian is also the default, so this is true until a different coordinate value is
        // saved.
        String cartesian = getString(R.string.graph_cartesian_coordinate_value);
        String coordinate = getStringPref(getString(R.string.pref_graph_coordinate), cartesian);
        return coordinate.equals(cartesian);
    }

    @Override
    public NumberStyle getDecimalFormatType() {
        // The style is stored as its enum ordinal, so reordering NumberStyle changes what saved
        // values mean. A stored number outside 0 to values().length - 1 throws
        // ArrayIndexOutOfBoundsException.
        int position = readInt(getString(R.string.key_pref_decimal_format_type), NumberStyle.NORMAL.ordinal());
        return NumberStyle.values()[position];
    }

    /**
     * Like getStringPref, but takes the key as a resource id; a value stored under another type
     * yields defValue.
     */
    public String getStringByRes(int key, String defValue) {
        try {
            return prefs.getString(context.getString(key), defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    /**
     * Stores the raw value; getKeyFontSize applies the bounds only when reading.
     */
    public void setKeyFontSize(float value) {
        String key = getString(R.string.key_key_font_size);
        editor.putFloat(key, value).apply();
    }

    @Override
    public void setDisplayFontSize(int value) {
        String key = getString(R.string.key_display_font_size);
        editor.putInt(key, value).apply();
    }


    @Override
    public void setBitWidth(BitCalculator.BitWidth bitWidth) {
        // Widths are saved as the decimal strings that getBitSize matches. A width outside the
        // four cases returns without writing anything.
        String key;
        String value;
        switch (bitWidth) {
            case BIT_8:
                key = getString(R.string.pref_key_bit_size);
                value = "8";
                break;
            case BIT_16:
                key = getString(R.string.pref_key_bit_size);
                value = "16";
                break;
            case BIT_32:
                key = getString(R.string.pref_key_bit_size);
                value = "32";
                break;
            case BIT_64:
                key = getString(R.string.pref_key_bit_size);
                value = "64";
                break;
            default:
                return;
        }
        putStringPref(key, value);
    }

    @Override
    public void setAngleUnit(AngleUnit unit) {
        // Writes the resource string that getAngleUnit compares against; an unlisted unit writes
        // nothing.
        String key;
        String value;
        switch (unit) {
            case DEGREE:
                key = getString(R.string.pref_key_angle_unit);
                value = getString(R.string.value_angle_mode_degree);
                break;
            case RADIAN:
                key = getString(R.string.pref_key_angle_unit);
                value = getString(R.string.value_angle_mode_radian);
                break;
            case GRADIAN:
                key = getString(R.string.pref_key_angle_unit);
                value = getString(R.string.value_angle_mode_gradian);
                break;
            default:
                return;
        }
        putStringPref(key, value);
    }


    @Override
    public void setComplexOutput(OutputFormat format) {
        // Every format other than POLAR_COORDINATES is stored as the complex value, which matches
        // getComplexOutput's fallback.
        String key = getString(R.string.key_def_output_complex);
        int valueRes;
        switch (format) {
            case POLAR_COORDINATES:
                valueRes = R.string.value_complex_output_polar;
                break;
            default:
                valueRes = R.string.value_complex_output_complex;
                break;
        }
        putValuePref(key, getString(valueRes));
    }

    @Override
    public void setDecimalFormatType(NumberStyle numberStyle) {
        String formatType = getString(R.string.key_pref_decimal_format_type);
        // Written as an int ordinal that getDecimalFormatType uses to index NumberStyle.values().
        editor.putInt(formatType, numberStyle.ordinal()).apply();
    }

    @Override
    public void setPrecision(NumberStyle numberStyle, int precision) {
        // Clamped to 1 to DEFAULT_PRECISION before the style is checked, so 15 becomes 10 and 0
        // becomes 1. NORMAL stores nothing, and ENG and ENG_SI share one key. The value is saved
        // as a string, which readInt parses through its fallback.
        int value = Math.max(1, Math.min(precision, DEFAULT_PRECISION));

        String key;
        switch (numberStyle) {
            case NORMAL:
                return;
            case FIXED:
                key = getString(R.string.key_precision_fix_mode);
                break;
            case SCI:
                key = getString(R.string.key_precision_science_mode);
                break;
            case ENG:
            case ENG_SI:
                key = getString(R.string.key_precision_eng_mode);
                break;
            default:
                return;
        }
        putValuePref(key, value);
    }

    @Override
    public void setThousandSeparator(String s) {
        putStringPref(getString(R.string.key_pref_thousand_separator), s);
    }

    /**
     * Stores value.toString(), so value must be non-null. Like the two helpers below, it opens a
     * fresh editor instead of using the shared one.
     */
    public void putValuePref(String key, Object value) {
        prefs.edit().putString(key, value.toString()).apply();
    }

    public void putStringPref(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBooleanPref(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public void setInstantResult(boolean b) {
        putBooleanPref(getString(R.string.key_instant_result), b);
    }

    @Override
    public boolean isGraphShowAxes() {
        return getBooleanPref(getString(R.string.pref_key_graph_show_axes), true);
    }

    @Override
    public boolean isGraphShowGrid() {
        return getBooleanPref(getString(R.string.pref_key_graph_show_grid), true);
    }

    @Override
    public boolean isGraphShowLabel() {
        return getBooleanPref(getString(R.string.pref_key_graph_show_label), true);
    }

    @Override
    public ColorScheme getGraphTheme() {
        boolean lightTheme = getBooleanPref(getString(R.string.pref_key_graph_light_theme), true);
        // Light is the default, and a new scheme instance is built on each call.
        return lightTheme ? new LightColorScheme() : new DarkColorScheme();
    }

    /**
     * for eng precision
     */
    @Override
    public int getEngPrecision() {
        // Parses the string form only. An int stored under this key makes getString throw, and the
        // catch returns DEFAULT_PRECISION, as it does for a non-numeric string.
        String precision = getString(R.string.key_precision_eng_mode);
        try {
            return Integer.parseInt(prefs.getString(precision, String.valueOf(DEFAULT_PRECISION)));
        } catch (Exception e) {
            return DEFAULT_PRECISION;
        }
    }


    public int getPrecisionFor(NumberStyle style) {
        try {
            // NORMAL always reports 30 digits, and ENG and ENG_SI read the same key. A null style
            // makes the switch throw NullPointerException, which the catch turns into
            // DEFAULT_PRECISION.
            switch (style) {
                case SCI:
                    return readInt(getString(R.string.key_precision_science_mode), DEFAULT_PRECISION);
                case ENG:
                case ENG_SI:
                    return readInt(getString(R.string.key_precision_eng_mode), DEFAULT_PRECISION);
                case FIXED:
                    return readInt(getString(R.string.key_precision_fix_mode), DEFAULT_PRECISION);
                case NORMAL:
                    return 30;
            }
            return DEFAULT_PRECISION;
        } catch (Exception e) {
            return DEFAULT_PRECISION;
        }
    }

    /**
     * Returns defValue instead of failing when the key holds a value that is not a string.
     */
    public String getStringPref(String key, String defValue) {
        try {
            return prefs.getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Override
    public void setDecimalSeparator(String s) {
        String key = getString(R.string.key_decimal_separator);
        putStringPref(key, s);
    }

    @Override
    public void setFractionOutput(boolean fraction) {
        // Uses the shared editor; the two resource strings are the values isFractionOutput
        // compares against.
        if (fraction) {
            editor.putString(getString(R.string.key_fraction), getString(R.string.output_fraction_value)).apply();
        } else {
            editor.putString(getString(R.string.key_fraction), getString(R.string.output_decimal_value)).apply();
        }
    }

    /**
     * Returns defValue instead of failing when the key holds a value that is not a boolean.
     */
    public boolean getBooleanPref(String key, boolean defValue) {
        try {
            return prefs.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    /**
     * for fix precision
     */
    @Override
    public int getFixPrecision() {
        try {
            // Goes through readInt, so both int and numeric-string storage work, unlike
            // getEngPrecision and getSciPrecision.
            return readInt(getString(R.string.key_precision_fix_mode), DEFAULT_PRECISION);
        } catch (Exception e) {
            return DEFAULT_PRECISION;
        }
    }

    @Override
    public void setThousandthSeparator(String s) {
        putStringPref(getString(R.string.key_pref_thousandth_separator), s);
    }

    /**
     * for sci precision
     */
    @Override
    public int getSciPrecision() {
        try {
            return Integer.parseInt(prefs.getString(getString(R.string.key_precision_science_mode), String.valueOf(DEFAULT_PRECISION)));
        } catch (Exception e) {
            return DEFAULT_PRECISION;
        }
    }

    @Override
    public void setLastExpression(String expression) {
        // The expression is encoded with KeyedStringUtils before it is stored.
        editor.putString(EMPTY_STRING, KeyedStringUtils.encode(expression, EMPTY_STRING)).apply();
    }

    @Override
    public boolean isDecimalPoint() {
        // The separator is an option index: 0, or nothing stored, means a point, and any other
        // number means a comma. setDecimalSeparator stores a string, so "1" is parsed to 1 and
        // gives false, while a non-numeric string falls back to 0.
        int position = readInt(getString(R.string.key_decimal_separator), 0);
        return position == 0;
    }

    @Override
    public Character getThousandSeparator() {
        // Both separator getters go through parseThousandSeparator, so their characters change
        // whenever the decimal separator does.
        String value = getStringPref(getString(R.string.key_pref_thousand_separator), EMPTY_STRING);
        return parseThousandSeparator(value);
    }

    @Override
    public Character getThousandthSeparator() {
        String value = getStringPref(getString(R.string.key_pref_thousandth_separator), EMPTY_STRING);
        return parseThousandSeparator(value);
    }

    @Override
    public boolean isIndianDigitGrouping() {
        return getBooleanPref(getString(R.string.pref_key_use_indian_digit_grouping_style), false);
    }

    @Override
    public char getDecimalSeparatorChar() {
        // Derived from isDecimalPoint rather than stored on its own.
        return isDecimalPoint() ? '.' : ',';
    }


    public SharedPreferences getPreferences() {
        return prefs;
    }

    @Override
    public boolean isInstantResult() {
        return getBooleanPref(getString(R.string.key_instant_result), true);
    }

    @Override
    public boolean isHistorySort() {
        return getBooleanPref(getString(R.string.key_pref_history_sort), true);
    }

    @Override
    public boolean isScreenOn() {
        return getBooleanPref(getString(R.string.key_screen_on), true);
    }

    @Override
    public boolean isAutoAddZero() {
        return getBooleanPref(getString(R.string.key_pref_auto_add_zero), true);
    }

    @Override
    public boolean isAutoAddCloseBracket() {
        return getBooleanPref(getString(R.string.key_pref_auto_add_close_bracket), false);
    }

    @Override
    public boolean isAutoRemoveUnnecessaryOp() {
        return getBooleanPref(getString(R.string.key_pref_auto_remove_unnecessary_op), true);
    }

    @Override
    public boolean isAutoAddMultiplyBeforeFraction() {
        return getBooleanPref(getString(R.string.pref_key_auto_add_multiply_before_fraction), true);
    }

    @Override
    public boolean isFractionOutput() {
        // The fraction value is also the default, so this stays true until the decimal choice is
        // saved.
        String value = getString(R.string.output_fraction_value);
        return getStringPref(getString(R.string.key_fraction), value)
                .equals(value);
    }

    @Override
    public AngleUnit getAngleUnit() {
        // Degree is the default. Any stored string other than the degree or radian value yields
        // GRADIAN.
        String value = getStringPref(getString(R.string.pref_key_angle_unit), getString(R.string.value_angle_mode_degree));
        if (getString(R.string.value_angle_mode_degree).equals(value)) {
            return AngleUnit.DEGREE;
        }
        if (getString(R.string.value_angle_mode_radian).equals(value)) {
            return AngleUnit.RADIAN;
        }

        return AngleUnit.GRADIAN;

    }

    @Override
    public OutputFormat getComplexOutput() {
        // Only the polar value selects polar output; every other string, known or not, gives
        // COMPLEX.
        String key = getStringPref(getString(R.string.key_def_output_complex), getString(R.string.value_complex_output_complex));
        if (getString(R.string.value_complex_output_polar).equals(key)) {
            return OutputFormat.POLAR_COORDINATES;
        }
        return OutputFormat.COMPLEX;
    }

    @Override
    public boolean isAutoDetectDms() {
        return getBooleanPref(getString(R.string.pref_key_auto_detect_dms), true);
    }

    @Override
    public boolean isImplicitMultiplication() {
        return getBooleanPref(getString(R.string.pref_key_implicit_multiplication), true);
    }

    @Override
    @EvaluateConfig.Precision
    public int getPercentCalculateType() {
        String value = getString(R.string.pref_key_percent_calculate_type);
        String rpn = getString(R.string.percent_calculate_type_rpn_value);
        // With nothing stored, the rpn value is the default, so PERCENT_RPN_RESULT is returned.
        if (getStringPref(value, rpn).equals(rpn)) {
            return PERCENT_RPN_RESULT;
        }
        return 0;
    }

    @Override
    public BitCalculator.BitWidth getBitSize() {
        // Defaults to "32"; any string other than "8", "16" or "32" maps to BIT_64.
        String stringPref = getStringPref(getString(R.string.pref_key_bit_size), "32");
        switch (stringPref) {
            case "8":
                return BitCalculator.BitWidth.BIT_8;
            case "16":
                return BitCalculator.BitWidth.BIT_16;
            case "32":
                return BitCalculator.BitWidth.BIT_32;
            default:
                return BitCalculator.BitWidth.BIT_64;
        }
    }

    @Override
    public boolean isTableUseGx() {
        return getBooleanPref(getString(R.string.pref_key_table_use_gx), true);
    }

    @Override
    public boolean isStatFrequency() {
        return getBooleanPref(getString(R.string.key_pref_stat_frequency), true);
    }


}
