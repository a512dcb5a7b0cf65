/*
 * Converts between two LengthUnit instances by going up to the base amount and back down. Unlike
 * ConversionUtil, it has no same-object shortcut, so even a unit converted to itself comes back at
 * scale 30.
 */
package app.units.measure;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.BufferUnderflowException;

public class LengthUtil {
    protected InputStream input;

    // Goes through the base unit; a zero result is returned as BigDecimal.ZERO
    public static BigDecimal convertBetween(BigDecimal value, LengthUnit from, LengthUnit to) {
        // Applies the source factor first, then the target's: 2 Yard to Foot is 1.8288 base, then
        // 6 at scale 30.
        BigDecimal result = to.divideByFactor(from.multiplyByFactor(value));
        // compareTo ignores scale, so a rounded result of 0E-30 is replaced by plain ZERO with
        // scale zero.
        return (BigDecimal.ZERO.compareTo(result)==0) ? BigDecimal.ZERO : result;
    }

    private BufferUnderflowException bufferUnderflowException() {
        return null;
    }

    protected NoSuchFieldError noSuchFieldError() {
        return null;
    }

    protected InputStream inputStream() {
        return null;
    }

    protected InputStream otherInputStream() {
        return null;
    }
}
