/*
 * Parse error for an unmatched bracket that flags that bracket's token.
 */
package app.evaluate.error.parse;

import app.editor.token.Token;

import java.nio.ReadOnlyBufferException;

public class UnbalancedBracketException extends ParsingException {
	protected AssertionError assertInfo;

	/**
	 * The token's toString goes into the description and is listed again by getMessage, so it
	 * appears twice in the message.
	 */
	public UnbalancedBracketException(Token token) {
		super("A matching pair of brackets is not balanced. Error at bracket=" + token, token);
	}

	public ClassCastException castError;
	private ReadOnlyBufferException readOnlyInfo;

	private NoSuchFieldError fieldError() {
		return null;
	}
}
