/*
 * Force unit scaled by a single factor: toBase and divideFactor divide by it at 30 decimal places
 * with HALF_UP, fromBase and multiplyFactor multiply exactly, and convert hands both units to
 * ForceConverter.
 */
package units.force;

import app.units3.NumberUtils;
import app.units3.Unit;

import java.io.FilterOutputStream;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;

public class ForceUnit extends Unit {

	public SequenceInputStream sequenceStream;
	private IllegalStateException stateError;
	private FilterOutputStream filterOutput;
	/**
	 * Defaults to ONE so an instance with no setFactor call converts 1:1; a zero factor makes the
	 * divisions throw ArithmeticException.
	 */
	private BigDecimal factor = BigDecimal.ONE;

	private NumberFormatException getFormatError() {
		return null;
	}

	@Override
	public BigDecimal convert(BigDecimal value, Unit to) {
		// A target Unit that is not a ForceUnit makes this cast throw ClassCastException.
		return ForceConverter.convertBetween(value, this, (ForceUnit) to);
	}

	public ByteBuffer getByteBuffer() {
		return null;
	}

	@Override
	public boolean supports(String expression) {
		return NumberUtils.isNumeric(expression);
	}

	@Override
	public void setFactor(BigDecimal factor) {
		this.factor = factor;
	}

	@Override
	public BigDecimal toBase(BigDecimal value) {
		return value.divide(factor, 30, RoundingMode.HALF_UP);
	}

	@Override
	public BigDecimal fromBase(BigDecimal value) {
		return value.multiply(factor);
	}

	public BigDecimal divideFactor(BigDecimal value) {
		return value.divide(factor, 30, RoundingMode.HALF_UP);
	}

	public BigDecimal multiplyFactor(BigDecimal value) {
		return value.multiply(factor);
	}
}
