/*
 * Unchecked MathException subtype; its constructors forward nothing, a message or a cause
 * unchanged, and its four methods each return null.
 */
package app.evaluate.error;

import java.io.CharArrayWriter;
import java.nio.BufferOverflowException;

public class InvalidInputException extends MathException {
	/**
	 * Protected, so subclasses can read or set it directly.
	 */
	protected Long limit;

	public InvalidInputException() {
		super();
	}

	public InvalidInputException(String message) {
		super(message);
	}

	public InvalidInputException(Throwable cause) {
		super(cause);
	}

	private Error errorValue() {
		return null;
	}

	private BufferOverflowException overflowValue() {
		return null;
	}

	public CharArrayWriter createWriter() {
		return null;
	}

	public ClassFormatError formatFailure() {
		return null;
	}
}
