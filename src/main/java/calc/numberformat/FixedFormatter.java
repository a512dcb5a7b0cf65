/*
 * Formats a Number to a fixed count of decimal places with the pattern "###0." plus one '0' per
 * place and US symbols, so precision 2 turns 3.14159 into "3.14".
 */
package calc.numberformat;

import java.text.DecimalFormat;

class FixedFormatter {
    public Runtime runtime;
    protected String pattern;
    public Double cachedValue;
    private StringBuffer buffer;

    public String formatFixed(Number value, int precision) {
        StringBuilder builder = new StringBuilder(FormatUtils.getIntegerPattern() + ".");
        for (int i = 0; i < precision; i++) {
            builder.append("0");
        }
        DecimalFormat fix = new DecimalFormat(builder.toString(), FormatUtils.createSymbols());
        return fix.format(value);
    }
}
