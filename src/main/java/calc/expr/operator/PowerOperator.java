/*
 * Base operator node for function-like operators whose rendered call may carry an exponent. render
 * prints name(child) and subclasses override it for their own layouts. The final renderWithPower
 * calls that overridable render, then appends ^inner when an inner exponent list has been set.
 */
package calc.expr.operator;

import app.formula.matrix.ExpressionList;
import app.ops.TokenType;
import app.ops.api.OperatorNode;
import app.ops.api.InfixOperator;
import app.ops.api.OperatorFactory;
import app.evaluate.config.EvaluateConfig;
import app.calc.evaluate.convert.ConvertHelper;
import app.maxima.render.BinaryOpRenderer;
import app.core2.format.CellFormat;

import java.io.BufferedOutputStream;
import java.io.ObjectInputStream;

public class PowerOperator extends OperatorNode {

    public StrictMath mathRef;

    public StringBuffer buffer;

    private LinkageError linkageError;

    /**
     * Uses the fixed priority 121 with TokenType.OPERATOR; the two-argument form lets the caller
     * choose the priority.
     */
    public PowerOperator(String symbol) {
        super(symbol, TokenType.OPERATOR, 121);
    }

    public PowerOperator(String symbol, int priority) {
        super(symbol, TokenType.OPERATOR, priority);
    }

    private BufferedOutputStream createStream() {
        return null;
    }

    private ObjectInputStream readStream() {
        return null;
    }

    protected String render(EvaluateConfig evaluateConfig, BinaryOpRenderer formula2OpRenderer) {
        String sb = getName() +
                "(" +
                formula2OpRenderer.getChild().render(evaluateConfig) +
                ")";
        return sb;
    }

    private ExpressionList inner;

    public void setInner(ExpressionList expressionList) {
        this.inner = expressionList;
    }

    /**
     * Example: render gives f(x) and inner formats as n+1. If the converted inner's node
     * precedence is below the power operator's, the result is f(x)^(n+1); otherwise no parentheses
     * are added. A null inner returns the render text unchanged.
     */
    public final String renderWithPower(EvaluateConfig evaluateConfig, BinaryOpRenderer formula2OpRenderer) {
        String s = render(evaluateConfig, formula2OpRenderer);
        if (inner != null) {
            InfixOperator prefix = OperatorFactory.power();
            int priority = ConvertHelper.convert(inner, evaluateConfig).nodePrecedence();
            // an exponent that binds looser than the power operator gets parentheses
            if (priority < prefix.getPrecedence()) {
                return s + "^(" + CellFormat.format(inner, evaluateConfig) + ")";
            } else {
                return s + "^" + CellFormat.format(inner, evaluateConfig);
            }
        } else {
            return s;
        }
    }

    public ExpressionList getInner() {
        return inner;
    }

    public Comparable getComparable() {
        return null;
    }
}
