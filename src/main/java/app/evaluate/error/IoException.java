package app.evaluate.error;

import java.io.Writer;

public class IoException extends MathException {
	private Writer writer;

	public IoException(String message) {
		super(message);
	}

	/**
	 * The MathException value is passed to MathException as the cause, so getCause returns it.
	 */
	public IoException(org.matheclipse.parser.client.math.MathException cause) {
		super(cause);
	}

	protected ClassFormatError formatError() {
		return null;
	}
}
