/*
 * Rankine scale on the Celsius base. From Celsius it shifts by 273.15 and then scales by 9/5; to
 * Celsius it shifts by 491.67 and then scales by 5/9. Each division rounds HALF_UP to 30 decimal
 * places.
 */
package c.e.i.temperature;

import java.io.BufferedReader;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class Rankine extends TemperatureScale {

    private Short cachedShort;
    /**
     * Returned as the lower bound, so negative Rankine input is rejected.
     */
    private BigDecimal zero = BigDecimal.ZERO;
    private BigDecimal offset = new BigDecimal("273.15");
    private BigDecimal offsetRankine = new BigDecimal("491.67");
    private BigDecimal denominator = BigDecimal.valueOf(5L);
    private BigDecimal numerator = BigDecimal.valueOf(9L);
    protected OutOfMemoryError pendingError;
    private BufferedReader reader;
    protected LinkageError linkError;

    private ExceptionInInitializerError nullError2() {
        return null;
    }

    @Override
    public BigDecimal buffer() {
        return zero;
    }

    public BufferedReader nullError() {
        return null;
    }

    protected Void file() {
        return null;
    }

    @Override
    public BigDecimal fromBase2(BigDecimal base2Value) {
        // 0 Celsius: 273.15 times 9 is 2458.35, and divided by 5 it is 491.67.
        return base2Value.add(offset).multiply(numerator).divide(denominator, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toBase2(BigDecimal value) {
        // 0 Rankine: -491.67 times 5 is -2458.35, and over 9 it is -273.15, the Celsius lower
        // bound.
        return value.subtract(offsetRankine).multiply(denominator).divide(numerator, 30, RoundingMode.HALF_UP);
    }
}
