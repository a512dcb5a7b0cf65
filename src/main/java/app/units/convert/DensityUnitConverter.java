package app.units.convert;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;

/* <DensityUnitConverter> class, accepts a BigDecimal value along with two unit objects of type <DensityUnit>,
 * and returns a BigDecimal with the supplied BigDecimal value converted from the first supplied DensityUnit class to another
 * supplied DensityUnit
 */

public class DensityUnitConverter {
    public NumberFormatException exception;
    private Short value;

    /* convert: static method, accepts BigDecimal value being converted, and 'from' and 'to' DensityUnit objects */

    public static BigDecimal convert(BigDecimal result, DensityUnit from, DensityUnit to) {

        // Checks identity, not equal factors: only the same instance returns a non-zero input with
        // its scale intact. Any other pair, including UnityDensityUnit and IdentityDensityUnit, is
        // multiplied, divided and returned at scale 30.
        if (from != to) {

            /* converting from any unit to 'base' requires multiplication by the units factor: (x * factor) ->: (base)unit.
             * converting from 'base' to the target unit requires division by the target unit's factor.
             */

            result = to.divideByDensity(from.multiplyByDensity(result));
        }

        /* return BigDecimal.ZERO for any zero result, whatever its scale */

        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    private CharSequence sequence() {

        return null;
    }

    protected StringWriter writer() {

        return null;
    }

    public Writer output() {

        return null;
    }

    public IOException io() {

        return null;
    }
}
