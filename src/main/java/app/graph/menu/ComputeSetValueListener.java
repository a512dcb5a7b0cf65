/*
 * Steps the user through a sequence of variables, asking for a value for each in turn. onAttach
 * shows the first prompt. Each equals press either evaluates the typed expression asynchronously
 * and stores the result in the current variable, or skips it when nothing was typed, and then
 * advances. When the iterator runs out, this listener is popped and equals is pressed on the
 * listener the pop returns. A reset flag makes the first key press after a prompt clear the prompt
 * before the key is handled, and most mode keys leave the flow through cancel.
 */
package app.graph.menu;

import android.view.View;

import calc.ui.CalcController;
import app.cache.HistoryEntry;
import app.cache.HistoryList;
import app.formula.matrix.ExpressionList;
import calc.async.BaseTask;
import app.calc.output.OutputFormat;
import app.ops.TokenType;
import math.expr.symbols.Expression;
import math.expr.symbols.Variables;
import app.editor.token.StringToken;
import app.editor.token.Token;

import com.soltavik.common.debug.DebugLog;

import java.io.FilterWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Calc set values
 */

public class ComputeSetValueListener extends ComputeListenerBase<CalcController.ResultCallbacks, CalcController.InputCallbacks> {
    private static final String TAG = "ComputeSetValueListener";
    /**
     * Set whenever a prompt is shown and cleared by the first button click after it, which wipes
     * the prompt before the click is handled.
     */
    private final AtomicBoolean needsReset = new AtomicBoolean(false);
    private final Iterator<Expression> inputs;
    private StringBuffer outputBuffer;

    /**
     * The variable being asked for. It is null until onAttach loads the first input, and the async
     * result callback writes the computed value into it.
     */
    private Expression currentInput = null;
    private StrictMath mathHelper;

    /**
     * The iterator must yield at least one variable, because onAttach calls next() without first
     * checking hasNext().
     */
    ComputeSetValueListener(Iterator<Expression> inputs) {
        this.inputs = inputs;
    }

    /**
     * Gathers the distinct variables used by a series of token lists, in first-seen order, leaving
     * out the target of a leading assignment. For example, the tokens x = y + 2 are sliced to y +
     * 2, so only y is collected.
     */
    public static ArrayList<Expression> collectVariables(Iterator<ExpressionList> iterator) {
        ArrayList<Expression> vars = new ArrayList<>();
        while (iterator.hasNext()) {
            ExpressionList next = iterator.next();
            // Needs at least three tokens: a variable, an equals operator and something after it.
            if (next.size() >= 3) {
                if (next.get(0) instanceof Expression) {
                    Expression fArg = (Expression) next.get(0);
                    if (Variables.isVariable(fArg) && next.get(1).getType() == TokenType.OPERATOR_EQUAL) {
                        next = next.slice(2, next.size());
                    }
                }
            }
            // Tokens that are not Expression instances, such as operators, are skipped.
            for (Token token : next) {
                if (token instanceof Expression) {
                    Expression exp = (Expression) token;
                    if (Variables.isVariable(exp)) {
                        vars.add(exp);
                    }
                }
            }
        }
        //remove duplicate value
        for (int i = 0; i < vars.size(); i++) {
            String nameI = vars.get(i).getName();
            for (int j = i + 1; j < vars.size(); j++) {
                Expression e = vars.get(j);
                if (e.getName().equals(nameI)) {
                    vars.remove(j);
                    // Steps back because remove shifts later items left. For [a, b, a, a], the two
                    // trailing a entries each land at index 2 in turn, so both are removed and [a,
                    // b] remains.
                    j--;
                }
            }
        }
        return vars;
    }

    /**
     * Clears the typed expression, then either loads the next prompt or, when no variables remain,
     * pops this listener and calls clickEquals with no result listeners on the listener that
     * popKeyboardListener2 returns.
     */
    private void moveToNextOrFinish() {
        clearPending();
        if (!this.inputs.hasNext()) {
            ((ComputeListenerBase) evaluator.getCommandListener().popKeyboardListener2()).clickEquals();
        } else {
            loadNextInput();
        }
    }

    /**
     * Shows a prompt of the form name=? with the variable's current evaluated value as the result,
     * and disables the cursor while the prompt is up. The reset flag makes the next key press
     * clear all of this.
     */
    private void loadNextInput() {
        this.currentInput = inputs.next();

        //display value to input view
        getDisplay().resetCursor();
        getDisplay().insertExpression(new ExpressionList(new Token[]{new StringToken(currentInput.getName() + "=?")}));
        getDisplay().showResult(currentInput.evaluate());
        getDisplay().setCursorEnabled(false);

        this.needsReset.set(true);
    }


    private void clearPending() {
        expression.clear();
    }

    @Override
    public void onAttach(CalcController.InputCallbacks display) {
        super.onAttach(display);

        // The expression must exist before the first prompt, because later equals presses read it
        // and clearPending empties it.
        setExpression(new ExpressionList());

        loadNextInput();
    }

    @Override
    public boolean onButtonClick(View input) {
        // Resets before delegating, so the pressed key's input lands on an empty display rather
        // than after the prompt text.
        this.resetIfNeeded();
        return super.onButtonClick(input);
    }

    private void resetIfNeeded() {
        if (this.needsReset.get()) {
            resetDisplay();
            needsReset.set(false);
        }
    }


    @Override
    public boolean clickEquals(final BaseTask.ResultListener... listeners) {
        if (DebugLog.DEBUG) {
            DebugLog.debug(TAG, "clickEquals() called with: callbacks = ["
                    + Arrays.toString(listeners) + "]");
        }

        // On success, the output components become the variable's value and the flow advances. On
        // error, the presenter reports the problem and the same variable stays current for another
        // try.
        BaseTask.ResultListener mCallback = new BaseTask.ResultListener() {
            @Override
            public void onResult(OutputFormat output) {

                currentInput.setValue(output.getComponents());

                getDisplay().hideProgress();

                moveToNextOrFinish();
            }

            @Override
            public void onError(Exception error) {
                getPresenter().onError(error);
                getDisplay().hideProgress();
            }
        };
        // An empty expression skips this variable, leaving its existing value, and moves on.
        if (!expression.isEmpty()) {
            ExpressionList input = expression;
            evaluator.evaluateAsync(input, mCallback, getSettings());
        } else {
            //skip
            moveToNextOrFinish();
        }
        return true;
    }

    /**
     * Empties both input and result, puts the cursor at the start and re-enables it, undoing what
     * loadNextInput set up.
     */
    @Override
    protected void resetDisplay() {
        display.insertExpression(new ExpressionList());
        display.showResult(new ExpressionList());
        display.resetCursor();
        display.setCursorEnabled(true);
    }

    @Override
    public boolean onRightClick() {
        display.moveCursorRight();
        return false;
    }

    @Override
    public boolean onLeftClick() {
        display.moveCursorLeft();
        return false;
    }

    @Override
    public boolean onDeleteClick() {
        display.deleteAtCursor();
        return false;
    }

    @Override
    public boolean onClearClick() {
        display.clearInput();
        return false;
    }

    @Override
    public boolean onBackClick() {
        // Back and close both pop this listener. Back reports the click as handled; close does
        // not.
        evaluator.getCommandListener().popKeyboardListener2();
        return true;
    }

    @Override
    public boolean onCloseClick() {
        evaluator.getCommandListener().popKeyboardListener2();
        return false;
    }

    /**
     * Leaves the value-setting flow, as back does.
     */
    private void cancel() {
        evaluator.getCommandListener().popKeyboardListener2();
    }

    /**
     * This and the store, answer, fraction, solve, graph, variable and history keys below all just
     * call cancel.
     */
    @Override
    public void onSettingsClick() {
        cancel();
    }

    @Override
    public boolean onStoreClick() {
        cancel();
        return false;
    }

    @Override
    public boolean onAnswerClick() {
        cancel();
        return false;
    }

    @Override
    public HistoryList<HistoryEntry> getHistory() {
        // No history is kept for this flow, so null is returned.
        return null;
    }

    public FilterWriter createWriter() {
        return null;
    }

    @Override
    public boolean onFractionClick() {
        cancel();
        return false;
    }

    @Override
    public boolean onSolveClick() {
        cancel();
        return false;
    }

    @Override
    public boolean onGraphClick() {
        cancel();
        return false;
    }

    @Override
    public void onVariableClick() {
        cancel();
    }

    @Override
    public void onHistoryClick() {
        cancel();
    }
}
