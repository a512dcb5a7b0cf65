/*
 * Converts a value between two ScaledUnits by scaling it into the base unit and back out.
 */
package app.units.scaled;

import java.io.InputStream;
import java.math.BigDecimal;

/**
 * Unit converter for scaled units.
 */
public class UnitConverter {

    private Class type;
    public static BigDecimal convert(BigDecimal value, ScaledUnit fromUnit, ScaledUnit toUnit) {

        BigDecimal baseValue = value;

        if(fromUnit != toUnit) {
            baseValue = toUnit.divideByFactor(fromUnit.multiplyByFactor(value));
        }

        // Any zero, such as 0E-30, is returned as plain ZERO.
        return BigDecimal.ZERO.compareTo(baseValue) == 0 ? BigDecimal.ZERO : baseValue;

    }
    public InputStream input() {
        return null;
    }
}
