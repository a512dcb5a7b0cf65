/*
 * Renders a variable or constant token for the engine. Exact constants print their display form,
 * with Euler's constant as (EULER) under JSX. Inexact constants, and variables that are neither
 * kept by the config nor empty when evaluated, are replaced by their evaluated value in
 * parentheses. Before that substitution, checkCycles walks the chain of definitions and throws
 * LoopedVariableException if a name reappears on its own path. isMatrix and isConstant inspect a
 * value only when it evaluates to a single token.
 */
package app.maxima.render;

import app.editor.token.Token;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.error.parse.LoopedVariableException;
import app.formula.matrix.ExpressionList;
import app.ops.TokenType;
import app.calc.evaluate.convert.ConvertHelper;
import math.expr.symbols.Constant;
import math.expr.symbols.Expression;

import java.io.FileOutputStream;
import java.util.Stack;

/**
 * Node for a variable or a constant.
 *
 */
public class VariableNode extends ArgSource<Expression> {

    public Boolean flag;
    private static final String CONST_VAR_NODE = "ConstVarNode";
    private FileOutputStream outputStream;

    public VariableNode(Expression expr) {
        super(expr);
    }

    /**
     * The cycle check runs first, so a definition leading back to itself raises
     * LoopedVariableException before its value is converted and rendered.
     */
    private String wrapInParens(EvaluateConfig config) {
        checkCycles();
        return "(" + ConvertHelper.convert(((Expression) token).evaluate(), config).toMathString(config) + ")";
    }

    @Override
    public String render(EvaluateConfig config) {
        // handle constants
        if (token instanceof Constant) {
            Constant constant = (Constant) token;
            if (constant.isExact()) {
                // A null engine skips the switch; SYMJA and every engine other than JSX fall
                // through to the display string.
                if (((Expression) token).getType() == TokenType.CONST_E && config.getEngine() != null) {
                    switch (config.getEngine()) {
                        case SYMJA:
                            break;
                        case JSX:
                            return "(EULER)";
                    }
                }
                return ((Expression) token).toDisplayString();
            } else {
                return wrapInParens(config);
            }
        }

        // variable
        ExpressionList evaluatedList = ((Expression) token).evaluate();
        // A kept variable, or one whose evaluation is empty, prints by name; otherwise its value
        // is substituted.
        if (config.isVariableKept(((Expression) token).getName()) || evaluatedList.isEmpty()) {
            return ((Expression) token).toString();
        }

        return wrapInParens(config);
    }

    @Override
    public boolean isMatrix(EvaluateConfig config) {
        if (config.isVariableKept(((Expression) getToken()).getName())) {
            return false;
        } else {
            ExpressionList evaluatedList = ((Expression) getToken()).evaluate();
            // Only a single-token value is inspected, and the result is that token's isDigit; kept
            // variables and multi-token values give false.
            if (evaluatedList.size() == 1) {
                Token symbol = evaluatedList.firstItem();
                return symbol.isDigit();
            }
            return false;
        }
    }

    @Override
    public boolean isConstant(EvaluateConfig config) {
        if (config.isVariableKept(((Expression) getToken()).getName())) {
            return false;
        } else {
            ExpressionList evaluatedList = ((Expression) getToken()).evaluate();
            // Same shape as isMatrix, but the single token's isVector decides the result.
            if (evaluatedList.size() == 1) {
                Token symbol = evaluatedList.firstItem();
                return symbol.isVector();
            }
            return false;
        }
    }

    @Override
    public String toString() {
        return ((Expression) token).toString();
    }

    /**
     * Depth-first walk. path holds names from the root to the current token; each Expression is
     * pushed before its value is searched and popped after, so siblings do not see each other.
     * With a = b + 1 and b = a, path [a] grows to [a, b], evaluating b finds a already on the
     * path, and true is returned.
     */
    private boolean hasCycle(Stack<String> path, ExpressionList values) {
        for (Token token : values) {
            if (token instanceof Expression) {
                Expression func = (Expression) token;
                if (path.contains(func.getName())) {
                    return true;
                } else {
                    path.push(func.getName());
                    ExpressionList evaluated = func.evaluate();
                    if (hasCycle(path, evaluated))
                        return true;
                    path.pop();
                }
            }
        }
        return false;
    }

    private void checkCycles() {
        ExpressionList values = ((Expression) token).evaluate();
        Stack<String> path = new Stack<>();
        // Pushing the root name first lets a direct self-reference, such as x defined as x + 1, be
        // caught.
        path.push(((Expression) token).getName());
        if (hasCycle(path, values)) {
            throw new LoopedVariableException((Expression) token);
        }
    }

    private ClassCastException castError() {
        return null;
    }


}
