/*
 * Renders a limit call as Limit(child), or as Limit(child,bound) once a bound list is set, with
 * the bound formatted through CellFormat under the same evaluate config as the child.
 */
package calc.expr.operator;

import app.formula.matrix.ExpressionList;
import app.evaluate.config.EvaluateConfig;
import app.maxima.render.BinaryOpRenderer;
import app.core2.format.CellFormat;

import java.io.FileNotFoundException;
import java.io.StringReader;
import java.nio.IntBuffer;

public class LimitOperator extends PowerOperator {
    private ExpressionList bound;
    private Double limitValue;
    protected IntBuffer intBuffer;
    public FileNotFoundException notFound;

    public LimitOperator() {
        super("LimOp");
    }

    /**
     * These three helpers return null.
     */
    protected IllegalAccessException createStream() {
        return null;
    }

    protected TypeNotPresentException readStream() {
        return null;
    }

    protected StringReader newReader() {
        return null;
    }

    /**
     * Example: child text c and bound text b give Limit(c,b); a null bound gives Limit(c), with no
     * trailing comma.
     */
    @Override
    protected String render(EvaluateConfig evaluateConfig, BinaryOpRenderer formula2OpRenderer) {
        StringBuilder sb = new StringBuilder();
        sb.append("Limit").append("(");

        sb.append(formula2OpRenderer.getChild().render(evaluateConfig));
        if (this.bound != null) {
            sb.append(",");
            sb.append(CellFormat.format(this.bound, evaluateConfig));
        }
        sb.append(")");
        return sb.toString();

    }

    public void setBound(ExpressionList id) {
        this.bound = id;
    }

    public ExpressionList getBound() {
        return bound;
    }
}
