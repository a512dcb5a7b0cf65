/*
 * Provides seven tasks for polynomial input: result, alternate forms, solving, discriminant,
 * derivative, indefinite integral and extrema. findFunction picks one variable, preferring x, y, z
 * and t, and falls back to getVariableTokens. The discriminant, integral and extrema tasks use
 * that one variable and add nothing when it is null. The derivative task instead loops over every
 * variable from getVariableTokens. The derivative and integral tasks wrap the input tokens in a
 * function call with the variable, convert a copy for display with "=" appended, and compute the
 * call through Engine. Each task prints its exceptions, so a failing task adds no result.
 */
package polynomial;

import android.content.Context;

import app.symbolic.Engine;
import app.evaluate.config.EvaluateConfig;
import calc.core.engine.convert.ExpressionConverter;
import calc.core.engine.output.FormulaOutput;
import app.calc.output.OutputFormat;
import app.editor.token.Token;
import app.editor.token.TokenFactory;
import editor.math.bracket.BracketFactory;
import app.ops.names.FunctionFactory;
import app.ops.api.OperatorTokens;
import math.expr.symbols.Expression;
import math.expr.symbols.Variables;
import app.formula.matrix.ExpressionList;
import app.core2.format.CellFormat;
import calc.result.CalculationTask;
import calc.result.CalculationTasks;
import calc.result.FunctionProvider;
import calc.result.ResultSink;
import equation.EquationTasks;
import com.soltavik.calc.graph.R;
import com.soltavik.common.debug.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.S;
import org.matheclipse.core.interfaces.ISymbol;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Calculation tasks and helpers specific to polynomial (algebraic) functions:
 * discriminant, derivatives, indefinite integrals and extrema.
 */
public class PolynomialTasks implements FunctionProvider {
    private static final String LOG_TAG = "PolynomialCalculator";

    @Override
    public List<CalculationTask> getItems() {
        // A new list is built on each call, which reuses the shared result, alternate-forms and
        // equation-solving tasks.
        List<CalculationTask> tasks = new ArrayList<>();
        tasks.add(new CalculationTasks.CalculateResultTask());
        tasks.add(new CalculationTasks.AlternateFormsTask());
        tasks.add(new EquationTasks.SolveEquationTask());
        tasks.add(new DiscriminantTask());
        tasks.add(new DerivativeTask());
        tasks.add(new IntegralTask());
        tasks.add(new FindingExtremaTask());
        return tasks;
    }

    /**
     * Task to find and display the discriminant of a polynomial (e.g. <u>b<sup>2</sup> - 4ac</u>).
     */
    private static class DiscriminantTask implements CalculationTask {
        @Override
        public String getTitle(Context context) {
            // A fixed literal; the result title added in run comes from a string resource.
            return "CalculatingDiscriminantTask";
        }

        @Override
        public void run(ExpressionList infixTokens, String variable, EvaluateConfig config, IExpr exact, ResultSink sink, Context context) {
            try {
                // Null means neither a symbol nor a collected term was found, and then no result
                // is added.
                Expression expr = findFunction(infixTokens, exact);
                if (expr == null) return;

                // The Discriminant function is applied to the input, with the chosen variable as
                // its only extra argument.
                OutputFormat output = CalculationTasks.evaluate(infixTokens, variable, config,
                        FunctionFactory.named(S.Discriminant.getSymbolName()), new Token[]{expr});
                sink.addResult(context.getString(R.string.polynomial_discriminant_with_respect_to, expr.getName()), output);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Task to find and print the equality <i>expr</i> = <i>derivative</i>
     */
    public static class DerivativeTask implements CalculationTask {

        @Override
        public String getTitle(Context context) {
            return "DerivativeTask";
        }

        @Override
        public void run(ExpressionList infixTokens, String variable, EvaluateConfig config, IExpr exact, ResultSink sink, Context context) {
            try {
                // One result is added per variable, so x*y yields a partial derivative for x and
                // another for y.
                List<Expression> variableTokens = getVariableTokens(infixTokens, exact);
                for (Expression token : variableTokens) {
                    ExpressionList target = new ExpressionList();

                    //expr = derivative(<infix>, variable)
                    target.add(FunctionFactory.derivative());
                    target.add(BracketFactory.parenthesesOpen());
                    target.addAll(infixTokens);
                    target.add(TokenFactory.createToken());
                    target.add(Variables.ofName(token.getName()));
                    target.add(BracketFactory.parenthesesClose());

                    // The converted copy is only for display. The engine receives the unconverted
                    // target, and "=" is appended so the shown formula reads derivative(...) =
                    // result.
                    ExpressionList finalExpr = ExpressionConverter.convert(target);
                    finalExpr.add(OperatorTokens.createEqual());
                    FormulaOutput formula = new FormulaOutput(finalExpr);
                    OutputFormat derivative = Engine.compute(target, config);
                    sink.addFormulaResult(
                            context.getString(R.string.partial_derivative_for, token.getName()),
                            formula, derivative);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Task to find and print indefinite integral for expression
     */
    public static class IntegralTask implements CalculationTask {


        private void runIntegral(ExpressionList infixTokens, Expression var, EvaluateConfig config,
                                 ResultSink sink, Context context) {

            // Inserting at index 0 and then 1 places the integral name and the opening parenthesis
            // in front of the input. The later adds close the call after the variable.
            ExpressionList original = new ExpressionList(infixTokens);
            original.add(0, FunctionFactory.undefinedIntegral());
            original.add(1, BracketFactory.parenthesesOpen());

            original.add(TokenFactory.createToken());
            original.add(var);
            original.add(BracketFactory.parenthesesClose());

            // The token building above sits outside this try, so a failure there reaches the catch
            // in run instead.
            try {
                ExpressionList target = ExpressionConverter.convert(original);
                target.add(OperatorTokens.createEqual());
                FormulaOutput formula = new FormulaOutput(target);
                // The engine receives the unconverted tokens, while the display shows the
                // converted ones with "=" appended.
                OutputFormat substitution = Engine.compute(original, config);
                String message = context.getString(R.string.indefinite_integral_for, var.getName());
                sink.addFormulaResult(message, formula, substitution);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public String getTitle(Context context) {
            return "IntegralTask";
        }

        @Override
        public void run(ExpressionList infixTokens, String variable, EvaluateConfig config, IExpr exact, ResultSink sink, Context context) {
            try {
                Expression expr = findFunction(infixTokens, exact);
                if (expr == null) return;

                runIntegral(infixTokens, expr, config, sink, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class FindingExtremaTask implements CalculationTask {
        @Override
        public String getTitle(Context context) {
            return "FindingExtremaTask";
        }

        @Override
        public void run(ExpressionList infixTokens, String variable, EvaluateConfig config, IExpr exact,
                        ResultSink sink, Context context) {
            // Each real root of the first derivative where the second derivative is positive is a
            // local minimum, negative a local maximum; where it is zero the point is left out.
            // Each result is the value f(x) there, for the variable picked by findFunction.
            try {
                Expression expr = findFunction(infixTokens, exact);
                if (expr == null) return;

                Engine engine = Engine.getInstance();
                ISymbol x = F.symbol(expr.getName());
                // Both derivatives are taken with respect to the variable chosen by findFunction.
                IExpr derivative = engine.evaluate(F.D(exact, x));
                IExpr second = engine.evaluate(F.D(derivative, x));
                // Solve returns a list of rule lists such as {{x->1},{x->-1}}. Any other shape
                // ends the task with no result.
                IExpr roots = engine.evaluate(F.Solve(F.Equal(derivative, F.C0), x));
                if (!roots.isListOfLists()) return;
                for (IExpr root : (IAST) roots) {
                    // Takes the right side of the first rule in each solution, so {x->1} gives 1.
                    IExpr value = root.first().second();
                    // Substituting numerically gives the curvature there. For x^2-2x, f'=2x-2 has
                    // its root at 1 and f''=2 is positive, so a minimum is reported.
                    IExpr curvature = engine.evaluate(F.N(F.ReplaceAll(second, F.Rule(x, value))));
                    // Complex roots, and roots where the curvature is not real, produce no result.
                    if (!curvature.isRealResult() || !engine.evaluate(F.N(value)).isRealResult()) {
                        continue;
                    }
                    int title;
                    if (curvature.isPositive()) {
                        title = R.string.local_minimum_at;
                    } else if (curvature.isNegative()) {
                        title = R.string.local_maximum_at;
                    } else {
                        continue;
                    }
                    // The function value at the root is formatted as text and evaluated again;
                    // x^2-2x at 1 gives -1. The title receives "x=1".
                    IExpr extremum = F.ReplaceAll(exact, F.Rule(x, value));
                    OutputFormat output = Engine.evaluate(CellFormat.format(extremum), config);
                    sink.addResult(context.getString(title, expr.getName() + "=" + CellFormat.format(value)), output);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Retrieve all variables used by the expression tree.
     *
     * @param infixTokens List of tokens to analyze.
     * @param exact       Expression whose variables are looked up.
     * @return Variables found in the expression tree, or the terms collected from
     * {@code infixTokens} when none are found.
     */
    private static List<Expression> getVariableTokens(ExpressionList infixTokens, IExpr exact) {
        // Scans positions 1 through argSize() inclusive, so position 0 is never read.
        List<Expression> result = new ArrayList<>();
        // The evaluated result is cast to IAST. Any other result throws ClassCastException, which
        // the calling task catches.
        IExpr simplify = Engine.getInstance().evaluate(S.Variables.apply(new IExpr[]{exact}));
        IAST variables = ((IAST) simplify);
        if (variables.argSize() >= 1) {
            for (int i = 1; i <= variables.argSize(); i++) {
                IExpr arg = variables.get(i);
                // Only arguments for which isSymbol() holds are kept. Each one is cast to ISymbol and
                // re-created from its getSymbolName() name.
                if (arg.isSymbol()) {
                    result.add(Variables.ofName(((ISymbol) arg).getSymbolName()));
                }
            }
        }
        // Only when no symbol is found are terms collected from the editor tokens instead.
        if (result.isEmpty()) {
            result.addAll(CalculationTasks.collectTerms(infixTokens));
        }
        if (DebugLog.DEBUG) {
            DebugLog.log(LOG_TAG, (Object) ("variableTokens = " + result));
        }
        return result;
    }


    /**
     * Picks the variable to work with, preferring x, y, z and t over the other variables.
     */
    private static Expression findFunction(ExpressionList infixTokens, IExpr exact) {
        // This is the same Variables query as in getVariableTokens. If the result is not an IAST,
        // the cast throws ClassCastException, which the calling task's catch handles.
        IExpr simplify = Engine.getInstance().evaluate(S.Variables.apply(new IExpr[]{exact}));
        IAST result = ((IAST) simplify);
        // The first preferred name present wins, so t*y picks y and x*t picks x.
        if (result.contains(F.symbol("x"))) {
            return Variables.variableX();
        } else if (result.contains(F.symbol("y"))) {
            return Variables.variableY();
        } else if (result.contains(F.symbol("z"))) {
            return Variables.variableZ();
        } else if (result.contains(F.symbol("t"))) {
            return Variables.ofName("t");
        }

        // With none of the preferred names present, the first variable from getVariableTokens is
        // chosen. That helper runs the Variables query again.
        List<Expression> tokens = getVariableTokens(infixTokens, exact);
        if (tokens.isEmpty()) {
            return null;
        }
        return tokens.get(0);
    }

}
