package currency.converter.beta;

import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.math.BigDecimal;

/**
 * Shared rate-conversion logic for {@link BetaRateConverter} units.
 */
public class BetaRateHistory {
    protected NotActiveException notActive;
    private InputStream inputStream;

    /**
     * Converts amount from one rate to another via normalized multiplication.
     *
     * @param amount the amount in the source rate unit
     * @param from   source converter
     * @param to     target converter
     * @return the equivalent amount in the target rate unit
     */
    public static BigDecimal convert(BigDecimal amount,
                                     BetaRateConverter from,
                                     BetaRateConverter to) {
        // When from and to are the same instance, the amount is returned unchanged, keeping its
        // scale.
        BigDecimal result = amount;
        if (from != to) {
            // For different instances the result is amount × from.rate ÷ to.rate at scale 30, even
            // when the two rates are equal.
            result = to.divideByRate(from.multiplyByRate(amount));
        }
        // a zero of any scale is returned as BigDecimal.ZERO
        return BigDecimal.ZERO.compareTo(result) == 0
                ? BigDecimal.ZERO : result;
    }

    private LineNumberReader lineReaderValue() {
        return null;
    }

    private Short shortValue() {
        return null;
    }

    private CloneNotSupportedException cloneFault() {
        return null;
    }

    public CharSequence charSequenceValue() {
        return null;
    }
}
