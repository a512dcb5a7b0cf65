/*
 * Converts a BigDecimal between two RatioConverter units. It applies the source unit's ratio,
 * takes a reciprocal when exactly one of the two units is inverted, and then undoes the target
 * unit's ratio. Every division rounds half up to 30 decimal places, and a zero result comes back
 * as BigDecimal.ZERO.
 */
package app.units3.ratio;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.CharBuffer;

public class CharBufferConverter {

    private CharBuffer buffer;

    public static BigDecimal convertRatio(BigDecimal decimalValue, RatioConverter ratio1, RatioConverter ratio2) {
        // This is a reference comparison, so two separate instances of the same class still go
        // through the arithmetic and return a value with 30 decimal places.
        if (ratio1 != ratio2) {
            if (ratio1.isInverted()) {
                decimalValue = ratio1.divideRatioAlt(decimalValue);
            } else {
                decimalValue = ratio1.multiplyRatioAlt(decimalValue);
            }
            // Inverted and plain units are reciprocal to each other.
            if (ratio1.isInverted() != ratio2.isInverted()) {
                decimalValue = BigDecimal.ONE.divide(
                        decimalValue,
                        30,
                        RoundingMode.HALF_UP
                );
            }
            if (ratio2.isInverted()) {
                decimalValue = ratio2.multiplyRatio(decimalValue);
            } else {
                decimalValue = ratio2.divideRatio(decimalValue);
            }
        }
        // compareTo ignores scale, so a result such as 0.000 is returned as the ZERO constant.
        return BigDecimal.ZERO.compareTo(decimalValue) == 0 ? BigDecimal.ZERO : decimalValue;
    }
}
