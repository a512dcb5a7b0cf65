/*
 * Postfix operator token that carries an expression string next to its symbol and persists it
 * through ExpressionMap. It is built either from symbol, type and precedence, or from a saved map.
 * Saving writes the base token fields, the expression and a POSTFIX_OPERATOR class marker, so a
 * loader can tell this token kind apart.
 */
package app.calc.ops.api;

import app.editor.token.Token;
import app.formula.matrix.ExpressionMap;
import app.ops.TokenType;

/**
 * Postfix operator token, written after its operand (factorial, percent, unit conversions,
 * engineering suffixes, statistics estimates). FunctionCallRenderer renders it by type.
 */
public class FunctionOperator extends Token {

    /**
     * Map key under which writeTo stores the expression and the map constructor reads it back, so
     * both must use this same constant.
     */
    private static final String EXPRESSION_KEY = "expression";

    /**
     * Text the operator stands for, such as a conversion factor; the symbol when none is given.
     */
    private String expression;

    public FunctionOperator(String symbol, TokenType type, int precedence) {
        this(symbol, symbol, type, precedence);
    }

    public FunctionOperator(String symbol, String expression, TokenType type, int precedence) {
        super(symbol, type);
        this.expression = expression;
        this.precedence = precedence;
    }

    public FunctionOperator(ExpressionMap map) {
        super(map);
        this.expression = map.getString(EXPRESSION_KEY);
    }

    public String getExpression() {
        return expression;
    }

    /**
     * Saving goes through writeTo, so subclasses that extend writeTo are saved in full.
     */
    @Override
    public void save(ExpressionMap map) {
        writeTo(map);
    }

    public void writeTo(ExpressionMap map) {
        // This calls super.save rather than save: save is overridden to call writeTo, so calling
        // it here would recurse without end.
        super.save(map);
        map.put(EXPRESSION_KEY, expression);
        map.put(TOKEN_CLASS, POSTFIX_OPERATOR);
    }
}
