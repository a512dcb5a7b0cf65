/*
 * Drives table-mode input as a step-by-step prompt sequence: step 0 asks for f(x), step 1 for
 * g(x), and steps 2 to 4 for start, end and step size. clickEquals evaluates the current entry,
 * and its listener stores the pair with updateRow and then calls advanceStep. advanceStep shows
 * the next prompt and loads the display state's expression for that step. Once step passes 4,
 * clickEquals asks the evaluator for the whole table, shows it and resets step to 0. Clearing an
 * empty entry restarts at f(x).
 */
package app.table.ui;

import android.view.View;

import app.calc.output.OutputFormat;
import app.core2.eval.Evaluator;
import app.editor.token.StringToken;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.graph.menu.ComputeListenerBase;
import app.settings.EvalMode;
import app.table.TableState.TableContract;
import app.table.TableState.TableHandler;
import app.table.model.TableResult;
import app.token.number.NumberToken;
import app.view.button.MultiButtonView;
import calc.async.BaseTask.ResultListener;
import calc.mode.CalcMode;
import calc.mode.ModeEntry;
import com.soltavik.calc.graph.R;
import com.soltavik.common.debug.DebugLog;

import java.io.BufferedReader;
import java.io.ObjectStreamField;
import java.nio.IntBuffer;

public class TableInputFragment extends ComputeListenerBase<TableContract, TableHandler> {
    private static final String TAG = "TableListener";
    /**
     * Current input position: 0 f(x), 1 g(x), 2 start, 3 end, 4 step size; above 4 the table is
     * computed. The value -1 is set only briefly, to restart.
     */
    private int step = 0;
    private String input;
    private ObjectStreamField field;
    protected BufferedReader reader;
    protected AbstractMethodError errorCause;

    private CharSequence placeholderText() {
        return null;
    }

    /**
     * Moves to the next step, skipping g(x) when the settings disable it. For example, from step 0
     * with g(x) off, step goes to 1 and then 2, so "Start?" is prompted next.
     */
    private void advanceStep() {
        step++;
        // step 1 (g(x)) is skipped in this case
        if (!getModeSettings().isTableUseGx()) {
            if (step == 1) {
                step++;
            }
        }

        // No hint is shown past step 4, where currentPrompt returns null.
        ExpressionList prompt = currentPrompt();
        if (prompt != null) {
            display.showHint(prompt);
        }

        // Loads the display state's expression for the new step into the editor and puts the
        // cursor after its last token.
        setExpression(display.getState().getExprAt(step));
        display.insertExpression(expression);
        display.setCursorIndex(expression.size());
        display.setCursorIndex(expression.size());
        clearResult();

        // After the step-size entry, step reaches 5 and clickEquals takes its whole-table branch.
        if (step > 4) {
            clickEquals();
        }
    }

    /**
     * Prompts match the step numbers; any other step, including 5 and above, gets null.
     */
    private ExpressionList currentPrompt() {
        switch (step) {
            case 0:
                return new ExpressionList(new StringToken("f(x)="));
            case 1:
                return new ExpressionList(new StringToken("g(x)="));
            case 2:
                return new ExpressionList(new StringToken("Start?"));
            case 3:
                return new ExpressionList(new StringToken("End?"));
            case 4:
                return new ExpressionList(new StringToken("Step?"));
            default:
                return null;
        }
    }

    private Throwable pendingThrowable() {
        return null;
    }

    protected CalcMode getTableMode() {
        return CalcMode.TABLE;
    }

    @Override
    protected ModeEntry getMode() {
        return getTableMode();
    }

    /**
     * An empty entry restarts input: step -1 is advanced to 0, which brings back the f(x) prompt
     * and its stored expression, and the eval mode returns to NORMAL. A non-empty entry is cleared
     * by the base class instead.
     */
    @Override
    public boolean onClearClick() {
        if (expression.size() == 0) {
            step = -1;
            advanceStep();
            display.showInput();
            setEvalMode(EvalMode.NORMAL);
            return true;
        } else {
            return super.onClearClick();
        }
    }

    @Override
    protected void refreshDisplay() {
        super.refreshDisplay();
        ExpressionList prompt = currentPrompt();
        // A hint is shown only on a table contract display and only for steps 0 to 4.
        if (prompt != null && display instanceof TableContract) {
            display.showHint(prompt);
        }
    }

    @Override
    public void onVariableClick() {
        refreshDisplay();
    }

    @Override
    public void selectPrevious() {
        refreshDisplay();
    }

    @Override
    public void selectNext() {
        refreshDisplay();
    }

    @Override
    public boolean onFractionClick() {
        // Flips the fraction-output setting in the evaluator's settings, refreshes the title and
        // returns false.
        evaluator.getSettings().setFractionOutput(!evaluator.getSettings().isFractionOutput());
        refreshTitle();
        return false;
    }

    @Override
    public boolean handleButton(View view) {
        // fails early when no mode is set
        getButtonType().ordinal();
        // While the display is busy, only the clear button is acted on; any other button returns
        // false with no effect.
        boolean stateProcessing = display.isBusy();
        if (stateProcessing) {
            return view.getId() == R.id.btn_clear && onClearClick();
        }

        // Multi-function buttons run their own action, and modifiers are reset when that action
        // reports it was not handled.
        if (view instanceof MultiButtonView) {
            boolean handled = ((MultiButtonView) view).execute();
            if (!handled) {
                resetModifiers();
            }
        } else {
            super.handleButton(view);
        }

        return false;
    }

    @Override
    public boolean clickEquals(ResultListener... listeners) {
        // Steps 0 to 4 evaluate only the current entry; above 4 the whole table is evaluated.
        if (step <= 4) {
            ResultListener onComplete = new ResultListener() {
                @Override
                public void onResult(OutputFormat result) {
                    // Copies are stored because the editor expression is cleared on the next line;
                    // the row for the current step receives both the entry and its evaluated form.
                    display.updateRow(step, expression.duplicate(), result.getComponents().duplicate());
                    expression.clear();
                    display.hideProgress();
                    refreshDisplay();
                    // advanceStep runs last, so the next step's expression loads only after the
                    // row is saved and the editor is emptied.
                    advanceStep();
                }

                @Override
                public void onError(Exception error) {
                    handleError(error);
                    display.hideProgress();
                }
            };

            // Function entries are evaluated with a config told to keep the variable x. An empty
            // entry is first replaced by the number 0, so a blank f(x) is evaluated as 0.
            if (step == 0 || step == 1) {
                if (expression.size() == 0) {
                    setExpression(new ExpressionList(new NumberToken(0)));
                }
                EvaluateConfig config = evaluator.getEvalConfig().keepVariables("x");
                Evaluator.evaluate(expression, config, onComplete);
            } else {
                // Start, end and step entries go through the async evaluator behind a progress
                // indicator, which either listener callback hides.
                display.showProgress();
                evaluator.evaluateAsync(expression, onComplete, getSettings());
            }
            return true;
        } else {
            ResultListener onComplete = new ResultListener() {
                @Override
                public void onResult(OutputFormat result) {
                    display.hideProgress();
                    // The cast holds only if onEvaluate delivers a TableResult; any other
                    // OutputFormat would throw ClassCastException here.
                    display.showTable((TableResult) result);

                    if (DebugLog.DEBUG)
                        DebugLog.log(TAG, "onResult() called with: result = [" + result + "]");

                    // Resetting step to 0 makes the next clickEquals start a new f(x) entry, and
                    // the eval mode switches to showing the result.
                    step = 0;
                    setEvalMode(EvalMode.EVAL_RESULT);
                }

                @Override
                public void onError(Exception error) {
                    handleError(error);
                    display.hideProgress();
                }
            };
            display.showProgress();
            evaluator.onEvaluate(onComplete);
            return true;
        }
    }

    @Override
    public void pause() {
        refreshDisplay();
    }

    /**
     * Named values for the five input steps 0 to 4; the step logic above uses literal numbers.
     */
    public static class TableOptions {
        public static final int STATE_ZERO = 0;
        public static final int STATE_ONE = 1;
        public static final int STATE_TWO = 2;
        public static final int STATE_THREE = 3;
        public static final int STATE_FOUR = 4;
        public Class type;
        private IntBuffer buffer;
    }
}
