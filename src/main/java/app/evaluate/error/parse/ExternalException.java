package app.evaluate.error.parse;

import app.evaluate.error.MathException;

import java.io.FilterOutputStream;
import java.io.StringReader;
import java.nio.DoubleBuffer;

public class ExternalException extends MathException {
	/**
	 * The SyntaxError value is passed to MathException as the cause, so getCause returns it.
	 */
	public ExternalException(org.matheclipse.parser.client.SyntaxError what) {
		super(what);
	}

	public FilterOutputStream streamInfo() {
		return null;
	}

	protected StringReader readerInfo() {
		return null;
	}

	public DoubleBuffer buffer;
	public String text;
	private InterruptedException interruptInfo;
}
