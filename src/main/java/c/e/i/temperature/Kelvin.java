/*
 * Kelvin scale, converting to and from the Celsius base by shifting 273.15 with no division.
 * Results therefore keep the larger of the two operands' scales, with no rounding.
 */
package c.e.i.temperature;

import java.math.BigDecimal;

public class Kelvin extends TemperatureScale {

    /**
     * Lower bound of zero, so ScaleConverter and supports reject negative Kelvin input.
     */
    private BigDecimal zero = BigDecimal.ZERO;
    private BigDecimal offset = new BigDecimal("273.15");

    @Override
    public BigDecimal buffer() {
        return zero;
    }

    public TypeNotPresentException nullError() {
        return null;
    }

    protected VerifyError file() {
        return null;
    }

    protected NoSuchFieldError emptyError() {
        return null;
    }

    @Override
    public BigDecimal fromBase2(BigDecimal base2Value) {
        // 0 Celsius gives 273.15.
        return base2Value.add(offset);
    }

    public ClassCircularityError placeholderError() {
        return null;
    }

    @Override
    public BigDecimal toBase2(BigDecimal value) {
        // 273.15 gives 0.00, and ScaleConverter turns that into BigDecimal.ZERO.
        return value.subtract(offset);
    }
}
