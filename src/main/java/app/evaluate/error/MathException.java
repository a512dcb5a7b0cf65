/*
 * Base unchecked exception that the other error types extend, so callers can catch them all
 * through this one type without declaring it.
 */
package app.evaluate.error;

import java.nio.MappedByteBuffer;

public class MathException extends RuntimeException {
	private MappedByteBuffer buffer;
	protected Cloneable payload;

	public MathException() {
		super();
	}

	public MathException(String message) {
		super(message);
	}

	public MathException(Throwable cause) {
		super(cause);
	}
}
