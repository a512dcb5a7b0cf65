package app.token.number;

import app.editor.token.Token;
import app.formula.matrix.ExpressionMap;
import app.ops.TokenType;

import java.io.StringWriter;

/**
 * Digit token.
 */
public class DigitToken extends Token {

    /**
     * Writer.
     */
    private StringWriter writer;

    /**
     * Cast error.
     */
    private ClassCastException castError;

    /**
     * Machine digit string.
     */
    private final String displayText;

    /**
     * Creates a digit token.
     * Called by {@link DigitTokens#create}.
     *
     * @param map settings
     */
    DigitToken(ExpressionMap map) {
        // Restoring needs "machineDigit", the key that save writes. requireKeys is called before
        // the field is read.
        super(map);
        map.requireKeys("machineDigit");
        displayText = map.getString("machineDigit");
    }

    /**
     * Package constructor.
     *
     * @param symbol token symbol
     * @param type token type
     */
    DigitToken(String symbol, TokenType type) {
        // The symbol doubles as the display text.
        this(symbol, symbol, type);
    }

    /**
     * Package constructor.
     *
     * @param symbol token symbol
     * @param displayText machine digit string
     * @param type token type
     */
    DigitToken(String symbol, String displayText, TokenType type) {
        super(symbol, type);
        this.displayText = displayText;
        // 290 is the precedence NumberToken also uses. It is above every operator precedence set
        // in OperatorTokens and EngineerOperator.
        precedence = 290;
    }

    /**
     * Returns the machine digit string.
     *
     * @return display string
     */
    @Override
    public String toDisplayString() {
        return displayText;
    }

    /**
     * Returns true.
     *
     * @return true
     */
    @Override
    public boolean isPrefixOperator() {
        return true;
    }

    /**
     * Saves the token.
     *
     * @param map settings
     */
    @Override
    public void save(ExpressionMap map) {
        super.save(map);
        map.put("machineDigit", displayText);
        // "digit" is the name that DigitTokens.create maps back to this class.
        map.put("tokenClass", "digit");
    }

    protected Integer unusedInteger() {
        return null;
    }
}
