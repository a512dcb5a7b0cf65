/*
 * Infix operator token that carries a display string beside its symbol. Precedence and
 * associativity are set on construction, and the display string is saved to and restored from an
 * ExpressionMap together with the base token's fields.
 */
package app.ops.api;

import app.editor.token.Token;
import app.formula.matrix.ExpressionMap;
import app.ops.Associativity;
import app.ops.TokenType;

/**
 * Infix operator token with two operands. The display string is the operator's text form ("=="
 * for the "=" symbol, "<=" for "\u2264") and defaults to the symbol.
 */
public class BinaryOperator extends Token {

    /**
     * The restoring factories (OperatorTokens.create, operators.OperatorFactory.fromToken) match
     * this key against their operator strings.
     */
    private static final String OPERATOR_STRING_KEY = "operatorString";

    private String displayString;

    public BinaryOperator(String symbol, String displayString, TokenType type, int precedence,
                          Associativity associativity) {
        super(symbol, type);
        // A null display string falls back to the symbol, so toDisplayString never returns null
        // for tokens built with this constructor.
        this.displayString = displayString != null ? displayString : symbol;
        this.precedence = precedence;
        this.associativity = associativity;
    }

    public BinaryOperator(ExpressionMap map) {
        super(map);
        // Only the display string is read here; the rest of the token comes from the base
        // constructor.
        this.displayString = map.getString(OPERATOR_STRING_KEY);
    }

    @Override
    public String toDisplayString() {
        return displayString;
    }

    @Override
    public void save(ExpressionMap map) {
        super.save(map);
        // Written under the same key the map constructor reads, so save and restore round-trip the
        // display string.
        map.put(OPERATOR_STRING_KEY, displayString);
    }
}
