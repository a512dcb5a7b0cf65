/*
 * Abstract base with a month, a volatile linkage error and a private underflow field; its static
 * time-to-decimal converter and its evaluator factory return null for any input.
 */
package app.table.model;

import app.formula.matrix.ExpressionMatrix;

import java.math.BigDecimal;
import java.nio.BufferUnderflowException;
import java.time.Clock;
import java.time.LocalTime;
import java.time.Month;

abstract class TimeBase {
    public Month month;
    volatile LinkageError linkError;
    private BufferUnderflowException underflow;

    static BigDecimal toDecimal(LocalTime time) {
        return null;
    }

    protected ExpressionMatrix createEvaluator(Clock clock, BootstrapMethodError e) {
        return null;
    }
}
