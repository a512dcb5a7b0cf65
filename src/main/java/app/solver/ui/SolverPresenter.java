/*
 * Runs solver computations on the grid shown by the display. Each compute entry casts getDisplay()
 * to MatrixHost, reads its matrix through setupShortcuts, shows progress, and hands a solving
 * function to AsyncLoadTask. That task runs the function off the main thread and passes the result
 * or the failure to the SolverCallback on the main thread. evaluate instead wraps the whole matrix
 * as a single token for the base class's evaluateAsync. saveGraphXml writes functions to a file
 * and opens the graph screen.
 */
package app.solver.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import calc.ui.BasePresenter;
import calc.ui.CalcController.CommandListener;
import app.calc.output.OutputFormat;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.error.DomainException;
import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMatrix;
import app.matrix.expr.AbstractMatrix;
import app.matrix.expr.Matrices;
import app.matrix2.MatrixRootSolver;
import app.matrix2.MatrixSolver;
import app.matrix2.QuadraticSolver;
import app.solver.model.ExpressionSolutions;
import app.solver.model.FourVariableRoot;
import app.solver.model.QuadraticResult;
import app.solver.model.ThreeVariableRoot;
import app.solver.model.TwoVariableRoot;
import calc.mode.InequalityMode;
import calc.async.BaseTask;
import app.graph.FunctionWriter;
import app.graph.function.GraphElement;
import app.SolverCallback;

import com.soltavik.calc.graph.main.CalculatorActivity;

import java.io.File;
import java.io.PrintWriter;
import java.math.MathContext;
import java.util.ArrayList;

public class SolverPresenter extends BasePresenter implements SolverBase.SolverCallbacks {
    private IllegalAccessException pendingError;

    public SolverPresenter(CalculatorActivity activity, SolverBase.MatrixHost matrixHost, CommandListener commandListener) {
        super(activity, matrixHost, commandListener);
    }

    /**
     * Shows progress before a background task starts; evaluate does not call it.
     */
    private void prepareExecution() {
        getDisplay().showProgress();
    }

    @Override
    public void evaluate(final InequalityMode mode, BaseTask.ResultListener listener) {
        // The whole matrix becomes one token, and the evaluator unwraps it and passes only row 0
        // and the mode to MatrixSolver.solve.
        SolverBase.MatrixHost matrix = (SolverBase.MatrixHost) getDisplay();
        ExpressionList input = new ExpressionList(new Token[]{
                Matrices.ofMatrix(matrix.setupShortcuts())
        });
        evaluateAsync(input,
                new BaseTask.Evaluator() {
                    @Override
                    public OutputFormat evaluate(ExpressionList expression, EvaluateConfig config) {
                        return MatrixSolver.solve(
                                ((AbstractMatrix) expression.get(0)).getMatrix().getRow(0),
                                mode, config);
                    }
                }, getEvalConfig(), listener);
    }

    @Override
    public void solveSystem(SolverCallback<QuadraticResult> resultCallback) {
        prepareExecution();
        // Only row 0 is passed, which is the whole grid for the one-row polynomial modes.
        ExpressionList[] input = ((SolverBase.MatrixHost) getDisplay()).setupShortcuts().getRow(0);
        AsyncFunction<QuadraticResult, ExpressionList[]> function = new AsyncFunction<QuadraticResult, ExpressionList[]>() {
            @Override
            public QuadraticResult apply(ExpressionList[] input, View view) {
                return new QuadraticSolver().solveQuadratic(input, getEvalConfig());
            }
        };
        // The solver runs in doInBackground; the callback is called in onPostExecute.
        new AsyncLoadTask<>(function, resultCallback).execute(input);
    }

    @Override
    public void onError(final Exception e) {
        super.onError(e);
        getDisplay().showToastMessage(getErrorMessage(e));
    }

    @Override
    public void computeInverse(SolverCallback<ExpressionSolutions> resultCallback) {
        prepareExecution();
        ExpressionList[] input = ((SolverBase.MatrixHost) getDisplay()).setupShortcuts().getRow(0);
        AsyncFunction<ExpressionSolutions, ExpressionList[]> function = new AsyncFunction<ExpressionSolutions, ExpressionList[]>() {
            @Override
            public ExpressionSolutions apply(ExpressionList[] input, View view) {
                return new QuadraticSolver().solveRoots(input, getEvalConfig());
            }
        };
        new AsyncLoadTask<>(function, resultCallback).execute(input);
    }

    @Override
    public void computeDeterminant(SolverCallback<TwoVariableRoot> resultCallback) {
        prepareExecution();
        // These three entries pass the whole matrix, not just one row, to MatrixRootSolver.
        final ExpressionMatrix input = ((SolverBase.MatrixHost) getDisplay()).setupShortcuts();
        AsyncFunction<TwoVariableRoot, ExpressionMatrix> function = new AsyncFunction<TwoVariableRoot, ExpressionMatrix>() {
            @Override
            public TwoVariableRoot apply(ExpressionMatrix input, View view) {
                return MatrixRootSolver.solveTwoVariable(input, getEvalConfig());
            }
        };
        new AsyncLoadTask<>(function, resultCallback).execute(input);
    }

    @Override
    public void computeRank(SolverCallback<ThreeVariableRoot> resultCallback) {
        prepareExecution();
        final ExpressionMatrix input = ((SolverBase.MatrixHost) getDisplay()).setupShortcuts();
        AsyncFunction<ThreeVariableRoot, ExpressionMatrix> function = new AsyncFunction<ThreeVariableRoot, ExpressionMatrix>() {
            @Override
            public ThreeVariableRoot apply(ExpressionMatrix input, View view) {
                return MatrixRootSolver.solveThreeVariable(input, getEvalConfig());
            }
        };
        new AsyncLoadTask<>(function, resultCallback).execute(input);
    }

    @Override
    public void computeTranspose(SolverCallback<FourVariableRoot> resultCallback) {
        prepareExecution();
        final ExpressionMatrix input = ((SolverBase.MatrixHost) getDisplay()).setupShortcuts();
        AsyncFunction<FourVariableRoot, ExpressionMatrix> function = new AsyncFunction<FourVariableRoot, ExpressionMatrix>() {
            @Override
            public FourVariableRoot apply(ExpressionMatrix input, View view) {
                return MatrixRootSolver.solveFourVariable(input, getEvalConfig());
            }
        };
        new AsyncLoadTask<>(function, resultCallback).execute(input);
    }

    /**
     * The graph key of the solver: writes the graph document fileName (under files/graph/) and
     * shows it in the graph screen.
     */
    @Override
    public void saveGraphXml(ArrayList<GraphElement> functions, String fileName) {
        try {
            // The document goes to graph/fileName under the app's files directory, and the
            // activity is named from the app's package. An exception from either the write or the
            // launch goes to onError, which shows a toast.
            new FunctionWriter().writeFile(functions, new File(getContext().getFilesDir(), "graph/" + fileName));
            getContext().startActivity(new Intent().setClassName(getContext(), getContext().getPackageName() + ".graph.GraphActivity")
                    .putExtra("casio.graph.v2.ytivitcAhparG_nQiZCDqVBvXPWXpDRIaOdskIp_LRYI.KEY_DOCUMENT_FILE", fileName));
        } catch (Exception e) {
            onError(e);
        }
    }

    public Thread getWorker() {
        return null;
    }

    protected IllegalArgumentException getIllegalArgument() {
        return null;
    }

    protected ClassFormatError getFormatError() {
        return null;
    }

    protected Runtime getRuntime() {
        return null;
    }

    /**
     * Runs one AsyncFunction on the first input off the main thread and delivers the outcome to a
     * SolverCallback. The view argument given to the function is always null.
     */
    static class AsyncLoadTask<I, R> extends AsyncTask<I, Void, R> {
        private final SolverCallback<R> callback;
        private final AsyncFunction<R, I> function;
        private Exception failure;
        protected Float scale;
        private MathContext mathContext;

        AsyncLoadTask(AsyncFunction<R, I> function, SolverCallback<R> callback) {
            this.function = function;
            this.callback = callback;
        }

        @Override
        public final R doInBackground(I[] inputs) {
            // Failures are kept so onPostExecute can hand them to the callback
            try {
                return function.apply(inputs[0], null);
            } catch (Exception e) {
                failure = e;
                return null;
            } catch (Error e) {
                // An Error is wrapped in a DomainException so that onPostExecute can report it as
                // an ordinary failure.
                failure = new DomainException(e);
                return null;
            }
        }

        protected PrintWriter getWriter() {
            return null;
        }

        @Override
        public void onPostExecute(R r) {
            // A null result is treated as a failure, so a function that returns null without
            // throwing also reaches onError, with a null exception.
            if (r == null) {
                callback.onError(failure);
            } else {
                callback.onResult(r);
            }
        }
    }
}
