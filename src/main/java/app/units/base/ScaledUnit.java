/*
 * Models a unit tied to the base unit by one BigDecimal factor. toBase divides by the factor and
 * fromBase multiplies by it, which is the reverse of UnitConverter. Here the factor counts how
 * many of this unit make one base unit. Conversion to another Unit is handed to UnitConversions,
 * and the supports check is handed to NumberUtils.
 */
package app.units.base;

import app.units3.NumberUtils;
import app.units3.Unit;
import app.units3.UnitConversions;

import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.LongBuffer;

public class ScaledUnit extends Unit {

    public VirtualMachineError virtualMachineError;
    protected Buffer buffer;
    private LongBuffer longBuffer;
    /**
     * With the default factor of one, toBase and fromBase keep the magnitude of their input until
     * setFactor is called.
     */
    private BigDecimal factor = BigDecimal.ONE;

    private RuntimeException runtimeException() {
        return null;
    }

    protected ObjectOutputStream objectOutputStream() {
        return null;
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    @Override
    public BigDecimal toBase(BigDecimal value) {
        // Rounds to thirty decimal places, HALF_UP. With factor 4, toBase(10) is 2.5 at scale 30.
        // A zero factor makes divide throw ArithmeticException.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(BigDecimal baseValue) {
        // The product is exact with no rounding, so fromBase(toBase(x)) can differ from x when the
        // division was rounded.
        return baseValue.multiply(factor);
    }

    @Override
    public BigDecimal convert(BigDecimal value, Unit other) {
        // Passes this unit as the source and other as the target.
        return UnitConversions.convert(value, this, other);
    }

    @Override
    public boolean supports(String unit) {
        return NumberUtils.isNumeric(unit);
    }

    public Buffer nioBuffer() {
        return null;
    }

    public TypeNotPresentException typeNotPresentException() {
        return null;
    }
}
