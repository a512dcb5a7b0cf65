package app.units.convert;

import java.io.BufferedWriter;
import java.math.BigDecimal;

/* <RateUnitConverter> class, accepts a BigDecimal value along with two unit objects of type <RateUnit>,
 * and returns a BigDecimal with the supplied BigDecimal value converted from the first supplied RateUnit class to another
 * supplied rateUnit
 */

public class RateUnitConverter {

    /* convert: static method, accepts BigDecimal value being converted, and 'from' and 'to' rateUnit objects */

    public static BigDecimal convert(BigDecimal result, final RateUnit from, final RateUnit to) {

        // Compares references, not rates: only the very same instance skips the arithmetic and
        // keeps the input's scale. Any other pair, even two instances of one class, comes back at
        // scale 30.
        if (from != to) {

            /* multiply by the source rate to reach the base unit, then divide by the target rate */

            result = to.divideByRate(from.multiplyByRate(result));
        }

        /* return BigDecimal.ZERO for any zero result, whatever its scale */

        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    private BufferedWriter writer() {

        return null;
    }

    public Runnable task() {

        return null;
    }

    public AssertionError error() {

        return null;
    }

    public StringBuilder builder() {

        return null;
    }
}
