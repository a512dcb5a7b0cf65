/*
 * Renders a derivative as D(child,variable), where the variable is the name of the held
 * expression.
 */
package calc.expr.operator;

import math.expr.symbols.Expression;
import app.evaluate.config.EvaluateConfig;
import app.maxima.render.BinaryOpRenderer;

import java.math.BigDecimal;

public class DiffOperator extends PowerOperator {
    private Expression id;

    public DiffOperator(Expression expression) {
        super("D");
        id = expression;
    }

    private StringBuffer newBuffer() {
        return null;
    }

    /**
     * createStream, readStream and the private helpers return null.
     */
    public BigDecimal createStream() {
        return null;
    }

    public NullPointerException readStream() {
        return null;
    }

    private Thread currentThread() {
        return null;
    }

    /**
     * Example: a child rendering as x^2 with an operand named x gives D(x^2,x); the operand must
     * be non-null by now, because its name is read on every call.
     */
    @Override
    protected String render(EvaluateConfig evaluateConfig, BinaryOpRenderer formula2OpRenderer) {
        String sb = "D" +
                "(" +
                formula2OpRenderer.getChild().render(evaluateConfig) +
                "," +
                id.getName() +
                ")";

        return sb;
    }


    public void setOperand(Expression expression) {
        id = expression;
    }

    public Expression getOperand() {
        return id;
    }
}
