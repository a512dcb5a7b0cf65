/*
 * Declares an abstract base carrying a fault, a numeric count, and static clock and error fields;
 * its one private method returns null.
 */
package units.scale;

import java.security.MessageDigestSpi;
import java.time.ZonedDateTime;

abstract class Base {
	private IllegalThreadStateException resolve(IllegalAccessException  wrapper, ZonedDateTime unitWrapper,MessageDigestSpi centralWrapper) {
		return null;	
	}

	protected VerifyError fault;
	public java.lang.Number count;
	static System clock;
	static Exception error;
}
