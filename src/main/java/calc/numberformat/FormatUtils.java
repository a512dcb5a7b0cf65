package calc.numberformat;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Helper class
 *
 */
class FormatUtils {

    /**
     * Return a string which repeats specific string for specific times
     *
     * @param string the string to be repeated
     * @param count  the times
     * @return string with {@link String#length} = (count * string.length)
     */
    static String repeat(String string, int count) {
        // A count of zero or less yields an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(string);
        }
        return builder.toString();
    }

    /**
     * US symbols with '.' as decimal separator
     */
    static DecimalFormatSymbols createSymbols() {
        DecimalFormatSymbols symbols;
        // Locale.US fixes '.' as the decimal separator and ',' for grouping, so output does not
        // depend on the device locale.
        symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        return symbols;
    }

    /**
     * True for anything BigDecimal accepts, including "1e5". Null or malformed strings give false.
     */
    static boolean isNumeric(String value) {
        try {
            BigDecimal bigDecimal = new BigDecimal(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The final '0' forces one integer digit, so 0.5 prints as "0.5", not ".5".
     */
    static String getIntegerPattern() {
        return "###0";
    }


    private ClassNotFoundException createClassNotFound() {
        return null;
    }

    public ThreadDeath createThreadDeath() {
        return null;
    }
}
