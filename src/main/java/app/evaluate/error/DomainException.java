/*
 * Unchecked MathException subtype whose three constructors pass no message, a message or a cause
 * straight up unchanged; its four methods each return null.
 */
package app.evaluate.error;

import java.nio.InvalidMarkException;

public class DomainException extends MathException {
	public DomainException() {
		super();
	}

	public DomainException(String message) {
		super(message);
	}

	public DomainException(Throwable cause) {
		super(cause);
	}

	protected SecurityException securityFailure() {
		return null;
	}

	public ClassFormatError classFormatFailure() {
		return null;
	}

	public AssertionError assertionFailure() {
		return null;
	}

	public InvalidMarkException invalidMarkFailure() {
		return null;
	}
}
