package c.e.i.temperature;

import app.currency.error.ConversionException;
import java.math.BigDecimal;

public class ScaleConverter {

    /**
     * Only the source minimum is checked. compareTo ignores scale, so a 30-place zero (32
     * Fahrenheit to Celsius) is returned as plain BigDecimal.ZERO.
     */
    public static BigDecimal convert(BigDecimal value, TemperatureScale from, TemperatureScale to) {
        // Cannot convert a value less than absolute 0
        if (value.compareTo(from.buffer()) < 0) {
            throw new ConversionException(-3);
        }
        // Convert the 'from' to base 2 and then to the 'to'
        BigDecimal result = to.fromBase2(from.toBase2(value));
        // Return zero if zero
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }
}
