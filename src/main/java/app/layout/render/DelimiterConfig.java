/*
 * Holds the number-related drawing symbols as immutable values, built either directly or from the
 * current PreferenceSettings. Renderers read them through the getters; none of the values can
 * change after construction.
 */
package app.layout.render;

import app.calc.settings.PreferenceSettings;

/**
 * The symbols a formula is drawn with that come from the number settings: the decimal separator,
 * the division sign, the digit group separators before and after the decimal separator, and the
 * Indian grouping switch.
 */
public class DelimiterConfig {
    private final char separator;
    private final String label;
    private final String quote;
    private final String escape;
    private final boolean enabled;

    /**
     * Stores the values as given without checking them, so null group separators and any division
     * sign are accepted.
     */
    public DelimiterConfig(char separator, String label, String quote, String escape, boolean enabled) {
        this.separator = separator;
        this.label = label;
        this.quote = quote;
        this.escape = escape;
        this.enabled = enabled;
    }

    /**
     * Reads the current values of the settings. A group separator that is not set is null, so
     * that part of a number stays ungrouped.
     */
    public DelimiterConfig(PreferenceSettings settings) {
        // Maps the decimal separator to separator, the division sign to label, the thousand
        // separator to quote and the thousandth separator to escape; unset separators arrive here
        // as null.
        this(settings.getDecimalSeparatorChar(), settings.getDivisionSign(),
                toText(settings.getThousandSeparator()), toText(settings.getThousandthSeparator()),
                settings.isIndianDigitGrouping());
    }

    /**
     * The null check comes first, so an unset separator stays null instead of calling toString on
     * a missing Character.
     */
    private static String toText(Character c) {
        return c == null ? null : c.toString();
    }

    /**
     * The decimal separator.
     */
    public char getSeparator() {
        return separator;
    }

    /**
     * The division sign.
     */
    public String getLabel() {
        return label;
    }

    /**
     * The separator between digit groups of the integer part, or null.
     */
    public String getQuote() {
        return quote;
    }

    /**
     * The separator between digit groups of the fractional part, or null.
     */
    public String getEscape() {
        return escape;
    }

    /**
     * Indian grouping: the first group has three digits, the later ones two.
     */
    public boolean isEnabled() {
        return enabled;
    }
}
