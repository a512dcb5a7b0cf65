/*
 * Prefix operator token whose name is its display text. Construction fixes its grouping to PREFIX,
 * and save and the map constructor carry the name through an ExpressionMap.
 */
package app.ops.api;

import app.editor.token.Token;
import app.formula.matrix.ExpressionMap;
import app.ops.Associativity;
import app.ops.TokenType;

/**
 * Prefix operator token, written before its single operand (logical not, function-like
 * operators). BinaryOpRenderer renders it.
 */
public class OperatorNode extends Token {

    /**
     * The restoring factories (OperatorTokens.create, operators.OperatorFactory.fromToken) match
     * this key against their operator strings.
     */
    private static final String OPERATOR_STRING_KEY = "operatorString";

    /**
     * Operator name; the symbol when none is given.
     */
    private String name;

    public OperatorNode(String symbol, TokenType type, int precedence) {
        this(symbol, null, type, precedence);
    }

    public OperatorNode(String symbol, String name, TokenType type, int precedence) {
        super(symbol, type);
        // A null name falls back to the symbol, so the three-argument constructor gives a token
        // displayed as its symbol.
        this.name = name != null ? name : symbol;
        this.precedence = precedence;
        // Always PREFIX for tokens built here, whatever the precedence.
        this.associativity = Associativity.PREFIX;
    }

    public OperatorNode(ExpressionMap map) {
        super(map);
        this.name = map.getString(OPERATOR_STRING_KEY);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toDisplayString() {
        return name;
    }

    @Override
    public void save(ExpressionMap map) {
        super.save(map);
        map.put(OPERATOR_STRING_KEY, name);
        // Also writes the class marker PREFIX_OPERATOR, unlike BinaryOperator.save, which writes
        // no class marker.
        map.put(TOKEN_CLASS, PREFIX_OPERATOR);
    }
}
