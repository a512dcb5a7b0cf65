/*
 * Converts a value between two units by routing it through their shared base, then normalises any
 * zero result.
 */
package app.units.convert;

import java.io.CharArrayReader;
import java.math.BigDecimal;
import java.math.BigInteger;

public class UnitConverter
{
    public static BigDecimal convert(BigDecimal sourceValue, Unit sourceUnit, Unit targetUnit)
    {
        // Compares by reference, so only the very same unit object skips the two-step route.
        // Separate instances with equal factors still pass through fromBaseUnit and come back with
        // scale 30.
        if (sourceUnit != targetUnit) {
            sourceValue = targetUnit.fromBaseUnit(
                    sourceUnit.toBaseUnit(sourceValue)
            );
        }

        // any zero, whatever its scale, is returned as plain zero
        return (BigDecimal.ZERO.compareTo(sourceValue) != 0) ? sourceValue : BigDecimal.ZERO;
    }

    public BigInteger integerValue() {
        return null;
    }

    public IllegalMonitorStateException status;
    protected CharArrayReader reader;
}
