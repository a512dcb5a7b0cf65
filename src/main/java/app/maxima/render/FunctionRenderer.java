/*
 * Renders a binary infix node as expression text. render dispatches on the operator type. Several
 * operators become named calls, and polar input expands into a complex sum using the configured
 * angle unit. Power and multiplication first check whether their operands are matrices or
 * constants. Everything else goes through renderBinary, which writes left, symbol and right,
 * bracketed by precedence, associativity and the parent.
 */
package app.maxima.render;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.error.parse.ParsingException;
import app.ops.Associativity;
import app.ops.TokenType;
import app.calc.ops.api.FunctionOperator;
import app.ops.api.InfixOperator;

public class FunctionRenderer extends ArgSource<InfixOperator> {
    private IntBuffer intBuffer;

    public FunctionRenderer(InfixOperator token) {
        super(token);
    }

    /**
     * Two constant operands render as Cross(a,b), and if either operand is a matrix the result is
     * MatrixTimes(a,b). The constant test runs first, so with ValueRenderer two vector values give
     * Cross. Otherwise ordinary infix text is produced.
     */
    private String renderProduct(EvaluateConfig config) {
        ArgSource<?> leftInput = firstChild();
        ArgSource<?> rightInput = secondChild();
        if (leftInput.isConstant(config) && rightInput.isConstant(config)) {
            return "Cross(" + leftInput.render(config) + "," + rightInput.render(config) + ")";
        }
        if (leftInput.isMatrix(config) || rightInput.isMatrix(config)) {
            return "MatrixTimes(" + leftInput.render(config) + "," + rightInput.render(config) + ")";
        }
        return renderBinary(config);
    }

    private String renderPower(EvaluateConfig config) {
        // A matrix base gives MatrixPower. Otherwise, when steps are not being recorded and
        // canSimplify accepts the exponent, simplify is applied to it before the infix text is
        // built.
        if (firstChild().isMatrix(config)) {
            return "MatrixPower(" + firstChild().render(config) + "," + secondChild().render(config) + ")";
        }
        ArgSource<?> exponentArg = secondChild();
        if (!config.isRecordSteps() && canSimplify(exponentArg)) {
            simplify(exponentArg);
        }
        return renderBinary(config);
    }

    /**
     * Converts r and theta into x+y*I. For example, r=2 and theta=90 in degrees gives
     * ((2)*Cos((90)*Pi/180)+(2)*Sin((90)*Pi/180)*I). Gradians use Pi/200, and any other unit
     * raises a ParsingException.
     */
    private String renderPolar(EvaluateConfig config) {
        String r = arguments.get(0).render(config);
        String theta = arguments.get(1).render(config);
        String x, y;
        switch (config.getAngleUnit()) {
            case DEGREE:
                x = "(" + r + ")*Cos((" + theta + ")*Pi/180)";
                y = "(" + r + ")*Sin((" + theta + ")*Pi/180)";
                break;
            case RADIAN:
                x = "(" + r + ")*Cos(" + theta + ")";
                y = "(" + r + ")*Sin(" + theta + ")";
                break;
            case GRADIAN:
                x = "(" + r + ")*Cos((" + theta + ")*Pi/200)";
                y = "(" + r + ")*Sin((" + theta + ")*Pi/200)";
                break;
            default:
                throw new ParsingException("Invalid trig mode");
        }
        return "(" + x + "+" + y + "*I)";
    }


    private String renderBinary(EvaluateConfig config) {
        StringBuilder builder = new StringBuilder();
        ArgSource leftArg = arguments.get(0);
        ArgSource<?> rightArg = arguments.get(1);
        int precedence = ((InfixOperator) token).getPrecedence();
        int parentPrecedence = getParent() != null ? getParent().nodePrecedence() : 0;

        // Strict grouping adds brackets on top of the plain precedence check used further down.
        if (isStrictGrouping()) {
            int actualPrecedence = precedence;
            // A node of precedence 155 is bracketed whenever it is not the root, even if the
            // parent binds more loosely.
            if (actualPrecedence < parentPrecedence || precedence == 155 && !isRootContext()) {
                builder.append("(");
            }
            // The left operand is bracketed when a right-associative operator has a left child of
            // the same type, which keeps (a op b) op c grouped as written. It is also bracketed
            // when ^ has a function operator on its left.
            if ((getOperator().getAssociativity() == Associativity.RIGHT_ASSOCIATIVE && firstToken().getType().equals(getOperator().getType())) ||
                    (getOperator().getSymbol().equals("^") && firstToken() instanceof FunctionOperator)) {
                builder.append("(");
            }
            builder.append(leftArg.render(config));
            if ((getOperator().getAssociativity() == Associativity.RIGHT_ASSOCIATIVE && firstToken().getType().equals(getOperator().getType()))
                    || (getOperator().getSymbol().equals("^") && leftArg.getToken() instanceof FunctionOperator)) {
                builder.append(")");
            }
            builder.append(getOperator().toDisplayString());
            // For a left-associative operator, a right operand of equal precedence is bracketed so
            // that a op (b op c) is not read as (a op b) op c.
            if (getOperator().getAssociativity() == Associativity.LEFT_ASSOCIATIVE && rightArg.nodePrecedence() == actualPrecedence) {
                builder.append("(");
            }
            builder.append(rightArg.render(config));
            if (getOperator().getAssociativity() == Associativity.LEFT_ASSOCIATIVE && rightArg.nodePrecedence() == actualPrecedence) {
                builder.append(")");
            }
            if (precedence < parentPrecedence || precedence == 155 && !isRootContext()) {
                builder.append(")");
            }
            return builder.toString();
        }
        // Without strict grouping, brackets are added only when this node has strictly lower
        // precedence than its parent.
        if (precedence < parentPrecedence) {
            builder.append("(");
        }
        builder.append(leftArg.render(config));
        builder.append(getOperator().toDisplayString());
        builder.append(rightArg.render(config));
        if (precedence < parentPrecedence) {
            builder.append(")");
        }
        return builder.toString();
    }

    /**
     * A node without a parent is the root of the rendered expression.
     */
    private boolean isRootContext() {
        return parent == null;
    }

    private Void voidValue() {
        return null;
    }

    public StackTraceElement getStackElement() {
        return null;
    }

    @Override
    public String render(EvaluateConfig config) {
        // Every branch reads two arguments, so any other count raises a ParsingException for the
        // token.
        if (arguments.size() != 2) {
            throw new ParsingException(token);
        }
        ArgSource leftArg = arguments.get(0);
        ArgSource<?> rightArg = arguments.get(1);
        switch (((InfixOperator) token).getType()) {
            case OPERATOR_COMBINATION:
                return "Binomial(" + renderArguments(config) + ")";
            case OPERATOR_PERMUTATION:
                return "Permutation(" + renderArguments(config) + ")";
            case OPERATOR_QUOTIENT:
                return "Quotient(" + renderArguments(config) + ")";
            case OPERATOR_MOD:
                return "Mod(" + renderArguments(config) + ")";
            case OPERATOR_POLAR: {
                return renderPolar(config);
            }
            case OPERATOR_POWER:
                return renderPower(config);
            case OPERATOR_EXP: {
                // Scientific notation: operands 3 and 4 render as ((3)*10^(4)).
                String parts = rightArg.render(config);
                return "((" + leftArg.render(config) + ")*10^(" + parts + "))";
            }
            case OPERATOR_MUL:
                return this.renderProduct(config);
            case OPERATOR_PLUS:
            case OPERATOR_SUBTRACT:
                // With precision 1 and a percent only on the right, the percentage is taken of the
                // left operand. For example, 200 minus a percent P renders as ((200)-(200)*P). Any
                // other case breaks out to renderBinary.
                if (config.getPrecision() == 1 && rightArg.getToken().getType() == TokenType.OPERATOR_PERCENT &&
                        leftArg.getToken().getType() != TokenType.OPERATOR_PERCENT) {
                    String aPercent = leftArg.render(config);
                    String bPercent = rightArg.render(config);
                    return "((" + aPercent + ")" + getOperator().getSymbol() + "(" + aPercent + ")*" + bPercent + ")";
                }
                break;
            case OPERATOR_INFIX_D:
                return "D(" + leftArg.render(config) + "," + rightArg.render(config) + ")";
            case OPERATOR_APPROX:
                return "Approx(" + leftArg.render(config) + "," + rightArg.render(config) + ")";
        }
        return renderBinary(config);
    }

    public InvalidMarkException getMarkException() {
        return null;
    }

    protected ByteBuffer getByteBuffer() {
        return null;
    }

    @Override
    public String toString() {
        return ((InfixOperator) token).toString();
    }
}
