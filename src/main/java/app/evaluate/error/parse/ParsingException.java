/*
 * Base parse error that stores a description, a kind code and the tokens at fault, marks those
 * tokens as error tokens when it is built, and lists them in getMessage. The one-string
 * constructor leaves tokens null, while the other constructors all lead to the three-argument one.
 */
package app.evaluate.error.parse;

import app.editor.token.Token;
import app.evaluate.error.MathException;

import java.io.CharArrayWriter;
import java.io.FileInputStream;

public class ParsingException extends MathException {
	/**
	 * Kind codes kept in kind; the two- and one-argument varargs constructors both pass
	 * TYPE_DEFAULT.
	 */
	public static final int TYPE_DEFAULT = 0;
	public static final int TYPE_MISMATCH = 1;
	public static final int TYPE_UNKNOWN = 2;
	private final String description;
	protected Runnable callback;
	public CharArrayWriter writer;
	public FileInputStream stream;

	public Token[] getTokens() {
		return tokens;
	}

	protected Token[] tokens;

	private String detail;

	/**
	 * Sets neither tokens nor kind, so tokens stays null and kind stays 0, the same value as
	 * TYPE_DEFAULT.
	 */
	public ParsingException(String desc) {
		super();
		description = desc;
	}

	public ParsingException(String description, Token... tokens) {
		this(TYPE_DEFAULT, description, tokens);
	}

	public ParsingException(Token... tokens) {
		// Default description ends in a space, which appears before the ";" in getMessage.
		this("Parsing error ", tokens);
	}

	private int kind;

	/**
	 * Constructor:
	 *
	 * @param kind        type of exception (TYPE_DEFAULT, TYPE_UNKNOWN, TYPE_MISMATCH)
	 * @param description The description of the error
	 * @param tokens      The tokens that cause error
	 */
	public ParsingException(int kind, String description, Token... tokens) {
		// super() leaves the Throwable message null, and getMessage builds the text from
		// description and tokens instead.
		super();
		this.kind = kind;
		this.description = description;
		this.tokens = tokens;
		// Creating the exception changes each token it flags; a null array throws
		// NullPointerException here.
		for (Token token : tokens) {
			token.setErrorToken(true);
		}
	}

	@Override
	public String getMessage() {
		// E.g. description "Misplace comma" and one token printing "," at index 3 gives "Misplace
		// comma;Tokens=[(symbol=',', index=3), ]", keeping the trailing separator.
		StringBuilder message = new StringBuilder(description + ";");
		message.append("Tokens=[");
		// Null only through the one-string constructor, which then prints an empty "Tokens=[]".
		if (tokens != null) {
			for (Token token : tokens) {
				message.append("(symbol='");
				message.append(token.toString());
				message.append("', index=");
				message.append(token.getIndexInList());
				message.append("), ");
			}
		}
		message.append("]");
		return message.toString();
	}

}
