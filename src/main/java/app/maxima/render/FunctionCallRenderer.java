/*
 * Renders a postfix function operator node. Most operator types map either to a named call or to
 * an arithmetic formula around the rendered arguments. Any other type falls through to postfix
 * form, the first child followed by the operator text, bracketed only when the parent binds more
 * tightly.
 */
package app.maxima.render;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import app.core2.format.CellFormat;
import app.evaluate.config.EvaluateConfig;
import app.ops.api.EngineerOperator;
import app.calc.ops.api.FunctionOperator;

public class FunctionCallRenderer extends ArgSource<FunctionOperator> {
    public Cloneable cloneable;
    public InputStreamReader inputReader;

    public FunctionCallRenderer(FunctionOperator token) {
        super(token);
    }

    @Override
    public String render(EvaluateConfig config) {
        switch (((FunctionOperator) token).getType()) {
            case OPERATOR_FACTORIAL:
                return "Factorial(" + renderArguments(config) + ")";
            case OPERATOR_PERCENT:
                return "Percent(" + renderArguments(config) + ")";
            case OPERATOR_POSTFIX_D:
                // The derivative renders its arguments with a copied config that keeps the
                // variable x, and then differentiates with respect to x.
                return "D(" + renderArguments(config.copy().keepVariables(new String[]{"x"})) + ",x)";
            case OPERATOR_NORMALIZE_VARIATE:
                return "NormalizeVariate(" + renderArguments(config) + ")";
            case OPERATOR_ESTIMATE_X:
                return "EstimateX(" + renderArguments(config) + ")";
            case OPERATOR_ESTIMATE_Y:
                return "EstimateY(" + renderArguments(config) + ")";
            case OPERATOR_CONVERSION_C_TO_F:
                // 18/10 is 1.8, so 100 renders as ((100)*18/10+32), which evaluates to 212.
                return "((" + renderArguments(config) + ")*18/10+32)";
            case OPERATOR_CONVERSION_F_TO_C:
                // This is the inverse of the formula above: 212 renders as (((212)-32)/(18/10)),
                // which evaluates to 100.
                return "(((" + renderArguments(config) + ")-32)/(18/10))";
            case OPERATOR_METRIC_CONVERSION: {
                // The operator's expression, its factor, is parsed and formatted as the multiplier.
                return "((" + renderArguments(config) + ")*("
                        + CellFormat.format(CellFormat.parse(getOperator().getExpression()), config) + "))";
            }
            case OPERATOR_ENGINEER: {
                EngineerOperator opr = (EngineerOperator) getOperator();
                // The engineering operator's value is written as a plain multiplier next to the
                // bracketed arguments.
                return "((" + renderArguments(config) + ")*(" + opr.getValue() + "))";
            }
        }

        StringBuilder builder = new StringBuilder();

        // Brackets appear here only for strictly lower precedence, whereas the unary renderer also
        // brackets on equal precedence.
        int parentPrecedence = getParent() != null ? getParent().nodePrecedence() : 0;
        if (getOperator().getPrecedence() < parentPrecedence) {
            builder.append("(");
        }
        builder.append(firstChild().render(config));
        builder.append(getOperator().toString());
        if (getOperator().getPrecedence() < parentPrecedence) {
            builder.append(")");
        }
        return builder.toString();
    }

    protected BufferedReader getReader() {
        return null;
    }
}
