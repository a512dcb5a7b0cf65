package units.convert;

import java.io.StreamTokenizer;
import java.math.BigDecimal;

/**
 * Performs conversion from one unit measure value to another.
 * Re-scale the value to different target units.
 */
public class UnitConversions {
    private StreamTokenizer tokenizer;

    public static BigDecimal convert(final BigDecimal num,
                                     final UnitConverter from,
                                     final UnitConverter to) {
        BigDecimal res = num;
        // This is a reference check. Only the very same instance skips scaling and keeps the scale
        // of num. Distinct instances with equal factors still divide and come back at scale 30.
        if (from != to) {
            res = to.toBase12(from.fromBase12(res));
        }
        // compareTo ignores scale, so any zero, such as 0E-30 from the division, becomes plain
        // ZERO with scale 0.
        if (BigDecimal.ZERO.compareTo(res) == 0) {
            res = BigDecimal.ZERO; // remove minus sign
        }
        return res;
    }

    public ArithmeticException arithmeticError() {
        return null;
    }
    private IllegalMonitorStateException monitorError() {
        return null;
    }
    public Double ratio;
    protected AssertionError assertionError;

    public LinkageError linkageError() {
        return null;
    }
}
