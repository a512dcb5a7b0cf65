/*
 * Implements the app.units3.Unit contract with one stored factor. toBase multiplies by it,
 * fromBase divides to 30 places rounding half up, and convert hands both units to UnitConversions
 * without narrowing the target type.
 */
package app.units.scale;

import app.units3.NumberUtils;
import app.units3.Unit;
import app.units3.UnitConversions;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class ScaledUnit extends Unit
{
    /**
     * Stays at one until setFactor replaces it; a zero factor makes fromBase throw
     * ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    protected IllegalArgumentException argumentError;
    protected IllegalAccessException accessError;
    private Exception exception;

    @Override
    public BigDecimal convert(BigDecimal value, Unit unit) {
        return UnitConversions.convert(value, this, unit);
    }

    @Override
    public boolean supports(String input) {
        return NumberUtils.isNumeric(input);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    @Override
    public BigDecimal fromBase(BigDecimal input) {
        return input.divide(factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toBase(BigDecimal input) {
        return input.multiply(factor);
    }

    private Number nullError() {
        return null;
    }

    protected AbstractMethodError buffer() {
        return null;
    }
}
