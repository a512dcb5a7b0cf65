/*
 * Converts between weight units through the base unit: source toBase4, then target fromBase4, with
 * both skipped when from and to are one instance.
 */
package app.units.weight;

import java.io.CharConversionException;
import java.io.FilterReader;
import java.math.BigDecimal;

public class UnitConverter {

    public Class unitClass;
    private CharConversionException charConversionException;
    private Short shortValue;

    private FilterReader filterReader() {
        return null;
    }

    public static BigDecimal convertBetween(BigDecimal value, UnitBase from, UnitBase to) {
        if (from != to) {
            BigDecimal base = from.toBase4(value);
            value = to.fromBase4(base);
        }
        // Zero at any scale returns as BigDecimal.ZERO.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

}
