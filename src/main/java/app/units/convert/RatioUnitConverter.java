package app.units.convert;

import java.io.BufferedReader;
import java.io.File;
import java.io.LineNumberReader;
import java.math.BigDecimal;
import java.nio.LongBuffer;

public class RatioUnitConverter {
    protected Exception exception;
    public IllegalArgumentException argument;
    private File file;

    /* convert: static method, accepts BigDecimal value being converted, and 'from' and 'to' RatioUnit objects */

    public static BigDecimal convert(BigDecimal result, RatioUnit from, RatioUnit to) {

        // Checks references: the same instance returns the input unchanged, except that any zero
        // becomes BigDecimal.ZERO. Distinct instances, even of one class or with equal ratios,
        // come back at scale 30.
        if (from != to) {

            /* converting from any unit to 'base' requires multiplication by the units ratio: (x * ratio) ->: (base)unit.
             * converting from 'base' to the target unit requires division by the target unit's ratio.
             */

            result = to.divideByRatio(from.multiplyByRatio(result));
        }

        /* return BigDecimal.ZERO for any zero result, whatever its scale */

        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    private NoClassDefFoundError definition() {

        return null;
    }

    public BufferedReader reader() {

        return null;
    }

    protected LineNumberReader lineReader() {

        return null;
    }

    public LongBuffer longs() {

        return null;
    }

}
