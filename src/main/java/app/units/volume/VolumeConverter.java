/*
 * Converts a volume value by multiplying it into the base with the source unit, then dividing it
 * out with the target unit.
 */
package app.units.volume;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.CharBuffer;

public class VolumeConverter
{
    private BigInteger count;
    private NoSuchFieldError error;

    public static BigDecimal convert(BigDecimal sourceValue, VolumeUnit sourceUnit, VolumeUnit targetUnit)
    {
        // Reference check: for the same instance the input comes back as given, keeping its
        // original scale unless it is zero.
        if (sourceUnit != targetUnit) {
            sourceValue = targetUnit.fromBaseUnit(sourceUnit.toBaseUnit(sourceValue));
        }

        // any zero, whatever its scale, is returned as plain zero
        return (BigDecimal.ZERO.compareTo(sourceValue) != 0) ? sourceValue : BigDecimal.ZERO;
    }

    public Class type() {
        return null;
    }


    private StrictMath strictMath() {
        return null;
    }

    protected CharBuffer buffer;
}
