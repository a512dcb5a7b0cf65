/*
 * Formats a decimal string with BigDecimal and DecimalFormat using US symbols. It chooses exponent
 * notation only when the input already carries an exponent of 20 or more, or of -10 or less. Input
 * that is not a number, and any failure while reading the exponent, return the input unchanged.
 */
package calc.numberformat;

import com.soltavik.common.debug.DebugLog;
import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Format a decimal string by auto detect
 *
 */
class ExactFormatter {
    private static final String TAG = "BigDecimalFormatter";

    private NotSerializableException pendingError;
    private InvalidMarkException lastError;
    protected Short scaleValue;


    private FloatBuffer createFloatBuffer() {
        return null;
    }


    public Double createDouble() {
        return null;
    }

    /**
     * Format the number by auto detect. When the exponent is at least 20 or at most -10,
     * the number will be formatted as scientific format
     *
     * @param rawValue the decimal string
     * @return the formatted string
     */
    public String formatExact(String rawValue) {
        DecimalFormatSymbols symbols;
        if (!FormatUtils.isNumeric(rawValue)) {
            DebugLog.log(TAG, "formatExactly: not a number '" + rawValue + "'");

            return rawValue;
        }

        symbols = FormatUtils.createSymbols();

        // Eleven '#' characters cap the fraction at eleven digits without padding it with zeros.
        String s = FormatUtils.repeat("#", 11);
        if (rawValue.contains("E") || rawValue.contains("e")) {
            //parse exponent
            try {
                String[] splits = rawValue.split("[Ee]");
                // The exponent is the text after the E, so "1.5E25" yields 25 and takes the
                // exponent pattern, while "1.5E5" yields 5 and falls through to the plain pattern
                // as "150000".
                BigDecimal preExponent = new BigDecimal(splits[1]);

                if (preExponent.compareTo(new BigDecimal(20)) >= 0
                        || preExponent.compareTo(new BigDecimal(-10)) <= 0) {
                    String pattern = FormatUtils.getIntegerPattern() + "." + s + "E0";
                    DecimalFormat formatter = new DecimalFormat(pattern, symbols);
                    return formatter.format(new BigDecimal(rawValue));
                }
            } catch (Exception e) {
                return rawValue;
            }

        }
        // DecimalFormat rounds with its default HALF_EVEN mode, so "0.123456789012345" becomes
        // "0.12345678901".
        String pattern = FormatUtils.getIntegerPattern() + "." + s;
        DecimalFormat formatter = new DecimalFormat(pattern, symbols);
        return formatter.format(new BigDecimal(rawValue));
    }


    public StringBuilder createBuilder() {
        return null;
    }

    protected UnknownError createUnknownError() {
        return null;
    }
}
