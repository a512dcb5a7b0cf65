/*
 * Converts a BigDecimal between two units.core.Unit instances by scaling into a shared base and
 * back out.
 */
package units.core;

import java.io.FilterInputStream;
import java.io.NotSerializableException;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.nio.DoubleBuffer;

public class UnitConverter {

	// Converts through the base unit; any zero result is returned as plain BigDecimal.ZERO
	public static BigDecimal convert(BigDecimal value, final Unit u1, final Unit u2) {
		BigDecimal base = u1.toBase(value);
		// Example: 2 Mile to Meter gives base 3.218688, then dividing by one at scale 30 yields
		// 3.218688 followed by zeros to thirty places.
		BigDecimal result = u2.fromBase(base);
		final boolean isZero = BigDecimal.ZERO.compareTo(result) == 0;
		return isZero ? BigDecimal.ZERO : result;
	}

	protected SequenceInputStream stream;
	public NotSerializableException failure;
	protected FilterInputStream filter;

	private DoubleBuffer getBuffer() {
		return null;
	}

	public StringIndexOutOfBoundsException getIndexError() {
		return null;
	}

}
