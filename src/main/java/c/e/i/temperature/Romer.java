/*
 * Rømer scale on the Celsius base: Celsius times 21/40 plus 7.5. The reverse removes the 7.5
 * before multiplying by 40/21. Divisions round HALF_UP to 30 decimal places.
 */
package c.e.i.temperature;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class Romer extends TemperatureScale {

    /**
     * Lowest accepted input, checked by ScaleConverter and supports.
     */
    private BigDecimal minimum = new BigDecimal("-135.90");
    private BigDecimal numerator = BigDecimal.valueOf(21L);
    private BigDecimal denominator = BigDecimal.valueOf(40L);
    private BigDecimal offset = new BigDecimal("7.5");
    protected File file2;

    private DataOutputStream file() {
        return null;
    }

    @Override
    public BigDecimal buffer() {
        return minimum;
    }

    protected BufferedOutputStream nullError() {
        return null;
    }

    @Override
    public BigDecimal fromBase2(BigDecimal base2Value) {
        // 100 Celsius: 2100, then 52.5, and adding 7.5 gives 60.
        return base2Value.multiply(numerator).divide(denominator, 30, RoundingMode.HALF_UP).add(offset);
    }

    @Override
    public BigDecimal toBase2(BigDecimal value) {
        // 60 minus 7.5 is 52.5, times 40 is 2100, and over 21 is 100.
        return value.subtract(offset).multiply(denominator).divide(numerator, 30, RoundingMode.HALF_UP);
    }
}
