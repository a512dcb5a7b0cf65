package units.scale2;

import java.io.Writer;
import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Performs conversion from one unit measure value to another.
 * Re-scale the value to different target units.
 */
public class ScaleConversions {

    public static BigDecimal convert(final BigDecimal num, final ScaledUnit from, final ScaledUnit to) {
        BigDecimal res = num;
        // Only the same instance skips scaling and keeps the scale of num. Distinct units, even
        // with equal factors, return 30 decimal places.
        if (from != to) {
            res = to.toBase13(from.fromBase13(res));
        }
        // compareTo ignores scale, so zeros like 0E-30 come back as ZERO with scale 0.
        if (BigDecimal.ZERO.compareTo(res) == 0) {
            res = BigDecimal.ZERO; // remove minus sign
        }
        return res;
    }

    public MathContext context;
    protected AssertionError assertionError;
    public Writer writer;

    private Iterable iterable;
}
