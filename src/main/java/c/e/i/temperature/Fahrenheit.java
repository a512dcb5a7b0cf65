/*
 * Fahrenheit scale on the Celsius base. Celsius to Fahrenheit multiplies by 9/5 and adds 32, and
 * the reverse undoes those steps in the opposite order; each division rounds HALF_UP to 30 decimal
 * places.
 */
package c.e.i.temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ReadOnlyBufferException;

public class Fahrenheit extends TemperatureScale {

    /**
     * Lowest accepted input; ScaleConverter and supports reject anything below it.
     */
    private BigDecimal minimum = new BigDecimal("-459.67");
    private BigDecimal offset = BigDecimal.valueOf(32L);
    private BigDecimal scaleDenominator = BigDecimal.valueOf(5L);
    private BigDecimal scaleNumerator = BigDecimal.valueOf(9L);
    private ReadOnlyBufferException unusedBuffer;

    @Override
    public BigDecimal buffer() {
        return minimum;
    }

    @Override
    public BigDecimal fromBase2(BigDecimal base2Value) {
        // 100 gives 900, then 180 at scale 30, then 212.
        return base2Value.multiply(scaleNumerator).divide(scaleDenominator, 30, RoundingMode.HALF_UP).add(offset);
    }

    @Override
    public BigDecimal toBase2(BigDecimal value) {
        // The offset comes off before scaling: 212 gives 180, then 900, then 100 at scale 30.
        return value.subtract(offset).multiply(scaleDenominator).divide(scaleNumerator, 30, RoundingMode.HALF_UP);
    }
}
