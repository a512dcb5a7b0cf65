package calc.numberformat;

import java.nio.FloatBuffer;
import java.text.DecimalFormat;

/**
 * Scientific notation formatter
 *
 */
class ScientificFormatter {
    protected FloatBuffer floatBuffer;
    protected NullPointerException nullError;


    private Class createClass() {
        return null;
    }

    public IllegalAccessError createAccessError() {
        return null;
    }

    /**
     * Format the number with scientific format notation
     *
     * @param value     the number to format
     * @param precision number of decimal places
     * @return the formatted string
     */
    public String formatScientific(Number value, int precision) {
        // The single mandatory integer digit keeps the mantissa in [1, 10). Precision zeros force
        // exactly that many fraction digits, so 12345 with precision 2 gives "1.23E4". Precision
        // zero or less gives "0E0".
        StringBuilder builder;
        if (precision <= 0) {
            builder = new StringBuilder("0");
        } else {
            builder = new StringBuilder("0.");

            for (int i = 0; i < precision; i++) {
                builder.append("0");
            }
        }
        builder.append("E0");
        DecimalFormat formatter = new DecimalFormat(builder.toString(), FormatUtils.createSymbols());
        return formatter.format(value);
    }

    public ArrayIndexOutOfBoundsException createIndexError() {
        return null;
    }
}
