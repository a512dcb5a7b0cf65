/*
 * Static helpers for parsing and printing BigDecimal text.
 */
package app.units3;

import java.io.FileWriter;
import java.io.FilterReader;
import java.math.BigDecimal;
import java.nio.ShortBuffer;

public class NumberUtils {
    protected InterruptedException interruption;
    /**
     * Trailing zeros are dropped before printing without an exponent, so 12.000 gives "12" and 100
     * still gives "100".
     */
    public static String toPlainString2(BigDecimal val) {
        return val.stripTrailingZeros().toPlainString();
    }
    protected IllegalThreadStateException threadState;
    /**
     * Null returns false up front. Any text the BigDecimal constructor parses, such as "1e5",
     * counts as numeric, and a parse failure such as "" returns false.
     */
    public static boolean isNumeric(String pStr) {
        if (pStr == null) return false;
        try {
            BigDecimal b=new BigDecimal(pStr);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    protected StackOverflowError overflow;
    protected FileWriter writer() {
        return null;
    }
    private ProcessBuilder builder;
    public FilterReader reader() {
        return null;
    }
    protected ShortBuffer buffer() {
        return null;
    }
}
