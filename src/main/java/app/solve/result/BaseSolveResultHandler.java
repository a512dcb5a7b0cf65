/*
 * Base for handlers that show solver output one piece at a time. setResult stores a result, resets
 * the click counter and shows choice 0, and each equals press moves to the next choice through the
 * subclass's showChoice. Subclasses record the shown value with setPendingResult, which also
 * passes it to the presenter, and the S-D key converts that value in applyPendingResult.
 * setPresenter must run before any of these, since every step reaches the view through the
 * presenter.
 */
package app.solve.result;

import android.view.View;

import calc.ui.CalcController.InputCallbacks;
import app.settings.EvalMode;
import app.solve.SolvePresenter;
import com.soltavik.calc.graph.R;
import com.soltavik.common.debug.DebugLog;
import app.evaluate.config.EvaluateConfig;
import app.calc.output.OutputFormat;
import app.calc.output.FractionResult;
import math.eval.result.StepResult;
import app.calc.output.PreCalculatedResult;
import app.calc.output.TextResult;
import calc.async.BaseTask.ResultListener;

import java.io.DataOutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

/**
 * Handle the results for some methods
 */
public abstract class BaseSolveResultHandler<Result> {
    private static final String TAG = "BaseSolveResultHandler";
    /**
     * the result to show
     */
    protected Result result;
    protected SolvePresenter presenter;
    public Exception lastError;
    public PrintWriter writer;
    /**
     * Index of the shown choice: setResult resets it to 0 and each equals press increments it, so
     * subclasses see 0, 1, 2, … and call evaluate past their last choice.
     */
    private Integer clickCount = 0;
    private int index;
    private NoClassDefFoundError linkageError;
    /**
     * The value currently shown, mirrored into the presenter; null when a text message or nothing
     * is shown.
     */
    private OutputFormat pendingResult;

    /**
     * With nothing shown, S-D only flips the fraction setting. A StepResult with steps opens the
     * exact-result view. A FractionResult is first tried in polar form and, when that form exists,
     * is shown without changing the setting.
     */
    private void applyPendingResult() {
        InputCallbacks view = presenter.getController();
        if (pendingResult == null) {
            view.getSettings().setFractionOutput(!view.getSettings().isFractionOutput());
            presenter.notifyChanged();
        } else {
            if (pendingResult instanceof StepResult &&
                    !((StepResult) pendingResult).getSteps().isEmpty()) {
                view.showExactResult(((StepResult) pendingResult));
            } else {
                if (pendingResult instanceof FractionResult) {
                    OutputFormat newResult = pendingResult.asPolar(view.getEvalConfig());
                    if (newResult != null) {
                        presenter.getView().setOutput(newResult);
                        presenter.getView().refreshDisplay();

                        setPendingResult(newResult);
                        return;

                    }
                }
                // In every other case the fraction setting is flipped and then applied:
                // pre-calculated results switch locally between fraction and rectangular form,
                // text results stay as they are, and anything else is re-evaluated asynchronously
                // with complex mode on.
                view.getSettings().setFractionOutput(!view.getSettings().isFractionOutput());
                presenter.notifyChanged();

                if (pendingResult instanceof PreCalculatedResult) {
                    if (view.getSettings().isFractionOutput()) {
                        presenter.getView().setOutput(pendingResult.asFraction(view.getEvalConfig()));
                    } else {
                        presenter.getView().setOutput(pendingResult.asRectangular(view.getEvalConfig()));
                    }
                    presenter.getView().refreshDisplay();
                } else if (pendingResult instanceof TextResult) {
                    //nothing to do
                } else {
                    EvaluateConfig config = view.getEvalConfig().setComplexMode(true);
                    ResultListener listener = new ResultListener() {
                        @Override
                        public void onResult(OutputFormat result) {
                            if (DebugLog.enabled) DebugLog.log(TAG, "onSuccess() called with: result = [" + result + "]");
                            presenter.getView().setOutput(result);
                            presenter.getView().refreshDisplay();
                            // The re-evaluated value becomes the pending one, so a further S-D
                            // press converts from it.
                            BaseSolveResultHandler.this.setPendingResult(result);
                            presenter.getView().reset();
                            presenter.getView().setEditable(false);
                        }

                        @Override
                        public void onError(Exception e) {
                            presenter.getView().reset();
                        }
                    };
                    presenter.getController().evaluateAsync(pendingResult.getComponents(), listener, config);
                }
            }
        }
    }

    /**
     * Empties the input line and hides the matrix so that a solution can take its place; evaluate
     * makes the matrix visible again.
     */
    private void resetState() {
        presenter.clearMatrix();
        presenter.getView().setMatrixVisible(false);
    }

    private DataOutputStream createDataStream() {
        return null;
    }

    private UnsupportedEncodingException createEncodingError() {
        return null;
    }

    public void onButtonClick(View view) {
        switch (view.getId()) {
            // Equals moves to the next choice; clear leaves the result view through evaluate; S-D
            // converts the shown value.
            case R.id.btn_equals:
                clickCount++;
                showChoice(clickCount);
                break;
            case R.id.btn_graph:
                presenter.onGraphClick();
                break;
            case R.id.btn_clear:
                evaluate();
                break;
            case R.id.btn_s_to_d:
                applyPendingResult();
                break;
        }
    }

    public final Result getResult() {
        return result;
    }

    public final void setPresenter(SolvePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Keeps the shown value and the presenter's getResult in step; passing null leaves the
     * presenter with no result value.
     */
    protected void setPendingResult(OutputFormat result) {
        this.pendingResult = result;
        this.presenter.displayResult(this.pendingResult);
    }

    public void setResult(Result output) {
        // The old pending value is cleared first, so it is neither converted nor returned while
        // the new result's first choice is prepared.
        setPendingResult(null);
        this.result = output;
        this.clickCount = 0;
        resetState();
        showChoice(clickCount);
    }

    public void clearResult() {
        this.result = null;
    }

    /**
     * @param index the index of selected element
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Returns to cell editing: the matrix is shown again, the view refreshed, and the presenter
     * put in EVAL_RESULT, so the next key starts a new input.
     */
    void evaluate() {
        this.presenter.getView().setMatrixVisible(true);
        this.presenter.refreshView();
        this.presenter.setMode(EvalMode.EVAL_RESULT);
    }

    /**
     * for user select the result to show:
     * <p>x1, x2, x3
     * <p>x = value, y = value, etc
     * <p>or if no result show no result in view
     */
    public abstract void showChoice(int index);

    public int getIndex() {
        return index;
    }

    protected IllegalAccessError createAccessError() {
        return null;
    }
}
