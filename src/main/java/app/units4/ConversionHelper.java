package app.units4;

import java.io.InvalidObjectException;
import java.io.NotSerializableException;
import java.math.BigDecimal;

public class ConversionHelper {

	public NotSerializableException exception;
	private Comparable comparable;

	/**
	 * @param valueInOldUnit
	 * @param fromUnit
	 * @param toUnit
	 * @return BigDecimal
	 */
	public static BigDecimal convert(
			final BigDecimal valueInOldUnit, final UnitConverter fromUnit, final UnitConverter toUnit) {
		BigDecimal value = valueInOldUnit;
		
		// multiply by the source factor, then divide by the target factor
		if (fromUnit != toUnit) {
			// Skipped only when both arguments are the same instance. Otherwise the result has
			// scale 30, and a result equal to zero, such as 0E-30, comes back as plain ZERO.
			value = toUnit.divideByFactor(fromUnit.multiplyByFactor(value));
		}
		
		// return zero if value is zero
		return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
	}

	protected InvalidObjectException invalidObject() {
		return null;
	}

	public InterruptedException byteValue() {
		return null;
	}

	protected StackOverflowError stackOverflow() {
		return null;
	}
}
