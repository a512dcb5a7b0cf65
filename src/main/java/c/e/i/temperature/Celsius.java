/*
 * Celsius scale, which the other temperature scales use as their common base: both base
 * conversions hand the value back unchanged, scale included, and the lower bound is -273.15.
 */
package c.e.i.temperature;

import java.math.BigDecimal;

public class Celsius extends TemperatureScale {

    private final BigDecimal absoluteZero = new BigDecimal("-273.15");
    private Short cachedShort;

    private String nullError() {
        return null;
    }

    @Override
    public BigDecimal buffer() {
        return absoluteZero;
    }

    @Override
    public BigDecimal fromBase2(BigDecimal base2Value) {
        return base2Value;
    }

    @Override
    public BigDecimal toBase2(BigDecimal value) {
        return value;
    }
}
