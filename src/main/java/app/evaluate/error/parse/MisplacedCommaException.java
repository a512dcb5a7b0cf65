/*
 * Parse error for a misplaced comma that flags the comma's token.
 */
package app.evaluate.error.parse;

import app.editor.token.Token;

public class MisplacedCommaException extends ParsingException {
	private String details;

	public MisplacedCommaException(Token comma) {
		// Supplies a default description and delegates, so both constructors flag the comma token
		// the same way.
		this("Misplace comma", comma);
	}

	public MisplacedCommaException(String details, Token comma) {
		super(details, comma);
	}
}
