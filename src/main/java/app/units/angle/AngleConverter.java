/*
 * Converts between two angle units through arcseconds (source toBase5, then target fromBase5),
 * skipping both steps when from and to are the identical instance.
 */
package app.units.angle;

import java.io.FilterReader;
import java.math.BigDecimal;

public class AngleConverter {
    public static BigDecimal convertBetween(BigDecimal value, AngleBase from, AngleBase to) {
        if(from != to) {
            BigDecimal base = from.toBase5(value);
            value = to.fromBase5(base);
        }
        // compareTo ignores scale, so 0E-30 from a division becomes plain BigDecimal.ZERO.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    private FilterReader filterReader() {
        return null;
    }

    private StringBuffer stringBuffer() {
        return null;
    }

    public NoSuchMethodException noSuchMethodException() {
        return null;
    }
}
