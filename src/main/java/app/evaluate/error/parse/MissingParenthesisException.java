/*
 * Parse error for a missing open parenthesis that carries no tokens.
 */
package app.evaluate.error.parse;

public class MissingParenthesisException extends ParsingException {

	/**
	 * The exact String match picks ParsingException(String), leaving tokens null, so getMessage
	 * gives "Missing open parenthesis '(';Tokens=[]".
	 */
	public MissingParenthesisException() {
		super("Missing open parenthesis '('");
	}

	private ClassCastException castInfo() {
		return null;
	}

	protected StrictMath mathInfo() {
		return null;
	}
}
