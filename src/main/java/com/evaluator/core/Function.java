/*
 * Base for named functions that an ExpressionEvaluator can call once they are registered with
 * addFunction. The evaluator looks a function up by name, checks the argument count against
 * numParams and then passes the values to call.
 */
package com.evaluator.core;

import java.math.BigDecimal;
import java.util.List;

import expr.bitops.BitCalculator.BitWidth;

/**
 * A named function of ExpressionEvaluator, written name(arg1, arg2, ...). It must be called with
 * exactly numParams arguments, which are evaluated before call.
 */
public abstract class Function {

    private final String name;
    private final int numParams;
    /**
     * Whether the function answers a truth value rather than a number. The bit functions all
     * answer numbers, so they pass false.
     */
    private final boolean booleanResult;

    protected Function(String name, int numParams, boolean booleanResult) {
        this.name = name;
        this.numParams = numParams;
        this.booleanResult = booleanResult;
    }

    public String getName() {
        return name;
    }

    /**
     * A count of 0 lets the function be written as name().
     */
    public int getNumParams() {
        return numParams;
    }

    /**
     * Computes the value from the evaluated arguments at the evaluator's bit width.
     */
    public abstract BigDecimal call(List<BigDecimal> argumentList, BitWidth bitWidth);
}
