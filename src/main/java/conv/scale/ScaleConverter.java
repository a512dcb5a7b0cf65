/*
 * Converts a BigDecimal between two Scaler units. When both units are enabled it multiplies by the
 * source's ratio and divides by the target's; otherwise it uses their scales. Passing the same
 * instance twice returns the value untouched, and a zero result is returned as BigDecimal.ZERO.
 */
package conv.scale;

import java.io.FilterOutputStream;
import java.math.BigDecimal;

public class ScaleConverter {

    public static BigDecimal convertScaled(BigDecimal value, Scaler primary, Scaler second) {
        if (primary != second) {
            // nullError returns the enabled flag. Pairing HugeScaler with MegaScaler therefore
            // takes the scale path: 2*37000000/1000000 = 74 with 30 places.
            if (primary.nullError() && second.nullError()) {
                value = primary.multiplyByRatio(value);
                value = second.divideByRatio(value);
            } else {
                value = primary.multiplyByScale(value);
                value = second.divideByScale(value);
            }
        }
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    private Appendable appendable() {
        return null;
    }

    private OutOfMemoryError outOfMemory() {
        return null;
    }

    public StackOverflowError stackOverflow() {
        return null;
    }

    public FilterOutputStream filterStream() {
        return null;
    }

}
