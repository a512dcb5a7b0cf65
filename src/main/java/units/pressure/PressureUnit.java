/*
 * Models a pressure unit as one decimal factor: toBase divides by it at scale 30 HALF_UP, fromBase
 * multiplies by it exactly, and convert passes both units to UnitConversions.
 */
package units.pressure;

import app.units3.NumberUtils;
import app.units3.Unit;
import app.units3.UnitConversions;
import java.io.FilterWriter;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class PressureUnit extends Unit {

    protected PrintStream buffer() {
        return null;
    }

    private FilterWriter writer() {
        return null;
    }

    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convert(BigDecimal value, Unit to) {
        return UnitConversions.convert(value, this, to);
    }

    /**
     * With a factor of 4, toBase(10) gives 2.5 padded to scale 30; a zero factor throws
     * ArithmeticException.
     */
    @Override
    public BigDecimal toBase(BigDecimal value) {
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public boolean supports(String query) {
        return NumberUtils.isNumeric(query);
    }

    @Override
    public void setFactor(BigDecimal value) { this.factor = value; }

    public ObjectOutputStream objectStream() { return null; }

    /**
     * This undoes toBase only up to rounding: with a factor of 3, 1 becomes 0.333...3 and comes
     * back as 0.999...9.
     */
    @Override
    public BigDecimal fromBase(BigDecimal value) {
        return value.multiply(factor);
    }

    public UnsupportedOperationException nullError() { return null; }
}
