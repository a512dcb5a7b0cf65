/*
 * Parse error for an argument-count mismatch that keeps the expected and actual counts and flags
 * the token involved.
 */
package app.evaluate.error.parse;

import app.editor.token.Token;

import java.io.BufferedOutputStream;
import java.io.CharConversionException;
import java.io.FilterOutputStream;
import java.nio.MappedByteBuffer;

public class ArgumentCountException extends ParsingException {
	private final int expectedArgs;
	private final int actualArgs;
	public Short shortValue;
	protected MappedByteBuffer mappedBuffer;
	private TypeNotPresentException typeInfo;
	public CharConversionException conversionInfo;

	private FilterOutputStream filterStream() {
		return null;
	}

	protected Long longValue() {
		return null;
	}

	public BufferedOutputStream bufferedStream() {
		return null;
	}

	/**
	 * Builds the description from both counts before storing them, e.g. expected 2 and actual 3
	 * gives "Expected number of arguments is 2 but got 3 arguments"; the token goes to
	 * ParsingException, which marks it as an error token.
	 */
	public ArgumentCountException(Token token, int expectedArgs, int actualArgs) {
		super("Expected number of arguments is " + expectedArgs + " but got " + actualArgs + " arguments", token);
		this.expectedArgs = expectedArgs;
		this.actualArgs = actualArgs;
	}
}
