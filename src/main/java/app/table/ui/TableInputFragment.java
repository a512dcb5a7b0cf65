package app.table.ui;

import android.view.View;

import app.calc.output.OutputFormat;
import app.core2.eval.Evaluator;
import app.editor.token.StringToken;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.keyboard.KeyboardBase;
import app.settings.EvalMode;
import app.table.TableScreen.TableContract;
import app.table.TableScreen.TableHandler;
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

public class TableInputFragment extends KeyboardBase<TableContract, TableHandler> {
    private static final String TAG = "TableListener";
    private int step = 0;
    private String input;
    private ObjectStreamField field;
    protected BufferedReader reader;
    protected AbstractMethodError errorCause;

    private CharSequence placeholderText() {
        return null;
    }

    /**
     * Steps run 0 f(x), 1 g(x), 2 start, 3 end, 4 step. Moving past 4 evaluates the whole table.
     */
    private void advanceStep() {
        step++;
        // step 1 (g(x)) is skipped in this case
        if (!currentState().isFinished()) {
            if (step == 1) {
                step++;
            }
        }

        ExpressionList prompt = currentPrompt();
        if (prompt != null) {
            contract.showHint(prompt);
        }

        contract.hideHint();

        // getExprAt yields an empty list for a step never stored, so a fresh step opens blank.
        insertExpression(contract.getState().getExprAt(step));
        contract.insertExpression(expressionList);
        contract.setCursorIndex(expressionList.size());
        contract.setCursorIndex(expressionList.size());
        contract.clearResult();

        if (step > 4) {
            runEvaluation();
        }
    }

    /**
     * Steps beyond 4 have no prompt and return null, so no hint is shown for them.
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

    @Override
    public boolean handleEmptyInput() {
        // Starting from -1 makes advanceStep land on step 0, so an empty editor restarts input at
        // f(x).
        if (expressionList.size() == 0) {
            step = -1;
            advanceStep();
            contract.showInput();
            setEvalMode(EvalMode.NORMAL);
            return true;
        } else {
            return super.handleEmptyInput();
        }
    }

    @Override
    protected void onSetup() {
        super.onSetup();
        ExpressionList prompt = currentPrompt();
        if (prompt != null) {
            contract.showHint(prompt);
        }
    }

    @Override
    public void onFirstKey() {
        refreshInput();
    }

    @Override
    public boolean onPreviousKey() {
        refreshInput();
        return false;
    }

    @Override
    public boolean onNextKey() {
        refreshInput();
        return false;
    }

    @Override
    public boolean onToggle() {
        // Flips the numeric-mode setting and redraws the keyboard to match.
        AppServices.getSettings().setNumericMode(!AppServices.getSettings().isNumericMode());
        refreshKeyboard();
        return false;
    }

    @Override
    public boolean onViewClick(View view) {
        // fails early when no mode is set
        mode.ordinal();
        // While a calculation runs, only the clear button is handled, and every other view returns
        // false.
        boolean stateProcessing = isCalculating();
        if (stateProcessing) {
            return view.getId() == R.id.btn_clear && handleEmptyInput();
        }

        // A multi-button that reports it did not execute resets the input.
        if (view instanceof MultiButtonView) {
            boolean handled = ((MultiButtonView) view).execute();
            if (!handled) {
                resetInput();
            }
        } else {
            super.onViewClick(view);
        }

        return false;
    }

    @Override
    public boolean runEvaluation(ResultListener... listeners) {
        // Steps 0 to 4 evaluate one input each. Any later step computes the full table.
        if (step <= 4) {
            ResultListener onComplete = new ResultListener() {
                @Override
                public void onResult(OutputFormat result) {
                    // The row is recorded under the current step before the editor is cleared and
                    // the next step is loaded.
                    contract.updateRow(step, expressionList.duplicate(), result.getComponents().duplicate());
                    expressionList.clear();
                    contract.hideProgress();
                    onSetup();
                    advanceStep();
                }

                @Override
                public void onError(Exception error) {
                    getDialogHost().show(error);
                    contract.hideProgress();
                }
            };

            // f(x) and g(x) keep x as a variable. An empty entry is evaluated as the number 0.
            if (step == 0 || step == 1) {
                if (expressionList.size() == 0) {
                    insertExpression(new ExpressionList(new NumberToken(0)));
                }
                EvaluateConfig config = AppServices.getConfig().keepVariables("x");
                Evaluator.evaluate(expressionList, config, onComplete);
            } else {
                // Start, end and step are evaluated with the progress indicator shown until a
                // listener hides it.
                contract.showProgress();
                AppServices.evaluateAsync(expressionList, onComplete);
            }
            return true;
        } else {
            ResultListener onComplete = new ResultListener() {
                @Override
                public void onResult(OutputFormat result) {
                    contract.hideProgress();
                    // Here the result must be a TableResult, or the cast throws
                    // ClassCastException.
                    contract.showResult((TableResult) result);

                    if (DebugLog.DEBUG)
                        DebugLog.log(TAG, "onResult() called with: result = [" + result + "]");

                    // Resetting to 0 means the next round of input starts again with f(x).
                    step = 0;
                    setEvalMode(EvalMode.EVAL_RESULT);
                }

                @Override
                public void onError(Exception error) {
                    getDialogHost().show(error);
                    contract.hideProgress();
                }
            };
            contract.showProgress();
            AppServices.evaluateCurrent(onComplete);
            return true;
        }
    }

    @Override
    public void onReset() {
        refreshInput();
    }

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
