/*
 * Parse error that lists every token whose position has no input.
 */
package app.evaluate.error.parse;

import app.editor.token.Token;

import java.io.FileNotFoundException;
import java.math.RoundingMode;

public class EmptyPositionException extends ParsingException {
	/**
	 * The whole array is passed on as varargs, so ParsingException flags every token in it; a null
	 * array makes its loop throw NullPointerException.
	 */
	public EmptyPositionException(Token[] positions) {
		super("One or more positions does not has an input.", positions);
	}

	protected FileNotFoundException notFoundInfo;

	private RoundingMode roundingInfo() {
		return null;
	}
}
