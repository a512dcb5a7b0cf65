/*
 * Renders a logarithm as Log(child), or as Log(base,child) when a base list is set, so the base
 * always comes before the argument.
 */
package calc.expr.operator;

import app.formula.matrix.ExpressionList;
import app.evaluate.config.EvaluateConfig;
import app.maxima.render.BinaryOpRenderer;
import app.core2.format.CellFormat;

public class LogOperator extends PowerOperator {

    protected Exception exception;
    
    private ExpressionList base;
    
    public LogOperator() {
        super("LogOp");
    }
    public StringBuffer createStream() {
        return null;
    }

    @Override
    protected String render(EvaluateConfig evaluateConfig, BinaryOpRenderer formula2OpRenderer) {
        StringBuilder sb = new StringBuilder();
        sb.append("Log");
        sb.append("(");

        // Example: a base formatting as 2 and a child rendering as 8 give Log(2,8); a null base
        // gives Log(8).
        if (base != null) {
            sb.append(CellFormat.format(base, evaluateConfig));
            sb.append(",");
        }
        sb.append(formula2OpRenderer.getChild().render(evaluateConfig));
        sb.append(")");

        return sb.toString();

    }

    /**
     * Passing null clears the base, and render then falls back to Log(child).
     */
    public void setBase(ExpressionList id) {
        this.base = id;
    }

    public ExpressionList getBase() {
        return base;
    }
}
