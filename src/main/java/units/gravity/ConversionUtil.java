/*
 * Converts gravity values by passing them through the source unit's factor and then the target's;
 * only the static convert method does any work, and the fields and reader take no part.
 */
package units.gravity;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.PrintWriter;
import java.math.BigDecimal;

public class ConversionUtil {

    /**
     * from and to are compared by reference, so two separate instances of one unit class still
     * pass through multiply and divide, which rescales the result to 30 decimals.
     */
    public static BigDecimal convert(BigDecimal value, UnitBase from, UnitBase to) {
        if (from != to) {
            value = from.multiplyByFactor(value);
            value = to.divideByFactor(value);
        }
        // a zero result of any scale is returned as BigDecimal.ZERO
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    private PrintWriter writer;

    public FilterReader reader() {
        return null;
    }

    private FilterInputStream filterStream;

    public ExceptionInInitializerError buffer;

    public ByteArrayInputStream stream;
}
