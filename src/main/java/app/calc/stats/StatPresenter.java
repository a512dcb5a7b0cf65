/*
 * Presenter for the statistics screen that routes each evaluation either to the screen's own
 * evaluator or to StatsEngine. On construction it publishes the keyboard presenter and the
 * frequency-column setting into StatSession. Each statistics action passes an empty expression
 * list with an evaluator that ignores it and calls StatsEngine with the config. saveAs writes
 * graph elements to a file and opens the graph screen, and any failure becomes a toast.
 */
package app.calc.stats;

import android.content.Intent;
import android.widget.Toast;

import com.soltavik.calc.graph.main.CalculatorActivity;
import com.soltavik.common.utils.MessageUtils;

import app.calc.output.OutputFormat;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.graph.FunctionWriter;
import app.graph.function.GraphElement;
import app.matrix.MatrixContract;
import app.stats.StatContracts;
import app.stats.StatSession;
import app.stats.ui.StatsView;
import app.ui.stats.StatsEngine;
import calc.async.BaseTask;
import calc.ui.BasePresenter;
import calc.ui.CalcController;

import java.io.File;
import java.util.List;

/**
 * Presenter of the statistics display (StatDisplayRegistrar puts it in place). Cells of the data
 * table are evaluated as in the matrix editor; outside editing, expressions and the one-variable,
 * two-variable and regression calculations run through StatsEngine on the current table.
 */
public class StatPresenter extends BasePresenter implements StatContracts.CellEditListener {

    public StatPresenter(CalculatorActivity activity, MatrixContract.MatrixViewContract display, CalcController.CommandListener calc) {
        super(activity, display, calc);
        // The display reads the keyboard's mode and the frequency column from the session.
        StatSession.screen().set(calc.getPresenter());
        // The setting is read once, here; this class never updates the session again when the
        // setting changes later.
        StatSession.frequencyColumn().set(settings.isStatFrequency());
    }

    @Override
    public MatrixContract.MatrixViewContract getDisplayView() {
        return (MatrixContract.MatrixViewContract) getDisplay();
    }

    /**
     * With the evaluator of the statistics screen (StatsEngine, so that the statistics tokens see
     * the table); while a cell is edited the screen has none and the engine alone evaluates.
     */
    @Override
    public void evaluateAsync(ExpressionList expression, BaseTask.ResultListener listener, EvaluateConfig config) {
        // The session's screen is checked on every call, so the choice follows whichever view is
        // current. Anything that is not a StatsView, or a StatsView with no evaluator, takes the
        // base path.
        BaseTask.Evaluator evaluator = StatSession.screen().get() instanceof StatsView
                ? ((StatsView) StatSession.screen().get()).getEvaluator() : null;
        if (evaluator == null) {
            super.evaluateAsync(expression, listener, config);
            return;
        }
        // Hands the screen's evaluator to the four-argument overload, which the statistics actions
        // below also use.
        evaluateAsync(expression, evaluator, config, listener);
    }

    /**
     * Two-variable statistics of the paired table.
     */
    @Override
    public void evaluateAsync(BaseTask.ResultListener listener, EvaluateConfig config) {
        // The empty list is only a placeholder. The evaluator ignores it and reads the table
        // through StatsEngine, passing on the config it receives.
        evaluateAsync(new ExpressionList(), new BaseTask.Evaluator() {
            @Override
            public OutputFormat evaluate(ExpressionList expressions, EvaluateConfig evaluateConfig) {
                return StatsEngine.getInstance().twoVariable(evaluateConfig);
            }
        }, config, listener);
    }

    @Override
    public void evaluateOneVariable(BaseTask.ResultListener listener, EvaluateConfig config) {
        // Same pattern as the two-variable case, but calling oneVariable.
        evaluateAsync(new ExpressionList(), new BaseTask.Evaluator() {
            @Override
            public OutputFormat evaluate(ExpressionList expressions, EvaluateConfig evaluateConfig) {
                return StatsEngine.getInstance().oneVariable(evaluateConfig);
            }
        }, config, listener);
    }

    @Override
    public void evaluateRegression(BaseTask.ResultListener listener, EvaluateConfig config) {
        evaluateAsync(new ExpressionList(), new BaseTask.Evaluator() {
            @Override
            public OutputFormat evaluate(ExpressionList expressions, EvaluateConfig evaluateConfig) {
                return StatsEngine.getInstance().regression(evaluateConfig);
            }
        }, config, listener);
    }

    /**
     * The regression graph, as an ExpressionListResult of graph elements.
     */
    @Override
    public void evaluateRegressionFile(BaseTask.ResultListener listener, EvaluateConfig config) {
        evaluateAsync(new ExpressionList(), new BaseTask.Evaluator() {
            @Override
            public OutputFormat evaluate(ExpressionList expressions, EvaluateConfig evaluateConfig) {
                // The graph theme is read from settings when the evaluator runs, not when the task
                // is created.
                return StatsEngine.getInstance().regressionGraph(evaluateConfig, settings.getGraphTheme());
            }
        }, config, listener);
    }

    /**
     * Writes the regression curve as the graph document name (under files/graph/) and shows it in
     * the graph screen.
     */
    @Override
    public void saveAs(List<GraphElement> elements, String name) {
        try {
            // The name is appended to graph/ under the app's files directory; this method does not
            // create that folder.
            new FunctionWriter().writeFile(elements, new File(getContext().getFilesDir(), "graph/" + name));
            // Runs only after the file is written. The graph screen is started by a class name
            // built from the package name, and the document name goes in an extra.
            getContext().startActivity(new Intent().setClassName(getContext(), getContext().getPackageName() + ".graph.GraphActivity")
                    .putExtra("casio.graph.v2.ytivitcAhparG_nQiZCDqVBvXPWXpDRIaOdskIp_LRYI.KEY_DOCUMENT_FILE", name));
        } catch (Exception e) {
            // Any exception from writing the file or starting the activity ends here as a toast
            // instead of propagating.
            showError(e);
        }
    }

    @Override
    public void showError(Exception error) {
        // On this screen errors appear as a long toast built from getErrorMessage, not on the
        // display.
        MessageUtils.showToast(getContext(), getErrorMessage(error), Toast.LENGTH_LONG);
    }
}
