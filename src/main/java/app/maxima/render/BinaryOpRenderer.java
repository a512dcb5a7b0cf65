/*
 * Renders a unary operator node as expression text. The operator text comes before its one child,
 * and the pair is bracketed when the parent binds at least as tightly or when an ancestor has the
 * same kind of operator. Power tokens take a separate path that hands the work to the operator
 * itself.
 */
package app.maxima.render;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import app.core2.format.CellFormat;
import app.evaluate.config.EvaluateConfig;
import app.calc.evaluate.convert.ConvertHelper;
import app.evaluate.error.parse.ParsingException;
import app.ops.TokenType;
import app.ops.api.OperatorNode;
import calc.expr.operator.BinaryOperator;
import calc.expr.operator.PowerOperator;

public class BinaryOpRenderer extends ArgSource<OperatorNode> {
    public OutputStreamWriter writer;
    public Throwable error;

    public BinaryOpRenderer(OperatorNode token) {
        super(token);
    }

    /**
     * For a BinaryOperator this builds the call form name(first,{variable,second,formatted
     * stream}). A PowerOperator returns whatever renderWithPower gives, and any other operator
     * yields an empty string.
     */
    private String renderSpecial(EvaluateConfig config) {
        StringBuilder builder = new StringBuilder();
        OperatorNode op = getOperator();
        if (op instanceof BinaryOperator) {
            BinaryOperator operator = ((BinaryOperator) op);
            builder.append(operator.getSource().toDisplayString());
            builder.append("(");
            builder.append(firstChild().render(config));
            builder.append(",{");
            ArgSource<?> stream = ConvertHelper.convert(operator.readStream(), config);
            // The converted stream is asked for two children before either is read, and its first
            // must be a VariableNode, otherwise a ParsingException with code 1 is thrown.
            stream.requireChildCount(2);
            ArgSource var = stream.firstChild();
            if (!(var instanceof VariableNode)) throw new ParsingException(1, "Not found variable");
            builder.append(var.render(config));
            builder.append(",");
            builder.append(stream.secondChild().render(config));
            builder.append(",");
            builder.append(CellFormat.format(operator.createStream(), config));
            builder.append("})");
        } else if (op instanceof PowerOperator) {
            return ((PowerOperator) op).renderWithPower(config, this);
        }
        return builder.toString();
    }

    private boolean needsParens() {
        // A root node compares against precedence 0, so the first test brackets it only when its
        // own precedence is 0 or less.
        int parentPrecedence = getParent() != null ? getParent().nodePrecedence() : 0;
        if (getOperator().getPrecedence() <= parentPrecedence) {
            return true;
        }

        // subtraction and negation count as the same kind of operator
        com.soltavik.function.BiFunction<TokenType, TokenType, Boolean> comparator = new com.soltavik.function.BiFunction<TokenType, TokenType, Boolean>() {
            @Override
            public Boolean apply(TokenType tokenTypes, TokenType tokenTypes2) {
                if (tokenTypes == TokenType.OPERATOR_SUBTRACT || tokenTypes == TokenType.OPERATOR_NEGATIVE) {
                    return tokenTypes2 == TokenType.OPERATOR_SUBTRACT || tokenTypes2 == TokenType.OPERATOR_NEGATIVE;
                }
                return tokenTypes == tokenTypes2;
            }
        };

        // Walks every ancestor up to the root. For example, a negation nested anywhere under a
        // subtraction returns true, while a negation under an addition does not unless the
        // precedence test already fired.
        ArgSource<?> parent = getParent();
        while (parent != null) {
            if (comparator.apply(getToken().getType(), parent.getToken().getType())) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    @Override
    public String render(EvaluateConfig config) {
        // Power tokens skip the prefix layout and the bracket logic entirely.
        if (getToken() instanceof PowerOperator) {
            return renderSpecial(config);
        }
        StringBuilder builder = new StringBuilder();
        if (needsParens()) {
            builder.append("(");
        }
        builder.append(getOperator().toString());
        builder.append(firstChild().render(config));
        // needsParens is evaluated a second time here, and its result must match the earlier call
        // for the brackets to balance.
        if (needsParens()) {
            builder.append(")");
        }
        return builder.toString();

    }

    protected InputStreamReader getInputReader() {
        return null;
    }

    protected IncompatibleClassChangeError getChangeError() {
        return null;
    }
}
