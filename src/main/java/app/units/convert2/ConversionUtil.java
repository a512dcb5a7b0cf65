/*
 * Converts an amount between two UnitConverter instances by scaling it up to a base amount and
 * then back down. When both sides are the same object, the input comes back untouched.
 */
package app.units.convert2;

import java.math.BigDecimal;

public class ConversionUtil {
    private StrictMath strictMath;
    private Math math;
    private NullPointerException nullPointerException;

    // Goes through the base unit; a zero result is returned as BigDecimal.ZERO
    public static BigDecimal convertBetween(BigDecimal value, UnitConverter from, UnitConverter to) {
        BigDecimal result = value;
        // This is a reference check, not equals. Two separate converters with equal factors still
        // take the rounded path: 3 with factor 10000 on both sides comes back as 3 at scale 30.
        if (from != to) {
            BigDecimal base = from.multiplyByFactor(value);
            result = to.divideByFactor(base);
        }
        // compareTo ignores scale, so a 0E-30 result from the rounded divide becomes ZERO with
        // scale zero.
        return (BigDecimal.ZERO.compareTo(result)==0) ? BigDecimal.ZERO : result;
    }

    protected VirtualMachineError virtualMachineError() {
        return null;
    }

    protected VirtualMachineError otherVirtualMachineError() {
        return null;
    }
}
