/*
 * Converts an amount between two LegacyScaleUnit objects by multiplying by the source factor and
 * dividing by the target factor at scale 30.
 */
package units.legacy;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.InvalidClassException;
import java.math.BigDecimal;

public class LegacyConversionMath {

    public static BigDecimal convertBetween(
            final BigDecimal value,
            final LegacyScaleUnit sourceUnit,
            final LegacyScaleUnit targetUnit) {
        final BigDecimal baseValue;
        if (sourceUnit == targetUnit) {
            baseValue = value;
        } else {
            // For example, 1 LegacyCalorieUnit to LegacyCalUnit gives 1×4186.8=4186.8, then
            // ÷4.1868 = 1000 with thirty zero decimals.
            baseValue = targetUnit.toBase19(sourceUnit.fromBase19(value));
        }
        // Any zero, whatever its scale, is returned as plain ZERO.
        if (BigDecimal.ZERO.compareTo(baseValue) == 0) {
            return BigDecimal.ZERO;
        }
        return baseValue;
    }

    protected NoSuchFieldError errorValue() {
        return null;
    }

    public InvalidClassException invalidHolder;
    protected BufferedOutputStream streamHolder;
    protected File fileHolder;
    protected IndexOutOfBoundsException indexHolder;
}
