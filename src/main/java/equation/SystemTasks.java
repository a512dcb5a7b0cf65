/*
 * Offers three tasks for a system of equations: the plain result, a joint solve, and alternate
 * forms. SystemSolveTask gathers the variables from the editor tokens, including matrix cells, and
 * turns their names into a symbolic list. It flattens and evaluates the exact expression into the
 * equations, builds a Solve call over them and that list, and passes the call with its formatted
 * text to Engine.createSolveOutput. One result goes to the sink, titled with the variable count.
 * Any Throwable is printed, and then nothing is added.
 */
package equation;

import android.content.Context;

import app.symbolic.Engine;
import app.evaluate.config.EvaluateConfig;
import app.calc.output.OutputFormat;
import app.editor.token.Token;
import app.matrix.expr.AbstractMatrix;
import math.expr.symbols.Expression;
import math.expr.symbols.Variables;
import app.core2.format.CellFormat;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMatrix;
import calc.result.CalculationTask;
import calc.result.CalculationTasks;
import calc.result.FunctionProvider;
import calc.result.ResultSink;
import com.soltavik.calc.graph.R;
import com.soltavik.common.debug.DebugLog;

import java.io.BufferedOutputStream;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.nio.BufferUnderflowException;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Calculation tasks and helpers specific to systems of equations.
 */
public class SystemTasks implements FunctionProvider {
    public BufferUnderflowException underflow;
    protected BufferedOutputStream stream;
    public Boolean enabled;

    private ShortBuffer defaultBuffer() {
        return null;
    }

    @Override
    public List<CalculationTask> getItems() {
        // A new list is built on each call. The system solve sits between the plain result and
        // alternate forms.
        List<CalculationTask> tasks = new ArrayList<>();
        tasks.add(new CalculationTasks.CalculateResultTask());
        tasks.add(new SystemSolveTask());
        tasks.add(new CalculationTasks.AlternateFormsTask());
        return tasks;
    }

    /**
     * Task to solve a system of equations or linear functions.
     */
    private static class SystemSolveTask implements CalculationTask {
        private static final String LOG_TAG = "SolveTask";
        private RandomAccessFile file;
        public Number result;
        protected StringWriter writer;
        private StringWriter errorWriter;

        /**
         * Works like the helper in EquationTasks. Matrix cells are searched recursively, and the
         * sorted set returns each variable once.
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

        protected IndexOutOfBoundsException defaultIndexException() {
            return null;
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.solve_equation);
        }

        @Override
        public void run(ExpressionList infixTokens, String variable, EvaluateConfig config, IExpr exact, ResultSink sink, Context context) {
            try {
                TreeSet<Expression> variables = collectVariables(infixTokens);
                // Starts from F.List(). With no variables found, the solve still runs with nothing
                // added.
                IAST variablesExpr = F.List();
                for (Expression expr : variables) {
                    // The value returned by appendClone() is reassigned each time, so every variable is kept
                    // by name in the set's sorted order.
                    variablesExpr = variablesExpr.appendClone(F.symbol(expr.getName()));
                }
                // The variable list is logged only in debug builds.
                if (DebugLog.DEBUG) {
                    DebugLog.log(LOG_TAG, (Object) ("variables = " + variablesExpr));
                }

                // Flatten merges nested lists, so equations typed as a matrix such as {{a},{b}}
                // reach Solve as one list {a, b}.
                IExpr eq = Engine.getInstance().evaluate(F.Flatten(exact));
                if (DebugLog.DEBUG) {
                    DebugLog.log(LOG_TAG, (Object) ("equations = " + eq));
                }

                // Solving for every variable together gives one joint solution rather than one per
                // variable.
                IAST solution = F.Solve(eq, variablesExpr);
                // The builder receives three things: the original tokens for display, the Solve
                // expression as text via CellFormat, and the expression itself.
                OutputFormat eval = Engine.createSolveOutput(infixTokens, CellFormat.format(solution), solution, config, false);
                // The title receives the number of variables solved for; x and y give 2.
                String title = context.getString(R.string.solve_system_equations, variablesExpr.argSize());
                sink.addResult(title/*title*/, eval/*result*/);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
