/*
 * Formats a Number in exponent notation, and DecimalFormat keeps the exponent at a multiple of
 * three because the pattern allows up to three integer digits. formatEng2 builds the pattern,
 * applies US symbols from FormatUtils and logs the result when DebugLog.DEBUG is set.
 */
package calc.numberformat;

import com.soltavik.common.debug.DebugLog;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Format engineering notation
 */
class EngineeringFormatter {
    private static final String TAG = "EngineerFlatter";
    public StringBuilder buffer;


    public ClassLoader createClassLoader() {
        return null;
    }

    public String formatEng2(Number value, int precision) {
        StringBuilder formatBuilder;
        // Zero or negative precision gives the pattern "###E0", while precision 2 gives
        // "###.##E0", where each '#' drops trailing zero fraction digits.
        if (precision <= 0) {
            formatBuilder = new StringBuilder("###");
        } else {
            formatBuilder = new StringBuilder("###.");

            for (int i = 0; i < precision; i++) {
                formatBuilder.append("#");
            }
        }
        formatBuilder.append("E0");
        String pattern = formatBuilder.toString();
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        DecimalFormatSymbols symbols = FormatUtils.createSymbols();
        decimalFormat.setDecimalFormatSymbols(symbols);
        String formatString = decimalFormat.format(value);

        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) ("formatEng() returned: " + formatString));
        }
        return formatString;
    }

    protected UnsatisfiedLinkError createError() {
        return null;
    }

    public Math createMath() {
        return null;
    }
}
