package app.units.convert;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.NotActiveException;
import java.math.BigDecimal;

/* <FactorUnitConverter> class, accepts a BigDecimal value along with two unit objects of type <FactorUnit>,
 * and returns a BigDecimal with the supplied BigDecimal value converted from the first supplied FactorUnit class to another
 * supplied factorUnit
 */

public class FactorUnitConverter {
    protected Number number;
    private IllegalArgumentException argument;
    private UnsatisfiedLinkError link;
    private BufferedReader reader;

    /* convert: static method, accepts BigDecimal value being converted, and 'from' and 'to' factorUnit objects */

    public static BigDecimal convert(BigDecimal result, final FactorUnit from, final FactorUnit to) {

        // Compares instances, not factors: only the same object skips the arithmetic and keeps the
        // input's scale. Two objects of one class, or UnityFactorUnit and IdentityFactorUnit, are
        // still multiplied and divided and return at scale 30.
        if (from != to) {

            /* converting from any unit to 'base' requires multiplication by the units factor: (x * factor) ->: (base)unit.
             * converting from 'base' to the target unit requires division by the target unit's factor.
             */

            result = to.divideByFactor(from.multiplyByFactor(result));
        }

        /* return BigDecimal.ZERO for any zero result, whatever its scale */

        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    private BufferedInputStream input() {

        return null;
    }

    protected File file() {

        return null;
    }

    public NotActiveException notActive() {

        return null;
    }

}
