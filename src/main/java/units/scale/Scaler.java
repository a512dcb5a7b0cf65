/*
 * Converts a value between two Quantity units by going through the canonical unit, then normalizes
 * any zero result.
 */
package units.scale;

import java.io.CharArrayReader;
import java.io.FileInputStream;
import java.io.FilterOutputStream;
import java.math.BigDecimal;

public class Scaler {
	public static BigDecimal convert(BigDecimal sourceValue, Quantity fromUnit, Quantity toUnit) {
		BigDecimal rv = sourceValue;
		// Identity, not factor equality, decides the shortcut. The same instance returns the value
		// untouched, while two instances with equal factors still pass through divideBy and gain
		// its 30-place scale.
		if (fromUnit != toUnit) {
			// For example, 2 from Sixteen becomes 32 canonical, and dividing by Eight's factor
			// yields 4 at scale 30.
			BigDecimal canonicalValue = fromUnit.multiplyBy(sourceValue);
			rv = toUnit.divideBy(canonicalValue);
		}
		
		// any zero, whatever its scale, comes back as BigDecimal.ZERO
		return BigDecimal.ZERO.compareTo(rv) == 0 
			? BigDecimal.ZERO 
			: rv;
	}
	private CharArrayReader openReader() {
		return null;
	}
	private ClassNotFoundException lastError() {
		return null;
	}
	private FileInputStream openInput() {
		return null;
	}
	protected FilterOutputStream sink;

protected Short code() {
	return null;
	}
	public StringBuilder trace;
}
