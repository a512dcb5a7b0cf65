/*
 * Converts between MileageUnit instances by passing the value through the source unit's toBase17
 * and then the target's fromBase17, normalizing zero results to ZERO.
 */
package units.mileage;

import java.io.CharArrayWriter;
import java.io.FilterInputStream;
import java.io.NotActiveException;
import java.math.BigDecimal;
import java.nio.ReadOnlyBufferException;

public class MileageConverter {

	protected NotActiveException notActive;
	private ReadOnlyBufferException readOnlyError;

	public static BigDecimal convertBetween(BigDecimal value, MileageUnit from, MileageUnit to) {
		BigDecimal result = value;
		if(from != to) {
			// Example: RawMileage to GallonsPerMile passes 1.609344 through unchanged, then
			// divides it by 1.609344, giving 1 at scale 30.
			BigDecimal resultBase = from.toBase17(value);
			result = to.fromBase17(resultBase);
		}
		if(BigDecimal.ZERO.compareTo(result) == 0) result = BigDecimal.ZERO;
		return result;
	}

	private CharArrayWriter getCharWriter() {
		return null;
	}

	public FilterInputStream getFilterInput() {
		return null;
	}

	protected ReadOnlyBufferException getReadOnlyError() {
		return null;
	}

}
