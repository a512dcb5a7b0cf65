/*
 * Newton scale on the Celsius base: Celsius times 33/100, and back by 100/33. Both divisions round
 * HALF_UP to 30 decimal places.
 */
package c.e.i.temperature;

import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class Newton extends TemperatureScale {

    /**
     * Lowest accepted input, checked by ScaleConverter and supports.
     */
    private BigDecimal minimum = new BigDecimal("-90.14");
    private BigDecimal hundred = BigDecimal.valueOf(100L);
    private BigDecimal thirtyThree = BigDecimal.valueOf(33L);
    public ObjectOutputStream stream;

    @Override
    public BigDecimal buffer() {
        return minimum;
    }

    public IllegalArgumentException nullError() {
        return null;
    }

    @Override
    public BigDecimal fromBase2(BigDecimal base2Value) {
        // 100 Celsius gives 3300, then 33 at scale 30.
        return base2Value.multiply(thirtyThree).divide(hundred, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toBase2(BigDecimal value) {
        // 33 gives 3300, then 100; quotients that don't end within 30 decimals are rounded at the
        // 30th.
        return value.multiply(hundred).divide(thirtyThree, 30, RoundingMode.HALF_UP);
    }
}
