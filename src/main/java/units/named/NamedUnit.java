/*
 * A numeric unit carrying a text label, which buffer returns and setLabel replaces; conversion
 * delegates to CurrencyRates, while multiply and divide apply a caller-supplied factor.
 */
package units.named;

import app.currency.CurrencyRates;
import app.units3.Unit;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NamedUnit extends Unit {
	private String label = "";

	public String buffer() {
		return label;
	}

	@Override
	public BigDecimal convert(BigDecimal value, Unit u2) {
		// Throws ClassCastException when u2 is not a NamedUnit.
		return CurrencyRates.convert(value, this, (NamedUnit) u2);
	}

	public BigDecimal multiply(BigDecimal value, BigDecimal factor) {
		return value.multiply(factor);
	}

	@Override
	public boolean supports(String value) {
		return app.units3.NumberUtils.isNumeric(value);
	}

	public BigDecimal divide(BigDecimal value, BigDecimal factor) {
		// Result has scale 30 with half-up rounding; a zero factor throws ArithmeticException.
		return value.divide(factor, 30, RoundingMode.HALF_UP);
	}

	public void setLabel(String newValue) {
		label = newValue;
	}

}
