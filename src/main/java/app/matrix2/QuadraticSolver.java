/*
 * Turns editor expression lists into command strings for the symbolic engine and converts the
 * engine's answers into result objects. For a single equation, solveSymbolic copies the input and
 * lets extractVariable pick the unknown. solveWithDefault and solveVariable then send a Solve
 * command; when the engine returns it unevaluated, solveNumeric searches [-10, 10] on four
 * parallel threads instead. For polynomials, buildPolynomial writes the coefficients as a string
 * and solveRoots solves it for x. solveQuadratic evaluates closed-form root strings from three
 * coefficients. solveQuadratic and buildPolynomial switch the caller's config into complex mode
 * and leave it that way.
 */
package app.matrix2;

import android.support.v4.util.ArraySet;
import app.calc.output.ComplexResult;
import app.calc.output.DecimalResult;
import app.calc.output.OutputFormat;
import app.calc.output.SolveResult;
import app.editor.token.TokenFactory.SeparatorToken;
import app.editor.token.Token;
import app.evaluate.config.CalculateType;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.error.parse.ParsingException;
import app.evaluate.error.parse.VariableErrorException;
import app.core2.format.CellFormat;
import app.format.ExpressionChecks;
import app.format.ExpressionValidator;
import app.formula.matrix.ExpressionList;
import app.solver.model.ExpressionSolutions;
import app.solver.model.QuadraticResult;
import app.symbolic.Engine;
import app.symbolic.SymbolicConverter;
import app.token.number.NumberToken;
import math.expr.symbols.Expression;
import math.expr.symbols.Variables;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.matheclipse.core.expression.S;
import org.matheclipse.core.expression.Num;
import org.matheclipse.core.expression.ComplexNum;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

public class QuadraticSolver {
    /**
     * Allows up to nine fraction digits, so 1.23456789012 formats as "1.23456789". The US symbols
     * matter because Double.valueOf later parses this text and only accepts '.'.
     */
    private DecimalFormat decimalFormat= new DecimalFormat(
            "#.#########",
            DecimalFormatSymbols.getInstance(Locale.US)  // 强制使用英文格式（点号分隔）
    );

    /**
     * Picks the unknown in three passes. The first pass looks for a trailing separator followed by
     * a variable. The second takes the first expression token with an empty name. The third scans
     * for exactly one variable token. It returns null if no pass succeeds and may shorten the list
     * it is given.
     */
    private Expression extractVariable(ExpressionList equationComponents) {
        Expression result = null;

        // The size check keeps the two lookups at size-1 and size-2 in range.
        if (equationComponents.size() >= 2) {
            Token token = equationComponents.get(equationComponents.size() - 1);
            Token separator = equationComponents.get(equationComponents.size() - 2);

            if (separator instanceof SeparatorToken && token instanceof Expression) {
                Expression tmp = (Expression) token;

                if (Variables.isVariable(tmp)) {
                    result = tmp;

                    // Removing the last index twice drops the variable and then the separator
                    // before it, leaving only the equation for formatting.
                    equationComponents.remove(equationComponents.size() - 1);
                    equationComponents.remove(equationComponents.size() - 1);
                }
            }
        }

        if (result == null) {
            for (Token token : equationComponents) {
                if (token instanceof Expression) {
                    if (((Expression) token).getName().equals("")) {
                        result = (Expression) token;
                        break;
                    }
                }
            }
        }

        if (result == null) {
            for (Token token : equationComponents) {
                if (token instanceof Expression) {
                    Expression tmp = (Expression) token;

                    if (Variables.isVariable(tmp)) {
                        // A second variable token is rejected even if it is the same variable, so
                        // "x+x" with no trailing variable throws here.
                        if (result != null) {
                            throw new ParsingException("Variable error");
                        } else {
                            result = tmp;
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * An equation is passed through unchanged, while a bare expression is set equal to zero. With
     * variable x, an expression formatting as x^2-4 becomes "Solve(x^2-4==0,x)".
     */
    private String buildSolveCommand(ExpressionList expression, Expression x, EvaluateConfig config) {
        String expressionStr = CellFormat.format(expression, config);
        String variableName = x.getName();

        return ExpressionChecks.isEquation(expression) ?
                "Solve(" + expressionStr + "," + variableName + ")" :
                "Solve(" + expressionStr + "==0," + variableName + ")";
    }

    /**
     * Needs at least three lists, read as a, b, c in that order. Complex mode is set on the
     * caller's config so Sqrt of a negative value gives a complex root.
     */
    public QuadraticResult solveQuadratic(ExpressionList[] expressions, EvaluateConfig config) {
        config.setComplexMode(true);

        ExpressionValidator.validate(expressions[0]);
        ExpressionValidator.validate(expressions[1]);
        ExpressionValidator.validate(expressions[2]);

        String a = CellFormat.format(expressions[0], config);
        String b = CellFormat.format(expressions[1], config);
        String c = CellFormat.format(expressions[2], config);
        String discriminant = String.format("", b, b, a, c);

        // Each substituted string is wrapped in parentheses so its own operators keep precedence.
        // For example, b = "1-3" becomes -(1-3).
        String x1 = String.format("(-(%s)-Sqrt(%s))/(2*(%s))", b, discriminant, a);
        String x2 = String.format("(-(%s)+Sqrt(%s))/(2*(%s))", b, discriminant, a);
        String xminOrxmax = String.format("", b, a);
        String yminOrymax = String.format("", discriminant, a);
        String lessThanZeroExpression = String.format("", a);

        // The instance is used only for the boolean compute below. The roots go through the static
        // evaluate, which returns formatted output.
        Engine engine = Engine.getInstance();

        OutputFormat x1Result = Engine.evaluate(x1, config);
        OutputFormat x2Result = Engine.evaluate(x2, config);
        OutputFormat xminOrxmaxResult = Engine.evaluate(xminOrxmax, config);
        OutputFormat yminOrymaxResult = Engine.evaluate(yminOrymax, config);

        boolean lessThanZero = engine.compute(lessThanZeroExpression).isTrue();

        return new QuadraticResult(x1Result, x2Result, xminOrxmaxResult, yminOrymaxResult, lessThanZero);
    }

    public OutputFormat solveSymbolic(ExpressionList equation, EvaluateConfig config) {
        ExpressionValidator.validate(equation);

        // Works on a copy because extractVariable may remove tokens, and the caller's list must
        // stay intact.
        ExpressionList tmp = new ExpressionList(equation);

        Expression x = extractVariable(tmp);

        if (x == null) {
            throw new VariableErrorException();
        }

        // Uses the default path, which falls back to the numeric search if symbolic solving fails.
        return solveWithDefault(tmp, x, config);
    }

    /**
     * The breakpoints split [-10, 10] into four ranges. DELTA = 20 / 1024 = 0.01953125 is the step
     * handed to each RootSearchTask. Roots outside [-10, 10] are not searched.
     */
    public OutputFormat solveNumeric(ExpressionList equation, Expression x, EvaluateConfig config) {
        double[] tmp = {-10, -5, 0, 5, 10};
        double MIN = tmp[0];
        double MAX = tmp[tmp.length - 1];
        double DELTA = (MAX - MIN) / 1024;

        ExpressionValidator.validate(equation);

        // keepVariables stops x from being replaced by a stored value, so the formatted string
        // still contains the unknown.
        EvaluateConfig evaluateConfig = EvaluateConfig.copyOf(config).keepVariables(new String[]{x.getName()});

        String expStr = CellFormat.format(equation, evaluateConfig);
        ArrayList<RootSearchTask> tasks = new ArrayList<>();

        // Builds one task per adjacent pair: [-10,-5], [-5,0], [0,5], [5,10].
        for (int i = 0; i < tmp.length - 1; i++) {
            tasks.add(new RootSearchTask(expStr, x, evaluateConfig, tmp[i], tmp[i + 1], DELTA));
        }

        ArrayList<Thread> threads = new ArrayList<>();

        for (RootSearchTask task : tasks) {
            Thread thread = new Thread(task);

            threads.add(thread);
            thread.start();
        }

        // All threads are joined before any getRoots call, so each task's list is complete when it
        // is read.
        for (Thread thread : threads) {
            try {
                thread.join();
            } catch (InterruptedException e) {
            }
        }

        // rounded roots are collected in a set so that duplicates found by neighbouring ranges collapse
        ArraySet<Double> results = new ArraySet<>();

        for (RootSearchTask task : tasks) {
            ArrayList<Double> res = task.getRoots();

            for (Double root : res) {
                // Rounding to nine digits before adding to the set makes roots that differ only
                // beyond that precision compare equal.
                String tmpStr = decimalFormat.format(root);

                results.add(Double.valueOf(tmpStr));
            }
        }

        ArrayList<Double> output = new ArrayList<>(results);

        // ArraySet has no numeric order, so the roots are sorted ascending. With no roots, the
        // result has no rows.
        Collections.sort(output);

        SolveResult solveResult = new SolveResult(x);

        for (Double root : output) {
            // The same single-number list serves as both the exact and the displayed form of the
            // row.
            ExpressionList l = new ExpressionList(new Token[]{new NumberToken(root)});

            solveResult.addRow(l, l);
        }

        return solveResult;
    }

    public OutputFormat solveVariable(ExpressionList expression, Expression x, EvaluateConfig config, boolean numericalIfFail) {
        // Works on a copy so keepVariables does not change the caller's config.
        EvaluateConfig newConfig = EvaluateConfig.copyOf(config);
        EvaluateConfig evaluateConfig = newConfig.keepVariables(new String[]{x.getName()});

        String command = buildSolveCommand(expression, x, evaluateConfig);

        Engine engine = Engine.getInstance();
        IAST result = (IAST) engine.compute(command);

        // A result still headed by Solve means the engine could not solve symbolically. The
        // numeric search runs only when numericalIfFail is true; otherwise an empty result is
        // returned.
        if (result.head().equals(S.Solve)) {
            if (numericalIfFail) {
                return solveNumeric(expression, x, config);
            } else {
                return new SolveResult(x);
            }
        } else {
            SolveResult solveResult = new SolveResult(x);

            // Starts at 1 because index 0 of an IAST is its head. Each element is a solution list
            // whose first entry is a rule variable -> value.
            for (int i = 1; i < result.size(); i++) {
                IAST exp = (IAST) result.get(i);

                if (exp.size() >= 2) {
                    IExpr comp = exp.get(1);

                    // A rule needs a head plus two arguments; get(2) takes its right-hand side,
                    // the value.
                    if (comp.size() >= 3) {
                        comp = ((IAST) comp).get(2);
                        IExpr symbolic = SymbolicConverter.convert(comp);

                        solveResult.addRow(CellFormat.toExpressionList(comp), CellFormat.toExpressionList(symbolic));
                    }
                }
            }

            // The symbolic flag follows the caller's original calculate type, not the copied
            // config.
            solveResult.setSymbolic(config.getCalculateType() == CalculateType.SYMBOLIC);

            return solveResult;
        }
    }

    NumberToken solveTerm(ExpressionList equation, Expression x, ExpressionList domain, EvaluateConfig config) {
        // Since solveNumeric sorts its roots, row 0 holds the smallest root found in [-10, 10].
        SolveResult result = (SolveResult) solveNumeric(equation, x, config);

        return (NumberToken) ((ExpressionList) result.getRows().get(0)).get(0);
    }

    /**
     * coeffs[0] is the highest-degree coefficient; the loop counts the exponent i down while the
     * index n-i-1 counts up. The coefficients 1, -3, 2 with var x give "(1)*x^2+(-3)*x+(2)". Empty
     * coefficients are skipped entirely, so they add no term and no "+".
     */
    public String buildPolynomial(ExpressionList[] coeffs, EvaluateConfig config, String var) {
        config.setComplexMode(true);

        StringBuilder result = new StringBuilder();

        for (int i = coeffs.length - 1; i >= 0; i--) {
            if (coeffs[coeffs.length - i - 1].isEmpty()) {
                continue;
            }
            ExpressionValidator.validate(coeffs[coeffs.length - i - 1]);
            String tmp = CellFormat.format(coeffs[coeffs.length - i - 1], config);

            if (result.length() != 0) {
                result.append("+");
            }

            result.append("(");
            result.append(tmp);
            result.append(")");
            if (i != 0) {
                result.append("*");
                result.append(var);
                if (i != 1) {
                    result.append("^");
                    result.append(i);
                }
            }
        }

        return result.toString();
    }

    public ExpressionSolutions solveRoots(ExpressionList[] coefficients, EvaluateConfig config) {
        // The variable is fixed to x, matching the name passed to buildPolynomial.
        String expression = String.format("Solve(%s==0, x)", buildPolynomial(coefficients, config, "x"));

        Engine engine = Engine.getInstance();

        IAST solveResult = (IAST) engine.compute(expression);
        int size = solveResult.size();

        ArrayList<OutputFormat> solutions = new ArrayList<>();
        ArrayList<IExpr> ids = new ArrayList<>();

        for (int i = 1; i < size; i++) {
            // Each solution entry is a list whose element 1 is a rule, and element 2 of that rule
            // is the root.
            IAST result = (IAST) ((IAST) solveResult.get(i)).get(1);
            IExpr id = result.get(2);
            ids.add(id);

            IExpr root = SymbolicConverter.convert(id);

            // Only real and complex numeric roots become outputs. Every root is still added to
            // ids, so ids can be longer than solutions.
            if (root instanceof Num) {
                solutions.add(new DecimalResult(((Num) root).doubleValue()));
            } else if (root instanceof ComplexNum) {
                ComplexNum cn = (ComplexNum) root;
                solutions.add(new ComplexResult(cn.reDoubleValue(), cn.imDoubleValue()));
            }
        }

        return new ExpressionSolutions(solutions, ids);
    }

    public OutputFormat solveWithDefault(ExpressionList equation, Expression x, EvaluateConfig config) {
        // Passing true means an unsolved symbolic result falls back to the numeric search.
        return solveVariable(equation, x, config, true);
    }
}
