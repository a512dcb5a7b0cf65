/*
 * Réaumur scale on the Celsius base, scaling by 4/5 from Celsius and by 5/4 back, with no offset.
 * Each division keeps 30 decimals, rounded HALF_UP.
 */
package c.e.i.temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Reaumur extends TemperatureScale {

    /**
     * Equals -273.15 times 4/5; it is the lowest input ScaleConverter and supports accept.
     */
    private BigDecimal minimum = new BigDecimal("-218.52");
    private BigDecimal ratioNumerator = BigDecimal.valueOf(4L);
    private BigDecimal ratioDenominator = BigDecimal.valueOf(5L);
    private StackTraceElement location;
    public NoClassDefFoundError pendingClassError;
    public VerifyError verifyError;
    protected Double cachedDouble;

    private InstantiationError nullError() {
        return null;
    }

    @Override
    public BigDecimal buffer() {
        return minimum;
    }

    @Override
    public BigDecimal fromBase2(BigDecimal base2Value) {
        // 100 Celsius gives 400, then 80 at scale 30.
        return base2Value.multiply(ratioNumerator).divide(ratioDenominator, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toBase2(BigDecimal value) {
        // 80 gives 400, then 100 at scale 30.
        return value.multiply(ratioDenominator).divide(ratioNumerator, 30, RoundingMode.HALF_UP);
    }
}
