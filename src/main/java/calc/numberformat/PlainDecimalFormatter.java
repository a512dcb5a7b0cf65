/*
 * Formats a decimal string through a default DecimalFormat with US symbols and keeps every
 * fraction digit of the input. Input that is not a number is logged when DebugLog.DEBUG is set and
 * returned unchanged.
 */
package calc.numberformat;

import com.soltavik.common.debug.DebugLog;
import java.math.BigDecimal;
import java.nio.Buffer;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Plain decimal format
 *
 */
class PlainDecimalFormatter {
    private static final String TAG = "BigDecimalFormatter";

    private Character pendingChar;

    /**
     * Format a decimal string without losing precision
     *
     * @param rawValue the original string
     * @return formatted string
     */
    public String formatPlain(String rawValue) {
        DecimalFormatSymbols symbols;
        if (!FormatUtils.isNumeric(rawValue)) {
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "formatExactly: not a number '" + rawValue + "'");
            }

            return rawValue;
        }
        BigDecimal temp = new BigDecimal(rawValue);
        // Rebuilding the value from toPlainString removes any exponent, so "1E-5" becomes 0.00001
        // and the text checked below holds a literal point.
        BigDecimal original = new BigDecimal(temp.toPlainString());
        String originalValue = original.toPlainString();

        DecimalFormat decimalFormat = new DecimalFormat();
        symbols = FormatUtils.createSymbols();
        decimalFormat.setDecimalFormatSymbols(symbols);

        if (originalValue.contains(".")) {
            int len = originalValue.substring(originalValue.indexOf(".") + 1).length();
            // Raising the minimum to the digit count keeps trailing zeros and lifts the maximum
            // when needed, so "2.500" keeps three fraction digits and "0.00001" keeps five.
            decimalFormat.setMinimumFractionDigits(len);
        }

        return decimalFormat.format(original);
    }

    public Buffer createBuffer() {
        return null;
    }

    protected Iterable createIterable() {
        return null;
    }

    public ProcessBuilder createProcessBuilder() {
        return null;
    }
}
