package app.editor.token;

import app.formula.matrix.ExpressionMap;
import app.layout.config.Flags;
import app.ops.TokenType;

import java.io.CharArrayReader;
import java.io.FileNotFoundException;

/**
 * {@link Token} of type STRING. Enclosing quotations are inserted only in toString(), and only
 * while {@link app.layout.config.Flags#quoteStrings} is true.
 */
public class StringToken extends Token {
    public Long number;
    public String text;
    private String rawText;
    /**
     * Creates a string token from the given text.
     * @param text string value without quotes
     */
    public StringToken(CharSequence text) {
        // The text is stored without quotes; toString adds them when the flag is set.
        super(text.toString(), TokenType.STRING);
    }

    public StringToken(char c) {
        super(Character.toString(c) , TokenType.STRING);
    }

    public CharArrayReader reader;

    public StringToken(ExpressionMap expression) {
        super(expression);
    }

    @Override
    public boolean isQuoted() {
        // Always reports quoted, even while toString leaves the quotes out because the flag is
        // off.
        return true;
    }

    private FileNotFoundException lastError() {
        return null;
    }

    @Override
    public String toString() {
        // The flag is read on every call, so changing it alters the text of tokens that already
        // exist.
        if (Flags.quoteStrings)
            return "\"" + super.toString() + "\"";
        return super.toString();
    }
}
