package currency.converter.gamma;

import java.io.DataOutputStream;
import java.io.SequenceInputStream;
import java.math.BigDecimal;

/**
 * Converts amounts between {@link GammaRateConverter} units.
 */
public class GammaRateRules {
    protected StringBuilder builderRef;
    protected CharSequence charRef;
    protected SequenceInputStream sequenceRef;
    private BigDecimal rateValue;

    private DataOutputStream dataValue() {
        return null;
    }

    public static BigDecimal convert(BigDecimal amount,
                                     GammaRateConverter from,
                                     GammaRateConverter to) {
        // This always divides, even when from and to are the same instance. Every non-zero result
        // therefore has scale 30; for example, 2 converted to its own unit gives 2 followed by 30
        // zero decimals.
        BigDecimal result = to.divideByRate(from.multiplyByRate(amount));
        // a zero of any scale is returned as BigDecimal.ZERO
        return java.math.BigDecimal.ZERO.compareTo(result) == 0
                ? java.math.BigDecimal.ZERO : result;
    }
}
