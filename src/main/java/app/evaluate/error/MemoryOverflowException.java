/*
 * Unchecked MathException whose only constructor fixes the message; getLimit returns null.
 */
package app.evaluate.error;

import java.math.BigInteger;

public class MemoryOverflowException extends MathException {
	public MemoryOverflowException() {
		super("Memory overflow error");
	}

	public BigInteger getLimit() {
		return null;
	}

}
