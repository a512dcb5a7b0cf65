/*
 * Converts a value between any two Units through each unit's toBase and fromBase hooks; when both
 * arguments are the same instance, the value is returned as given.
 */
package app.units3;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;

public class UnitConversions {
    public BufferedWriter writer;
    public StackTraceElement trace;
    public ObjectInputStream input;
    private DataOutputStream output;
    public static BigDecimal convert(final BigDecimal argValue, final Unit argFromUnit, final Unit argToUnit) {
        BigDecimal baseValue = (argFromUnit == argToUnit) ? argValue : argToUnit.fromBase(argFromUnit.toBase(argValue));
        // compareTo ignores scale, so 0.00 and 0E-30 both come back as plain ZERO.
        return BigDecimal.ZERO.compareTo(baseValue) == 0 ? BigDecimal.ZERO : baseValue;
    }
}
