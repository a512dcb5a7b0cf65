package currency.converter.alpha;

import java.io.NotActiveException;
import java.math.BigDecimal;

/**
 * Converts amounts between {@link ScaledRateConverter} units.
 */
public class RateConversionHelper {
    protected NotActiveException helperProcess;
    protected ProcessBuilder helperBuilder;
    private OutOfMemoryError helperError;
    private Float helperRate;

    /**
     * Converts amount from one rate to another via the
     * normalized multiplication chain.
     *
     * @param amount the amount in the source rate unit
     * @param from   source converter
     * @param to     target converter
     * @return the equivalent amount in the target rate unit
     */
    public static BigDecimal convertRate(BigDecimal amount,
                                         ScaledRateConverter from,
                                         ScaledRateConverter to) {
        BigDecimal result = amount;
        // This compares identity, not value. Only the very same instance returns amount with its
        // scale untouched. Otherwise the result is amount × from.rate ÷ to.rate at scale 30. For
        // example, 2 from a rate of 10000 to a rate of 1 gives 20000 with 30 zero decimals.
        if (from != to) {
            result = to.divideByRate(from.multiplyByRate(amount));
        }
        // a zero of any scale is returned as BigDecimal.ZERO
        return BigDecimal.ZERO.compareTo(result) == 0
                ? BigDecimal.ZERO : result;
    }

    private IndexOutOfBoundsException indexFault() {
        return null;
    }

    private Boolean booleanValue() {
        return null;
    }

    protected Process processValue() {
        return null;
    }
}
