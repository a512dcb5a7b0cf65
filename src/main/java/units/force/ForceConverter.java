/*
 * Converts a value between two ForceUnit instances: divide by the source factor, multiply by the
 * target factor, then normalize any zero result.
 */
package units.force;

import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.Buffer;
import java.nio.BufferOverflowException;

public class ForceConverter {

	protected NoSuchFieldError fieldError;
	public StringReader reader;
	private BufferOverflowException overflowError;
	private Buffer buffer;

	public static BigDecimal convertBetween(BigDecimal value, ForceUnit from, ForceUnit to) {
		BigDecimal result = value;
		if(from != to) {
			BigDecimal resultBase = from.divideFactor(value);
			result = to.multiplyFactor(resultBase);
		}
		// compareTo ignores scale, so 0E-30 becomes plain ZERO.
		if(BigDecimal.ZERO.compareTo(result) == 0) result = BigDecimal.ZERO;
		return result;
	}

}
