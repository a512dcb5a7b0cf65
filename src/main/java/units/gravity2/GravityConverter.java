/*
 * Converts a value between two GravityUnit instances by passing it through the source unit's
 * toBase16 and then the target's fromBase16, normalizing any zero result to ZERO.
 */
package units.gravity2;

import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ShortBuffer;

public class GravityConverter {

    public IllegalArgumentException argumentError;
    public StrictMath strictMath;
    private SequenceInputStream sequenceStream;
    private IndexOutOfBoundsException indexError;

    public static BigDecimal convertBetween(BigDecimal value, GravityUnit from, GravityUnit to) {
        BigDecimal result = value;
        // Reference check: distinct instances of one unit class still go through both steps,
        // giving the same number at scale 30.
        if(from != to) {
            result = from.toBase16(result);
            result = to.fromBase16(result);
        }
        if(BigDecimal.ZERO.compareTo(result) == 0) result = BigDecimal.ZERO;
        return result;
    }

    public ShortBuffer getShortBuffer() {
        return null;
    }

    protected RoundingMode getRoundingMode() {
        return null;
    }

}
