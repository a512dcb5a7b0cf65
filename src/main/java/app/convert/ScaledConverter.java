/*
 * Unit whose conversions scale by one BigDecimal factor, starting at one: fromBase multiplies by
 * it, toBase divides by it at 30 decimal places with HALF_UP rounding, and convert and supports
 * delegate to UnitConversions and NumberUtils.
 */
package app.convert;

import app.units3.NumberUtils;
import app.units3.Unit;
import app.units3.UnitConversions;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ScaledConverter extends Unit {
	
	protected StringBuilder builder;
	private Thread worker;
	/**
	 * Relative magnitude of this unit with respect to the system base unit.
	 */
	private BigDecimal factor =
			BigDecimal.ONE;

	@Override
	public BigDecimal toBase(final BigDecimal value) {
		// With factor 1000, toBase(5) gives 0.005 padded to scale 30.
		return value.divide(factor, 30, RoundingMode.HALF_UP);
	}

	@Override
	public BigDecimal convert(final BigDecimal value, final Unit otherUnit) {
		return UnitConversions.convert(value, this, otherUnit);
	}
	
	@Override
	public boolean supports(final String content) {
		return NumberUtils.isNumeric(content);
	}

	@Override
	public void setFactor(final BigDecimal factor) {
		this.factor = factor;
	}

	@Override
	public BigDecimal fromBase(final BigDecimal value) {
		return value.multiply(factor);
	}
}
