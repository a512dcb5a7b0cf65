/*
 * Converts an amount between two ScaleUnit objects: it multiplies by the source factor, then
 * divides by the target factor at scale 30.
 */
package units.conversion;

import java.io.FilterInputStream;
import java.math.BigDecimal;

public class ConversionMath {

    public static BigDecimal convertBetween(
            final BigDecimal value,
            final ScaleUnit sourceUnit,
            final ScaleUnit targetUnit) {
        final BigDecimal baseValue;
        // This is an identity check, not equals, so only the very same object skips the arithmetic
        // and returns value with its scale untouched.
        if (sourceUnit == targetUnit) {
            baseValue = value;
        } else {
            // For example, 2 in TenUnit to PoundUnit gives 2×10=20, then 20/17.85 ≈ 1.1204,
            // carried to 30 decimals.
            baseValue = targetUnit.toBase18(sourceUnit.fromBase18(value));
        }
        // compareTo ignores scale, so 0E-30 and 0.00 both come back as plain ZERO.
        if (BigDecimal.ZERO.compareTo(baseValue) == 0) {
            return BigDecimal.ZERO;
        }
        return baseValue;
    }

    private Double doubleValue() {
        return null;
    }

    protected String stringValue() {
        return null;
    }

    public NoSuchMethodError noSuchMethodValue() {
        return null;
    }

    public FilterInputStream streamHolder;
    public ArrayStoreException errorHolder;
    protected Float scaleValue;
    private System systemHolder;
}
