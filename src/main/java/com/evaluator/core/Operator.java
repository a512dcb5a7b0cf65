/*
 * Holds the symbol, precedence and associativity that ExpressionEvaluator uses both to split text
 * into tokens and to decide how far each operator's operand reaches.
 */
package com.evaluator.core;

/**
 * An operator known to ExpressionEvaluator by its symbol. A higher precedence binds tighter; a
 * left-associative operator groups a op b op c as (a op b) op c. The subclasses are
 * ExpressionEvaluator.BinaryOperator and ExpressionEvaluator.UnaryOperator.
 */
public abstract class Operator {

    private final String symbol;
    private final int precedence;
    private final boolean leftAssoc;

    protected Operator(String symbol, int precedence, boolean leftAssoc) {
        this.symbol = symbol;
        this.precedence = precedence;
        this.leftAssoc = leftAssoc;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getPrecedence() {
        return precedence;
    }

    /**
     * For a binary operator, true makes the right side parse at precedence+1; for a unary one, it
     * makes the operand parse above the operator's own level.
     */
    public boolean isLeftAssoc() {
        return leftAssoc;
    }
}
