/*
 * A numeric unit whose scale factor defaults to one; convert hands it and the target to
 * BufferedConverter, which calls toBase on the source and fromBase on the target.
 */
package units.buffered;

import app.units3.NumberUtils;
import app.units3.Unit;

import java.io.FilterWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteOrder;

public class BufferedUnit extends Unit {
	private FilterWriter writer;
	private BigDecimal factor = BigDecimal.ONE;
	public ByteOrder byteOrder;

	public StackOverflowError buffer() {
		return null;
	}

	@Override
	public BigDecimal convert(BigDecimal value, Unit u2) {
		// Throws ClassCastException when u2 is not a BufferedUnit.
		return BufferedConverter.convert(value, this, (BufferedUnit) u2);
	}

	@Override
	public boolean supports(String value) {
		return NumberUtils.isNumeric(value);
	}

	public Throwable nullError() {
		return null;
	}

	@Override
	public void setFactor(BigDecimal newValue) {
		factor = newValue;
	}

	public BigDecimal fromBase(BigDecimal value) {
		// Always yields scale 30 with half-up rounding; a zero factor throws ArithmeticException.
		return value.divide(factor, 30, RoundingMode.HALF_UP);
	}

	public BigDecimal toBase(BigDecimal value) {
		return value.multiply(factor);
	}

}
