/*
 * Offers the tasks for equation input: solving for each variable found, then alternate forms.
 * SolveEquationTask.run collects the variables in the editor tokens, looking inside matrix cells
 * too, and calls solveFor once per variable in sorted order. solveFor copies the tokens, turns a
 * plain expression into an equation by adding "= 0", solves it with QuadraticSolver, and adds any
 * non-empty result to the sink under a title naming the variable. A failure for one variable is
 * printed and skipped, except a ClassCastException, which ends the whole run.
 */
package equation;

import android.content.Context;

import app.evaluate.config.EvaluateConfig;
import calc.core.engine.output.FormulaOutput;
import app.calc.output.OutputFormat;
import app.calc.output.SolveResult;
import app.editor.token.Token;
import app.token.number.DigitTokens;
import app.matrix.expr.AbstractMatrix;
import app.ops.api.OperatorTokens;
import math.expr.symbols.Expression;
import math.expr.symbols.Variables;
import app.format.ExpressionChecks;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMatrix;
import calc.result.CalculationTask;
import calc.result.CalculationTasks;
import calc.result.FunctionProvider;
import calc.result.ResultSink;
import app.matrix2.QuadraticSolver;
import com.soltavik.calc.graph.R;

import java.io.DataOutputStream;
import java.io.NotActiveException;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.matheclipse.core.interfaces.IExpr;

/**
 * Calculation tasks and helpers specific to equation solving and evaluation.
 */
public class EquationTasks implements FunctionProvider {
    protected Appendable output;

    @Override
    public List<CalculationTask> getItems() {
        // A new list is built on each call, with the solve task placed ahead of the
        // alternate-forms task.
        List<CalculationTask> tasks = new ArrayList<>();
        tasks.add(new SolveEquationTask());
        tasks.add(new CalculationTasks.AlternateFormsTask());
        return tasks;
    }


    protected NotActiveException defaultNotActiveException() {
        return null;
    }

    protected MathContext defaultMathContext() {
        return null;
    }


    /**
     * Task to solve for each variable of a multivariable equation or expression.
     */
    public static class SolveEquationTask implements CalculationTask {
        protected DataOutputStream stream;
        protected ThreadDeath stopSignal;
        public ClassCircularityError error;

        protected VirtualMachineError defaultError() {
            return null;
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.solve_equation);
        }

        /**
         * Matrix tokens are searched by recursing into every cell, and other tokens count only
         * when Variables.isVariable accepts them. The TreeSet drops repeats by Expression
         * ordering, so a variable used in several cells is returned once. Empty input gives an
         * empty set.
         */
        private TreeSet<Expression> collectVariables(ExpressionList tokens) {
            TreeSet<Expression> variables = new TreeSet<>();
            for (Token token : tokens) {
                if (token instanceof AbstractMatrix) {
                    AbstractMatrix matrixToken = (AbstractMatrix) token;
                    ExpressionMatrix matrix = matrixToken.getMatrix();
                    for (int row = 0; row < matrix.getRows(); row++) {
                        for (int col = 0; col < matrix.getColumns(); col++) {
                            ExpressionList cell = matrix.getCell(row, col);
                            TreeSet<Expression> cellVariables = collectVariables(cell);
                            variables.addAll(cellVariables);
                        }
                    }
                } else if (token instanceof Expression) {
                    Expression expression = (Expression) token;
                    if (Variables.isVariable(expression)) {
                        variables.add(expression);
                    }
                }
            }
            return variables;
        }

        private void solveFor(ExpressionList tokens, Expression var, EvaluateConfig config, ResultSink sink, Context c) {
            try {
                // The copy matters because run passes the same token list for every variable, and
                // adding "= 0" to the caller's list would change later calls.
                ExpressionList inputTokens = tokens.duplicate();
                // An expression such as x^2-4 is solved as x^2-4=0. Input that is already an
                // equation is passed on unchanged.
                if (!ExpressionChecks.isEquation(inputTokens)) {
                    inputTokens.add(OperatorTokens.createEqual());
                    inputTokens.add(DigitTokens.zero());
                }
                QuadraticSolver solver = new QuadraticSolver();
                OutputFormat eval = solver.solveVariable(inputTokens, var, config, false);
                // Only an empty SolveResult is dropped. Any other kind of output is always added.
                if (eval instanceof SolveResult) {
                    if (((SolveResult) eval).isEmpty()) {
                        return;
                    }
                }
                // The displayed formula is the possibly extended copy, so the user sees the "= 0"
                // that was solved.
                sink.addFormulaResult(/*title=*/c.getString(R.string.solve_equation_for, var.getName()),
                        /*displayedTokens=*/new FormulaOutput(inputTokens), eval);
            } catch (ClassCastException e) {
                throw e;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run(ExpressionList infixTokens, String variable, EvaluateConfig config, IExpr exact, ResultSink sink, Context context) {
            // For x+y=1 this gives two results, one for x and one for y. With no variables found,
            // nothing is added.
            TreeSet<Expression> variableTokens = collectVariables(infixTokens);
            for (Expression variableToken : variableTokens) {
                solveFor(infixTokens, variableToken, config, sink, context);
            }
        }

        protected Number defaultNumber() {
            return null;
        }

        private NotActiveException defaultNotActive() {
            return null;
        }
    }
}
