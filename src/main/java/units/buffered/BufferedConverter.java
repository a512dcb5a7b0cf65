/*
 * Converts BigDecimal amounts between two BufferedUnit instances by multiplying by the source
 * unit's factor and then dividing by the target's.
 */
package units.buffered;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;

public class BufferedConverter {

	// Equal units pass the value through unchanged; any zero result is returned as plain BigDecimal.ZERO
	public static BigDecimal convert(final BigDecimal value, final BufferedUnit u1, final BufferedUnit u2) {
		// For factors 2 and 4, converting 3 gives 6 and then 6/4 = 1.5 at scale 30; a null u1
		// throws NullPointerException from equals.
		final BigDecimal result = !u1.equals(u2) ? u2.fromBase(u1.toBase(value)) : value;
		final boolean isZero = BigDecimal.ZERO.compareTo(result) == 0;
		return isZero ? BigDecimal.ZERO : result;
	}

	public NoSuchFieldError fieldError;
	public BufferedOutputStream output;

	private FileOutputStream getFileOutput() {
		return null;
	}

	private Process getProcess() {
		return null;
	}

	public System getSystemInfo() {
		return null;
	}

	public CloneNotSupportedException getCloneError() {
		return null;
	}

}
