/*
 * Owns the input token list and a cursor index, turns key presses into token insertions at the
 * cursor, and hands the input to the attached display presenter for asynchronous evaluation.
 * Shared state ties the parts together: evalMode switches between editing and showing a result,
 * errorShown marks an error message in the result line, and buttonType, storing and recalling
 * track the SHIFT or ALPHA layer and a pending STO or RCL. Every edit goes through insertAt or the
 * delete and clear paths, and each ends in refreshDisplay. evaluate passes results on to the
 * display, the history, Ans and memory through listeners.
 */
package app.graph.menu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.io.IOException;
import java.util.Arrays;

import app.cache.FileHistoryStore;
import app.cache.HistoryEntry;
import app.cache.HistoryList;
import app.calc.keyboard.ErrorHandler;
import app.calc.keyboard.KeyboardHost;
import app.calc.ops.api.FunctionOperator;
import app.calc.output.OutputFormat;
import app.calc.settings.PreferenceSettings;
import app.core2.format.CellFormat;
import app.editor.token.StringToken;
import app.editor.token.Token;
import app.editor.token.TokenFactory;
import app.evaluate.config.AngleUnit;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.error.parse.ParsingException;
import app.formula.matrix.ExpressionList;
import app.function.core.command.Evaluation;
import app.keyboard.BaseKeyboardFragment;
import app.keyboard.CalcEngine;
import app.ops.TokenType;
import app.ops.api.InfixOperator;
import app.ops.api.OperatorFactory;
import app.ops.api.OperatorTokens;
import app.ops.names.FunctionFactory;
import app.ops.names.NamedFunction;
import app.settings.EvalMode;
import app.settings.Preferences;
import app.token.number.DigitTokens;
import app.token.number.NumberToken;
import app.view.button.ButtonType;
import app.view.button.MultiButtonView;
import calc.async.BaseTask;
import calc.mode.CalcMode;
import calc.mode.ModeEntry;
import calc.numberformat.NumberStyle;
import calc.ui.CalcController;
import editor.math.bracket.BracketFactory;
import math.expr.symbols.ConstantFactory;
import math.expr.symbols.Variables;

/**
 * Keyboard presenter of a calculator mode, and the presenter of the COMPUTE mode itself. It keeps
 * the input expression and its cursor, puts what the keys give at the cursor, and evaluates the
 * input through the presenter of the display (evaluator), showing the result on the display.
 * Subclasses change single keys through the click and on...Click methods.
 *
 * @param <R> the display
 * @param <I> the presenter of the display
 */
public class ComputeListenerBase<R extends CalcController.ResultCallbacks, I extends CalcController.InputCallbacks>
        implements CalcEngine, KeyboardHost, ErrorHandler {
    /**
     * The preference key of a variable is this prefix followed by the variable's name; saveState
     * writes it and restoreState reads it.
     */
    private static final String VARIABLE_KEY = "variable_";
    /**
     * The Bundle key of the input's JSON, written by saveBundle and read by restoreBundle.
     */
    private static final String INPUT_KEY = "KEY_INPUT";

    /**
     * The input; the display shows it.
     */
    protected ExpressionList expression = new ExpressionList();
    protected R display;
    /**
     * The presenter of the display: it evaluates for this presenter.
     */
    protected I evaluator;

    /**
     * The last known cursor position; getCursor refreshes it from the display when there is an
     * input view, and every reader clamps it to 0..expression.size().
     */
    private int cursorIndex;
    /**
     * insertAt refuses any insertion that would make the list longer than this; the default sets
     * no practical limit.
     */
    private int maxLength = Integer.MAX_VALUE;
    private ButtonType buttonType = ButtonType.NORMAL;
    /**
     * EVAL_RESULT while a result is shown: the next key starts a new input through beginInput, the
     * cursor keys and DEL return to the input, and getResult returns result. NORMAL while editing.
     */
    private EvalMode evalMode = EvalMode.NORMAL;
    /**
     * True while the result line holds an error message; beginInput, the cursor keys and DEL clear
     * it before acting.
     */
    private boolean errorShown;
    /**
     * The result shown, and the form it is shown in (S-D).
     */
    private OutputFormat result;
    /**
     * The form now on screen, either result itself or its other form chosen by S-D;
     * onPreferenceChanged and pause show it again.
     */
    private OutputFormat shownResult;
    /**
     * Whether shownResult is the decimal form; onResultComputed sets it from the result's
     * approximate flag, and onFractionClick flips it.
     */
    private boolean decimalShown;
    /**
     * storing and recalling are set by STO and RCL and taken by the next variable key in
     * insertVariable; clickSto and clickRecall each clear the other, so at most one is true.
     */
    private boolean storing;
    private boolean recalling;
    /**
     * The anchor of the last menu opened, reused by showMenu, toggleHyp, the function list and
     * showHyperbolicFunctions when they get no anchor; it stays null until openMenu has run.
     */
    private View menuAnchor;
    /**
     * Created lazily by getHistory once a context is available, and then kept for this presenter's
     * mode.
     */
    private HistoryList<HistoryEntry> history;

    // The presenter stack of the keyboard.

    @Override
    public void setCallbacks(CalcController.InputCallbacks callbacks) {
        // The cast is unchecked because of erasure; the callbacks reach onAttach as they are.
        onAttach((I) callbacks);
    }

    /**
     * The presenter of the display is known: the display shows this presenter's input.
     */
    public void onAttach(I callbacks) {
        this.evaluator = callbacks;
        // Null callbacks detach both the presenter and the display; otherwise the display is taken
        // from the presenter itself, so the two always belong together.
        this.display = callbacks == null ? null : (R) callbacks.getDisplay();
        // changeMode attaches a mode's presenter before the mode's display is in place; until the
        // next attach brings it, the display in place is another mode's and is left as it is.
        try {
            refreshDisplay();
            refreshTitle();
        } catch (ClassCastException e) {
        }
    }

    @Override
    public CalcController.InputCallbacks getCallbacks() {
        return evaluator;
    }

    @Override
    public I getPresenter() {
        return evaluator;
    }

    public R getDisplay() {
        return display;
    }

    @Override
    public R getResultCallbacks() {
        return display;
    }

    protected Context getContext() {
        return evaluator == null ? null : evaluator.getContext();
    }

    protected PreferenceSettings getModeSettings() {
        return PreferenceSettings.create(getContext());
    }

    /**
     * The config of the next evaluation, from the settings.
     */
    @Override
    public EvaluateConfig getSettings() {
        return EvaluateConfig.fromContext(getContext());
    }

    protected ModeEntry getMode() {
        return getGraphMode();
    }

    protected ModeEntry getGraphMode() {
        return CalcMode.COMPUTE;
    }

    /**
     * Keeps the variables (memory M included) in the keyboard preferences.
     */
    @Override
    public void saveState(SharedPreferences.Editor editor) {
        // Writes every entry Variables lists, while restoreState reads back only RESERVED_NAMES,
        // so a name outside that set is written here but not reloaded.
        for (java.util.Map.Entry<String, ExpressionList> entry : Variables.entries()) {
            editor.putString(VARIABLE_KEY + entry.getKey(), CellFormat.toJsonString(entry.getValue()));
        }
    }

    @Override
    public void restoreState(SharedPreferences sharedPreferences) {
        for (String name : Variables.RESERVED_NAMES) {
            String json = sharedPreferences.getString(VARIABLE_KEY + name, null);
            // A missing key is skipped, so that variable is left with whatever Variables already
            // holds.
            if (json != null) {
                try {
                    Variables.store(name, CellFormat.parseCell(json));
                } catch (Exception e) {
                    // a value that no longer parses is dropped
                }
            }
        }
        // The M light depends on the restored memory, so the status strip is refreshed.
        refreshTitle();
    }

    @Override
    public void onDeactivated() {
        // Leaving the mode drops SHIFT and ALPHA and any pending STO or RCL.
        resetModifiers();
    }

    @Override
    public void onReactivated() {
        refreshDisplay();
        refreshTitle();
    }

    @Override
    public void saveBundle(Bundle outState) {
        // Only the input is kept: after restoreBundle the input shows again with the cursor at its
        // end and no result, because setExpression puts the cursor there and clears the result.
        outState.putString(INPUT_KEY, CellFormat.toJsonString(expression));
    }

    @Override
    public void restoreBundle(Bundle savedInstanceState) {
        String json = savedInstanceState.getString(INPUT_KEY);
        if (json != null) {
            setExpression(CellFormat.parseCell(json));
        }
    }

    @Override
    public void onPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // With no display there is nothing to refresh, so the change is ignored here.
        if (display == null) {
            return;
        }
        // The number format or the angle unit changed: the status and the result follow.
        display.refreshDisplay();
        if (shownResult != null) {
            // The result is shown again so that it follows the new number format or angle unit.
            display.showResult(shownResult);
        }
        refreshTitle();
    }

    // The input.

    @Override
    public ExpressionList getExpression() {
        return expression;
    }

    @Override
    public void setExpression(ExpressionList expression) {
        // The field gets a new ExpressionList built from the argument rather than the argument
        // itself; the cursor goes to the end and any result is cleared before the input is shown.
        this.expression = new ExpressionList(expression);
        this.cursorIndex = this.expression.size();
        clearResult();
        refreshDisplay();
    }

    @Override
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void updateRange(int start, int end) {
        setCursor(end);
    }

    protected int getCursor() {
        // When the display has an input view, its cursor index replaces the stored one, so cursor
        // moves made on the display are kept; the value is then clamped, so an index of 7 in a
        // 5-token list gives 5.
        if (display != null && display.getInputView() != null) {
            cursorIndex = display.getCursorIndex();
        }
        return Math.max(0, Math.min(cursorIndex, expression.size()));
    }

    protected void setCursor(int index) {
        // Clamped the same way before the display is told, so the display never receives an index
        // outside the list.
        cursorIndex = Math.max(0, Math.min(index, expression.size()));
        if (display != null) {
            display.setCursorIndex(cursorIndex);
        }
    }

    /**
     * Shows the input and its cursor.
     */
    protected void refreshDisplay() {
        if (display == null) {
            return;
        }
        // A clamped copy for the display only; cursorIndex itself is left as it is.
        int cursor = Math.max(0, Math.min(cursorIndex, expression.size()));
        display.insertExpression(expression);
        display.setCursorIndex(cursor);
        display.scrollDisplayRight();
    }

    /**
     * Lights the status strip: SHIFT, ALPHA, STO, RCL, M, the history keys and the mode.
     */
    public void refreshTitle() {
        if (display == null) {
            return;
        }
        // The history keys light up only when the mode's history has at least one entry.
        HistoryList<HistoryEntry> entries = getHistory();
        boolean hasHistory = entries != null && entries.size() > 0;
        // The Preferences flags serve as status lights: active for SHIFT, enabled for ALPHA,
        // visible for STO, editable for RCL, expanded for memory, and checked and selected for
        // history.
        display.updateStatus(new Preferences()
                .setActive(buttonType == ButtonType.SHIFT)
                .setEnabled(buttonType == ButtonType.ALPHA)
                .setVisible(storing)
                .setEditable(recalling)
                .setExpanded(hasMemory())
                .setChecked(hasHistory)
                .setSelected(hasHistory)
                .setMode(getMode()));
    }

    /**
     * Called before a key changes the input: an error message goes, and after a result a new
     * input starts, from Ans when the key continues it (an operator, a power).
     */
    protected void beginInput(Token first) {
        if (errorShown) {
            errorShown = false;
            if (display != null) {
                display.showResult(new ExpressionList());
            }
        }
        if (evalMode == EvalMode.EVAL_RESULT) {
            // Tokens that need a left operand (infix operators, function operators such as ! and
            // %, an opening superscript) continue from Ans: pressing + after a result makes the
            // input Ans +, while a digit starts from an empty input.
            boolean continues = first instanceof InfixOperator || first instanceof FunctionOperator
                    || first.getType() == TokenType.B_SUPERSCRIPT_OPEN;
            // The previous input is dropped either way, and the result is cleared before the new
            // input is shown.
            expression.clear();
            if (continues) {
                expression.add(Variables.answer());
            }
            cursorIndex = expression.size();
            clearResult();
            refreshDisplay();
        }
    }

    /**
     * Puts the tokens at the cursor and moves the cursor by caret. The first token takes the others
     * as dependences when linked, so deleting it removes the whole structure.
     */
    protected void insertAt(int caret, boolean linked, Token... tokens) {
        if (tokens.length == 0) {
            return;
        }
        // beginInput runs before the length check, so after a result the input is reset even when
        // the insertion is then refused.
        beginInput(tokens[0]);
        // All or nothing: when the tokens would go past maxLength, nothing is inserted; with
        // maxLength 10 and 9 tokens, a three-token insertion is refused.
        if (expression.size() + tokens.length > maxLength) {
            return;
        }
        int cursor = getCursor();
        // Only the token right at the cursor is tested, so a blank cell is replaced only when the
        // cursor stands just before it.
        if (cursor < expression.size() && expression.get(cursor).getType() == TokenType.EMPTY_BLOCK) {
            // typing into a blank cell replaces the blank
            expression.remove(cursor);
        }
        if (linked) {
            // The first token records the rest, so DEL on it removes them too (see onDeleteClick);
            // an unlinked insertion is deleted one token at a time.
            tokens[0].addDependences(Arrays.copyOfRange(tokens, 1, tokens.length));
        }
        expression.insertAll(cursor, tokens);
        // caret counts from the insertion point: 1 puts the cursor after the first token,
        // tokens.length after all of them, and 2 after a function and its opening bracket.
        cursorIndex = cursor + caret;
        refreshDisplay();
    }

    @Override
    public void insertToken(Token token) {
        insertAt(1, false, token);
    }

    @Override
    public void insertTokens(Token... tokens) {
        insertAt(tokens.length, false, tokens);
    }

    @Override
    public void addToken(Token token) {
        insertToken(token);
    }

    @Override
    public void addTokens(Token... tokens) {
        insertTokens(tokens);
    }

    /**
     * The function with its brackets; the cursor goes inside.
     */
    @Override
    public void insertFunction(NamedFunction function) {
        insertFunction(function, 1);
    }

    @Override
    public void setNamedFunction(NamedFunction function) {
        insertFunction(function);
    }

    /**
     * The function with room for the arguments, separated by commas.
     */
    protected void insertFunction(NamedFunction function, int arguments) {
        // arguments + 2 slots hold the function, the opening bracket, arguments - 1 separators and
        // the closing bracket; 3 arguments give f ( , , ) with the cursor after the opening
        // bracket, and 1 argument adds no separator.
        Token[] tokens = new Token[arguments + 2];
        tokens[0] = function;
        tokens[1] = BracketFactory.parenthesesOpen();
        for (int i = 2; i < arguments + 1; i++) {
            tokens[i] = TokenFactory.createSeparatorToken();
        }
        tokens[arguments + 1] = BracketFactory.parenthesesClose();
        insertAt(2, true, tokens);
    }

    /**
     * A superscript after the cursor holding the tokens; the cursor goes after it, or inside when
     * it is empty.
     */
    protected void insertPower(Token... exponent) {
        // The exponent sits between superscript brackets; an empty exponent puts the cursor inside
        // (caret 1), otherwise it goes after the closing bracket, so the square key inserts [open,
        // 2, close] with caret 3.
        Token[] tokens = new Token[exponent.length + 2];
        tokens[0] = BracketFactory.superscriptOpen();
        System.arraycopy(exponent, 0, tokens, 1, exponent.length);
        tokens[exponent.length + 1] = BracketFactory.superscriptClose();
        insertAt(exponent.length == 0 ? 1 : tokens.length, true, tokens);
    }

    protected void insertVariable(String name) {
        // A pending STO or RCL takes the variable key; otherwise the variable is typed as a token.
        if (storing) {
            storeVariable(name);
        } else if (recalling) {
            recallVariable(name);
        } else {
            insertToken(Variables.ofName(name));
        }
    }

    /**
     * STO: the value shown, or the input evaluated, goes into the variable.
     */
    private void storeVariable(final String name) {
        // The pending flag is cleared first, so STO is not left armed whatever the evaluation
        // does.
        storing = false;
        // A result on screen is stored as it is, with no new evaluation; otherwise the input is
        // evaluated with record on, so it also goes to the history and Ans before the variable is
        // stored.
        if (evalMode == EvalMode.EVAL_RESULT && result != null) {
            Variables.store(name, result.getDisplayComponents());
            refreshTitle();
            return;
        }
        // The error path is left empty because evaluate has already shown the error through
        // handleError before this listener is called.
        evaluate(true, new BaseTask.ResultListener() {
            @Override
            public void onResult(OutputFormat output) {
                Variables.store(name, output.getDisplayComponents());
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * RCL: shows the value of the variable.
     */
    private void recallVariable(String name) {
        recalling = false;
        // The input becomes the single variable token and is evaluated without record, so the
        // history and Ans stay as they were.
        expression.clear();
        expression.add(Variables.ofName(name));
        cursorIndex = expression.size();
        clearResult();
        refreshDisplay();
        evaluate(false);
    }

    // Evaluation.

    /**
     * Evaluates the input and shows the result; with record, the result also goes to the history
     * and to Ans.
     */
    protected boolean evaluate(final boolean record, final BaseTask.ResultListener... listeners) {
        // Does nothing and returns false when no presenter is attached or the input is empty; true
        // means an evaluation was started, not that it succeeded.
        if (evaluator == null || expression.isEmpty()) {
            return false;
        }
        final ExpressionList input = new ExpressionList(expression);
        if (display != null) {
            display.showProgress();
        }
        evaluator.evaluateAsync(input, new BaseTask.ResultListener() {
            @Override
            public void onResult(OutputFormat output) {
                if (display != null) {
                    display.hideProgress();
                    display.showResult(output);
                }
                // onResultComputed runs for every result, so even an unrecorded one (RCL,
                // calculate) puts the presenter in EVAL_RESULT.
                onResultComputed(output);
                if (record) {
                    // With record, the input and result go to the history and the result becomes
                    // Ans before the caller's listeners run, so those listeners already see the
                    // new Ans.
                    storeResult(output);
                    applyResult(output);
                }
                for (BaseTask.ResultListener listener : listeners) {
                    listener.onResult(output);
                }
                // Refreshed after the listeners, because they may have changed memory or variables
                // shown in the strip.
                refreshTitle();
                if (record && evaluator.getCommandListener() instanceof BaseKeyboardFragment) {
                    // the first result comes with a hint about its other forms
                    ((BaseKeyboardFragment) evaluator.getCommandListener()).showFirstClickHelp();
                }
            }

            @Override
            public void onError(Exception error) {
                if (display != null) {
                    display.hideProgress();
                }
                // handleError shows the message before the caller's listeners are told of the
                // error.
                handleError(error);
                for (BaseTask.ResultListener listener : listeners) {
                    listener.onError(error);
                }
            }
        }, getSettings());
        return true;
    }

    /**
     * =: evaluates the input, shows the result and keeps it in the history and Ans.
     */
    public boolean clickEquals(BaseTask.ResultListener... listeners) {
        return evaluate(true, listeners);
    }

    @Override
    public Boolean clickEquals(Evaluation.Flag[] flags) {
        // The flags are not read: the equals key always records, and the Boolean returned is
        // always false.
        clickEquals();
        return false;
    }

    public boolean evaluateWithListeners(BaseTask.ResultListener... listeners) {
        return clickEquals(listeners);
    }

    @Override
    public boolean calculate() {
        // Evaluates and shows the result without adding it to the history or Ans.
        return evaluate(false);
    }

    @Override
    public boolean addListeners(BaseTask.ResultListener... listeners) {
        return clickEquals(listeners);
    }

    @Override
    public void onDone() {
        clickEquals();
    }

    @Override
    public void onResultComputed(OutputFormat output) {
        result = output;
        shownResult = output;
        // decimalShown starts true for an approximate result, so the first S-D press asks for the
        // exact form.
        decimalShown = output.isApproximate();
        setEvalMode(EvalMode.EVAL_RESULT);
    }

    /**
     * The input and its result go to the history of the mode.
     */
    @Override
    public void storeResult(OutputFormat output) {
        HistoryList<HistoryEntry> entries = getHistory();
        if (entries != null) {
            try {
                // The entry pairs a new list built from the current input with the result's
                // display components and this presenter's mode.
                entries.add(new HistoryEntry(new ExpressionList(expression), output.getDisplayComponents(), getMode()));
                entries.reset();
            } catch (IOException e) {
                // the history is not kept, the result still is
            }
        }
    }

    /**
     * The result becomes Ans.
     */
    @Override
    public void applyResult(OutputFormat output) {
        Variables.storeAnswer(output.getDisplayComponents());
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return this;
    }

    /**
     * Shows the message of the error in the result line; the input stays, with the tokens at
     * fault marked.
     */
    @Override
    public void handleError(Exception error) {
        // Clearing result and the mode first means getResult returns null and S-D evaluates again
        // after an error.
        result = null;
        shownResult = null;
        setEvalMode(EvalMode.NORMAL);
        if (evaluator != null) {
            // The display presenter hears of the error even when no display is attached.
            evaluator.onError(error);
        }
        if (display == null) {
            return;
        }
        Context context = getContext();
        String message;
        // The message depends on the exception type: parsing first, then ArithmeticException or
        // MathException, then anything else.
        if (error instanceof ParsingException) {
            message = context.getString(com.soltavik.calc.graph.R.string.error_syntax);
        } else if (error instanceof ArithmeticException || error instanceof app.evaluate.error.MathException) {
            message = context.getString(com.soltavik.calc.graph.R.string.error_math);
        } else {
            message = context.getString(com.soltavik.calc.graph.R.string.error_unknown);
        }
        // errorShown makes the next key, cursor key or DEL remove the message first (beginInput,
        // onLeftClick, onRightClick, onDeleteClick).
        errorShown = true;
        display.showResult(new ExpressionList(new StringToken(message)));
        refreshDisplay();
    }

    @Override
    public OutputFormat getResult() {
        // A result is reported only while EVAL_RESULT holds; during editing this is null even when
        // the field is still set.
        return evalMode == EvalMode.EVAL_RESULT ? result : null;
    }

    @Override
    public OutputFormat getOutputFormat() {
        return getResult();
    }

    @Override
    public boolean isShowingResult() {
        return evalMode == EvalMode.EVAL_RESULT;
    }

    @Override
    public void setEvalMode(EvalMode evalMode) {
        this.evalMode = evalMode;
    }

    /**
     * A presenter is attached and there is input to evaluate.
     */
    protected boolean isReady() {
        // The same test that evaluate makes before it starts a task.
        return evaluator != null && !expression.isEmpty();
    }

    protected void startCalculation(BaseTask.ResultListener... listeners) {
        evaluate(false, listeners);
    }

    /**
     * Resets the three result fields together and empties the result line; the callers follow it
     * with refreshDisplay where the input has to be shown again.
     */
    protected void clearResult() {
        result = null;
        shownResult = null;
        errorShown = false;
        setEvalMode(EvalMode.NORMAL);
        if (display != null) {
            display.showResult(new ExpressionList());
        }
    }

    /**
     * The input again, ready to edit, after a result.
     */
    protected void restoreExpression() {
        clearResult();
        refreshDisplay();
    }

    @Override
    public void pause() {
        if (display != null) {
            display.hideProgress();
            refreshDisplay();
            // The result is shown again only while the presenter is still in EVAL_RESULT.
            if (shownResult != null && evalMode == EvalMode.EVAL_RESULT) {
                display.showResult(shownResult);
            }
            refreshTitle();
        }
    }

    @Override
    public HistoryList<HistoryEntry> getHistory() {
        // Lazy: without a context it returns null and tries again on the next call; the store is
        // bound to the mode getMode() gives when it is created.
        if (history == null && getContext() != null) {
            history = new FileHistoryStore(getContext(), getMode());
        }
        return history;
    }

    @Override
    public ButtonType getButtonType() {
        return buttonType;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    // Keys.

    /**
     * Runs the key: a key whose command does not keep the SHIFT or ALPHA layer turns it off.
     */
    @Override
    public boolean handleButton(View view) {
        return onButtonClick(view);
    }

    public boolean onButtonClick(View view) {
        return handleClick(view);
    }

    public boolean handleClick(View view) {
        // A view that is not a MultiButtonView is not handled, and false is returned.
        if (!(view instanceof MultiButtonView)) {
            return false;
        }
        // A false from execute, meaning the command does not keep the SHIFT or ALPHA layer, drops
        // the keyboard back to NORMAL.
        if (!((MultiButtonView) view).execute()) {
            resetModifiers();
        }
        return true;
    }

    /**
     * Whether the key acts on the result shown rather than starting a new input.
     */
    public boolean handleKey(int id) {
        switch (id) {
            case com.soltavik.calc.graph.R.id.btn_shift:
            case com.soltavik.calc.graph.R.id.btn_alpha:
            case com.soltavik.calc.graph.R.id.btn_s_to_d:
            case com.soltavik.calc.graph.R.id.btn_left:
            case com.soltavik.calc.graph.R.id.btn_right:
            case com.soltavik.calc.graph.R.id.btn_up:
            case com.soltavik.calc.graph.R.id.btn_down:
            case com.soltavik.calc.graph.R.id.btn_equals:
            case com.soltavik.calc.graph.R.id.btn_rcl:
            case com.soltavik.calc.graph.R.id.btn_m_plus:
                return true;
            default:
                return false;
        }
    }

    /**
     * Back to the NORMAL layer; a pending STO or RCL is dropped.
     */
    protected void resetModifiers() {
        // The early return saves a call to the command listener and a refresh of the status strip
        // when nothing would change.
        if (buttonType == ButtonType.NORMAL && !storing && !recalling) {
            return;
        }
        storing = false;
        recalling = false;
        setButtonType(ButtonType.NORMAL);
    }

    protected void setButtonType(ButtonType type) {
        buttonType = type;
        if (evaluator != null && evaluator.getCommandListener() != null) {
            evaluator.getCommandListener().setLayout(type);
        }
        refreshTitle();
    }

    @Override
    public boolean clickShift() {
        // SHIFT toggles between SHIFT and NORMAL; pressed on the ALPHA layer it goes to SHIFT, not
        // to NORMAL.
        setButtonType(buttonType == ButtonType.SHIFT ? ButtonType.NORMAL : ButtonType.SHIFT);
        return true;
    }

    @Override
    public boolean clickAlpha() {
        setButtonType(buttonType == ButtonType.ALPHA ? ButtonType.NORMAL : ButtonType.ALPHA);
        return true;
    }

    /**
     * STO: the next variable key (on the ALPHA layer) stores the value shown.
     */
    @Override
    public boolean onStoreClick() {
        clickSto();
        return true;
    }

    public void clickSto() {
        recalling = false;
        // Setting one pending action clears the other, so insertVariable sees at most one.
        storing = true;
        setButtonType(ButtonType.ALPHA);
    }

    /**
     * RCL: the next variable key (on the ALPHA layer) shows its value.
     */
    @Override
    public void onVariableClick() {
        clickRecall();
    }

    public void clickRecall() {
        storing = false;
        recalling = true;
        setButtonType(ButtonType.ALPHA);
    }

    @Override
    public void storeValue() {
        onStoreClick();
    }

    @Override
    public void recallValue() {
        onVariableClick();
    }

    @Override
    public boolean isStoring() {
        return storing;
    }

    @Override
    public boolean isShiftOn() {
        return buttonType == ButtonType.SHIFT;
    }

    @Override
    public boolean clickAngleUnit() {
        PreferenceSettings settings = getModeSettings();
        AngleUnit unit = settings.getAngleUnit();
        // Cycles DEGREE to RADIAN to GRADIAN and back to DEGREE; any other unit becomes DEGREE.
        settings.setAngleUnit(unit == AngleUnit.DEGREE ? AngleUnit.RADIAN
                : unit == AngleUnit.RADIAN ? AngleUnit.GRADIAN : AngleUnit.DEGREE);
        if (display != null) {
            display.refreshDisplay();
        }
        return false;
    }

    @Override
    public boolean isRadianMode() {
        // Without a context it returns false instead of reading the settings.
        return getContext() != null && getModeSettings().getAngleUnit() == AngleUnit.RADIAN;
    }

    @Override
    public boolean isGradMode() {
        return getContext() != null && getModeSettings().getAngleUnit() == AngleUnit.GRADIAN;
    }

    // Cursor and editing keys.

    @Override
    public boolean onLeftClick() {
        // The first cursor key after a result or an error returns to editing instead of moving:
        // left puts the cursor at the end, right at the start.
        if (evalMode == EvalMode.EVAL_RESULT || errorShown) {
            // back to the input, the cursor at its end
            cursorIndex = expression.size();
            restoreExpression();
            return false;
        }
        int cursor = getCursor();
        do {
            // Wraps from the start to the end and skips the positions isCursorAllowed rejects; the
            // ends are always allowed, so the loop stops, and in a 5-token list left from 0 goes
            // to 5.
            cursor = cursor > 0 ? cursor - 1 : expression.size();
        } while (!isCursorAllowed(cursor));
        setCursor(cursor);
        return false;
    }

    @Override
    public boolean onRightClick() {
        if (evalMode == EvalMode.EVAL_RESULT || errorShown) {
            cursorIndex = 0;
            restoreExpression();
            return false;
        }
        int cursor = getCursor();
        do {
            // The mirror of the left key: from the end it wraps to 0.
            cursor = cursor < expression.size() ? cursor + 1 : 0;
        } while (!isCursorAllowed(cursor));
        setCursor(cursor);
        return false;
    }

    /**
     * Whether typing at this place keeps the structures whole: not between the terms of a
     * fraction or the cells of a matrix.
     */
    private boolean isCursorAllowed(int index) {
        // Both ends are always allowed, which also makes the cursor loops in onLeftClick and
        // onRightClick end.
        if (index == 0 || index == expression.size()) {
            return true;
        }
        TokenType before = expression.get(index - 1).getType();
        // Rejected are the places right after a fraction's opening token, right after a term
        // closes and right before a term opens; for an empty fraction [fraction-open, term-open,
        // term-close, term-open, term-close, fraction-close] only 0, 2, 4 and 6 pass: before it,
        // in each term, and after it.
        return before != TokenType.B_FRACTION_OPEN && before != TokenType.B_TERM_CLOSE
                && expression.get(index).getType() != TokenType.B_TERM_OPEN;
    }

    @Override
    public void moveCursorLeft() {
        onLeftClick();
    }

    @Override
    public void moveCursorRight() {
        onRightClick();
    }

    @Override
    public void moveCursorStart() {
        setCursor(0);
    }

    @Override
    public void moveCursorEnd() {
        setCursor(expression.size());
    }

    /**
     * DEL: the token before the cursor goes, with the structure it opens.
     */
    @Override
    public boolean onDeleteClick() {
        // Like the cursor keys, the first DEL after a result or an error only returns to editing,
        // with the cursor at the end.
        if (evalMode == EvalMode.EVAL_RESULT || errorShown) {
            cursorIndex = expression.size();
            restoreExpression();
            return false;
        }
        int cursor = getCursor();
        if (cursor == 0) {
            return false;
        }
        Token token = expression.get(cursor - 1);
        // A token that can't be deleted is stepped over: the cursor moves left past it and nothing
        // is removed.
        if (!token.getCanDelete()) {
            setCursor(cursor - 1);
            return false;
        }
        int removed = 0;
        // The dependences go first, and those that stood before the cursor are counted so the
        // cursor keeps its place; with sin ( 2 ) and the cursor after sin (index 1), both brackets
        // lie at or after 1, removed stays 0, and the input becomes 2 with the cursor at 0.
        for (Token dependence : token.getDependences()) {
            // indexOf compares references, so only the very token instances recorded as
            // dependences are removed, never an equal token elsewhere.
            int index = indexOf(dependence);
            if (index >= 0) {
                expression.remove(index);
                if (index < cursor) {
                    removed++;
                }
            }
        }
        // The token is looked up again because removing dependences before it would have shifted
        // its index.
        expression.remove(indexOf(token));
        cursorIndex = cursor - 1 - removed;
        refreshDisplay();
        return false;
    }

    private int indexOf(Token token) {
        for (int i = 0; i < expression.size(); i++) {
            if (expression.get(i) == token) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void undoInput() {
        onDeleteClick();
    }

    /**
     * AC: the input, the result and a pending STO or RCL go.
     */
    @Override
    public boolean onClearClick() {
        expression.clear();
        cursorIndex = 0;
        // clearResult also clears errorShown and sets NORMAL, so the next key edits the empty
        // input directly.
        clearResult();
        refreshDisplay();
        return false;
    }

    @Override
    public void resetInput() {
        onClearClick();
    }

    @Override
    public void onClearAll() {
        onClearClick();
    }

    @Override
    public void onResetCalc() {
        // Clears the input and the result, then the layer and any pending STO or RCL.
        resetDisplay();
        resetModifiers();
    }

    /**
     * The display shows an empty input and no result.
     */
    protected void resetDisplay() {
        onClearClick();
    }

    public void clearInput() {
        onClearClick();
    }

    public boolean clickAllClear() {
        return onClearClick();
    }

    // History keys.

    @Override
    public void selectPrevious() {
        showHistory(true);
    }

    @Override
    public void selectNext() {
        showHistory(false);
    }

    public void onHistoryClick() {
        selectPrevious();
    }

    /**
     * With no input being edited, the up and down keys show the entries of the history.
     */
    private void showHistory(boolean previous) {
        // While an unevaluated input is being edited the history keys do nothing; they work on an
        // empty input or over a result.
        if (evalMode != EvalMode.EVAL_RESULT && !expression.isEmpty()) {
            return;
        }
        HistoryList<HistoryEntry> entries = getHistory();
        if (entries == null || entries.size() == 0) {
            return;
        }
        // A null entry leaves the input and the display unchanged.
        HistoryEntry entry = previous ? entries.previous() : entries.next();
        if (entry == null) {
            return;
        }
        expression = new ExpressionList(entry.getInput());
        cursorIndex = expression.size();
        refreshDisplay();
        // The entry is shown as a result, but result stays null, so S-D, STO and M+ over it
        // evaluate the input again instead of reusing a stored value.
        result = null;
        shownResult = null;
        // EVAL_RESULT lets the next up or down key step on, and makes the next typed key start a
        // new input.
        setEvalMode(EvalMode.EVAL_RESULT);
        if (display != null) {
            display.showResult(entry.getOutput());
        }
    }

    @Override
    public void clearHistory() {
        if (getHistory() != null) {
            getHistory().clear();
        }
        refreshTitle();
    }

    // Result keys.

    /**
     * S-D: the result shown in its other form, exact or decimal. With no result, it evaluates.
     */
    @Override
    public boolean onFractionClick() {
        // Without a computed result S-D works like =, recording to the history and Ans.
        if (evalMode != EvalMode.EVAL_RESULT || result == null) {
            evaluate(true);
            return false;
        }
        EvaluateConfig config = getSettings();
        // Flips the form: the decimal one is the result itself when it is already approximate and
        // otherwise comes from asDecimal, while the exact one comes from asFraction.
        decimalShown = !decimalShown;
        shownResult = decimalShown ? (result.isApproximate() ? result : result.asDecimal(config)) : result.asFraction(config);
        if (shownResult == null) {
            // no fraction form (a decimal such as 3.74165738677): the exact value, as √14
            shownResult = app.symbolic.Engine.compute(new ExpressionList(expression), config);
        }
        if (display != null) {
            display.showResult(shownResult);
        }
        return false;
    }

    @Override
    public boolean isFraction() {
        // True only while an exact form is on screen.
        return shownResult != null && !decimalShown;
    }

    /**
     * ENG: results in engineering notation, or back to the normal one.
     */
    @Override
    public void clickEngineering() {
        PreferenceSettings settings = getModeSettings();
        // Toggles between ENG and NORMAL, and any other style becomes ENG; the display is then
        // refreshed through onPreferenceChanged with a null key.
        settings.setDecimalFormatType(settings.getDecimalFormatType() == NumberStyle.ENG ? NumberStyle.NORMAL : NumberStyle.ENG);
        onPreferenceChanged(settings.getPreferences(), null);
    }

    // Memory.

    @Override
    public boolean memoryPlus() {
        clickMemoryPlus();
        return false;
    }

    @Override
    public boolean memoryMinus() {
        clickMemoryMinus();
        return false;
    }

    public void clickMemoryPlus() {
        addToMemory(true);
    }

    public void clickMemoryMinus() {
        addToMemory(false);
    }

    /**
     * M+ and M-: the input is evaluated, shown, and added to or taken from M.
     */
    private void addToMemory(final boolean add) {
        // Reads M, builds (M) + (value) or (M) - (value), evaluates it at once with the symbolic
        // engine and stores the outcome in M; when M is empty the sum is just + (value) or -
        // (value), and M = 5 with M- of 3 gives (5) - (3) = 2.
        BaseTask.ResultListener listener = new BaseTask.ResultListener() {
            @Override
            public void onResult(OutputFormat output) {
                ExpressionList memory = Variables.variableM().evaluate();
                ExpressionList sum = new ExpressionList();
                if (!memory.isEmpty()) {
                    sum.add(BracketFactory.parenthesesOpen());
                    sum.addAll(memory);
                    sum.add(BracketFactory.parenthesesClose());
                }
                sum.add(add ? OperatorFactory.plus() : OperatorFactory.minus());
                // The value is bracketed so its own operators don't bind with the sign: M- of 2+3
                // becomes (M) - (2+3), not (M) - 2 + 3.
                sum.add(BracketFactory.parenthesesOpen());
                sum.addAll(output.getComponents());
                sum.add(BracketFactory.parenthesesClose());
                try {
                    Variables.store(Variables.VARIABLE_M,
                            app.symbolic.Engine.evaluate(sum, getSettings()).getComponents());
                } catch (Exception e) {
                    // If the engine fails, the error is shown and M keeps its old value, because
                    // store is never reached.
                    handleError(e);
                }
                refreshTitle();
            }

            // The error path is left empty because evaluate has already shown the error; M is not
            // touched.
            @Override
            public void onError(Exception e) {
            }
        };
        // A result on screen is used directly; otherwise the input is evaluated with record on, so
        // M+ also adds the input to the history and Ans.
        if (evalMode == EvalMode.EVAL_RESULT && result != null) {
            listener.onResult(result);
        } else {
            evaluate(true, listener);
        }
    }

    /**
     * MR: shows the value of M.
     */
    @Override
    public boolean memoryRecall() {
        recallVariable(Variables.VARIABLE_M);
        return false;
    }

    @Override
    public boolean memoryClear() {
        // Clearing stores a zero, not an empty list; hasMemory treats both as no memory.
        Variables.store(Variables.VARIABLE_M, ExpressionList.ZERO.duplicate());
        refreshTitle();
        return false;
    }

    @Override
    public boolean hasMemory() {
        ExpressionList memory = Variables.lookup(Variables.VARIABLE_M);
        // M counts as set only when it exists, is not empty and does not print as 0; this drives
        // the M light in refreshTitle.
        return memory != null && !memory.isEmpty() && !"0".equals(CellFormat.toPlainString(memory));
    }

    // Digits, operators and brackets.

    public void pressDigit0() {
        // Each digit key inserts one token, with the cursor after it.
        insertToken(DigitTokens.zero());
    }

    public void pressDigit1() {
        insertToken(DigitTokens.one());
    }

    public void pressDigit2() {
        insertToken(DigitTokens.two());
    }

    public void pressDigit3() {
        insertToken(DigitTokens.three());
    }

    public void pressDigit4() {
        insertToken(DigitTokens.four());
    }

    public void pressDigit5() {
        insertToken(DigitTokens.five());
    }

    public void pressDigit6() {
        insertToken(DigitTokens.six());
    }

    public void pressDigit7() {
        insertToken(DigitTokens.seven());
    }

    public void pressDigit8() {
        insertToken(DigitTokens.eight());
    }

    public void pressDigit9() {
        insertToken(DigitTokens.nine());
    }

    @Override
    public void clickZero() {
        // The interface's click methods for digits forward to pressDigit0 to pressDigit9.
        pressDigit0();
    }

    @Override
    public void clickOne() {
        pressDigit1();
    }

    @Override
    public void clickTwo() {
        pressDigit2();
    }

    @Override
    public void clickThree() {
        pressDigit3();
    }

    @Override
    public void clickFour() {
        pressDigit4();
    }

    @Override
    public void clickFive() {
        pressDigit5();
    }

    @Override
    public void clickSix() {
        pressDigit6();
    }

    @Override
    public void clickSeven() {
        pressDigit7();
    }

    @Override
    public void clickEight() {
        pressDigit8();
    }

    @Override
    public void clickNine() {
        pressDigit9();
    }

    @Override
    public void clickDecimalSeparator() {
        insertToken(DigitTokens.decimalPoint());
    }

    @Override
    public void clickAdd() {
        insertToken(OperatorFactory.plus());
    }

    @Override
    public void clickSubtract() {
        insertToken(OperatorFactory.minus());
    }

    @Override
    public void clickMultiply() {
        insertToken(OperatorFactory.multiply());
    }

    @Override
    public void clickDivide() {
        insertToken(OperatorFactory.divide());
    }

    @Override
    public void clickOpenParentheses() {
        insertToken(BracketFactory.parenthesesOpen());
    }

    @Override
    public void clickClosedParentheses() {
        insertToken(BracketFactory.parenthesesClose());
    }

    @Override
    public boolean clickComma() {
        insertToken(TokenFactory.createSeparatorToken());
        return false;
    }

    /**
     * (-): the sign of a negative number.
     */
    @Override
    public void clickNegative() {
        // (-) inserts the same minus token as subtraction, and clickPlusMinus does the same.
        insertToken(OperatorFactory.minus());
    }

    @Override
    public void clickPlusMinus() {
        clickNegative();
    }

    @Override
    public boolean clickAngle() {
        insertToken(OperatorFactory.angle());
        return false;
    }

    @Override
    public boolean clickPermutation() {
        insertToken(OperatorFactory.permutation());
        return false;
    }

    @Override
    public boolean clickCombination() {
        insertToken(OperatorFactory.combination());
        return false;
    }

    @Override
    public boolean clickEqualSign() {
        insertToken(OperatorTokens.createEqual());
        return false;
    }

    @Override
    public boolean clickDegreeMinuteSecond() {
        insertToken(TokenFactory.createDegreeToken());
        return false;
    }

    // Answer, constants and variables.

    @Override
    public void clickAns() {
        onAnswerClick();
    }

    public boolean onAnswerClick() {
        clickAnswer();
        return false;
    }

    public void clickAnswer() {
        // After a result, beginInput clears the input first, because the Ans token is not an
        // operator; the input then reads just Ans.
        insertToken(Variables.answer());
    }

    @Override
    public boolean clickPreviousAnswer() {
        insertToken(Variables.previousAnswer());
        return false;
    }

    @Override
    public void clickPi() {
        insertToken(ConstantFactory.pi());
    }

    @Override
    public void clickEuler() {
        insertToken(ConstantFactory.euler());
    }

    @Override
    public boolean clickImaginary() {
        insertToken(ConstantFactory.imaginary());
        return false;
    }

    @Override
    public void clickRandom() {
        insertToken(FunctionFactory.randomReal());
    }

    @Override
    public boolean insertVariableA() {
        insertVariable(Variables.VARIABLE_A);
        return false;
    }

    @Override
    public boolean insertVariableB() {
        insertVariable(Variables.VARIABLE_B);
        return false;
    }

    @Override
    public boolean insertVariableC() {
        insertVariable(Variables.VARIABLE_C);
        return false;
    }

    @Override
    public boolean insertVariableD() {
        insertVariable(Variables.VARIABLE_D);
        return false;
    }

    @Override
    public boolean insertVariableE() {
        insertVariable(Variables.VARIABLE_E);
        return false;
    }

    @Override
    public boolean insertVariableF() {
        insertVariable(Variables.VARIABLE_F);
        return false;
    }

    @Override
    public boolean insertVariableM() {
        insertVariable(Variables.VARIABLE_M);
        return false;
    }

    @Override
    public Boolean insertVariableX() {
        insertVariable(Variables.VARIABLE_X);
        return false;
    }

    @Override
    public Boolean insertVariableY() {
        insertVariable(Variables.VARIABLE_Y);
        return false;
    }

    @Override
    public Boolean insertVariableR() {
        insertVariable(Variables.VARIABLE_R);
        return false;
    }

    @Override
    public Boolean insertVariableS() {
        insertVariable(Variables.VARIABLE_S);
        return false;
    }

    @Override
    public Boolean insertVariableT() {
        insertVariable(Variables.VARIABLE_T);
        return false;
    }

    @Override
    public Boolean insertVariableU() {
        insertVariable(Variables.VARIABLE_U);
        return false;
    }

    @Override
    public Boolean insertVariableV() {
        insertVariable(Variables.VARIABLE_V);
        return false;
    }

    @Override
    public Boolean insertVariableZ() {
        insertVariable(Variables.VARIABLE_Z);
        return false;
    }

    /**
     * SHIFT on v: the variable with a prime, v'.
     */
    @Override
    public Boolean handleShiftV() {
        // v and the prime operator are inserted linked, with the cursor after both, so DEL on v
        // removes the prime as well; SHIFT on z does the same with z.
        insertAt(2, true, Variables.ofName(Variables.VARIABLE_V), derivativeOperator());
        return false;
    }

    @Override
    public Boolean handleShiftZ() {
        insertAt(2, true, Variables.ofName(Variables.VARIABLE_Z), derivativeOperator());
        return false;
    }

    // Functions and powers.

    @Override
    public boolean sin() {
        clickSin();
        return false;
    }

    @Override
    public boolean cos() {
        clickCos();
        return false;
    }

    @Override
    public boolean tan() {
        clickTan();
        return false;
    }

    @Override
    public boolean cot() {
        insertFunction(FunctionFactory.cotangent());
        return false;
    }

    @Override
    public boolean arcsin() {
        clickArcSin();
        return false;
    }

    @Override
    public boolean arccos() {
        clickArcCos();
        return false;
    }

    @Override
    public boolean arctan() {
        clickArcTan();
        return false;
    }

    @Override
    public boolean arccot() {
        insertFunction(FunctionFactory.arcCot());
        return false;
    }

    public void clickSin() {
        insertFunction(FunctionFactory.sin());
    }

    public void clickCos() {
        insertFunction(FunctionFactory.cos());
    }

    public void clickTan() {
        insertFunction(FunctionFactory.tan());
    }

    public void clickArcSin() {
        insertFunction(FunctionFactory.arcSin());
    }

    public void clickArcCos() {
        insertFunction(FunctionFactory.arcCos());
    }

    public void clickArcTan() {
        insertFunction(FunctionFactory.arcTan());
    }

    public void clickSinh() {
        insertFunction(FunctionFactory.sinh());
    }

    public void clickCosh() {
        insertFunction(FunctionFactory.cosh());
    }

    @Override
    public boolean ln() {
        insertFunction(FunctionFactory.ln());
        return false;
    }

    @Override
    public boolean log10() {
        clickLog();
        return false;
    }

    public void clickLog() {
        insertFunction(FunctionFactory.log10());
    }

    @Override
    public boolean logN() {
        clickLogBase();
        return false;
    }

    /**
     * log with a base: the base first, then the argument.
     */
    public void clickLogBase() {
        insertFunction(FunctionFactory.logBase(), 2);
    }

    @Override
    public void clickTenPower() {
        // 10 and an empty superscript, linked to the 10; caret 2 puts the cursor inside the
        // superscript. clickExponential does the same with e.
        insertAt(2, true, new NumberToken(10), BracketFactory.superscriptOpen(), BracketFactory.superscriptClose());
    }

    @Override
    public void clickExponential() {
        insertAt(2, true, ConstantFactory.euler(), BracketFactory.superscriptOpen(), BracketFactory.superscriptClose());
    }

    @Override
    public void clickPower() {
        insertPower();
    }

    @Override
    public boolean square() {
        clickSquare();
        return false;
    }

    public void clickSquare() {
        insertPower(DigitTokens.two());
    }

    @Override
    public void clickCube() {
        insertPower(DigitTokens.three());
    }

    @Override
    public void clickReciprocal() {
        // The reciprocal is the power -1, with the cursor after the superscript.
        insertPower(OperatorFactory.minus(), DigitTokens.one());
    }

    @Override
    public boolean clickFraction() {
        // An empty fraction of two terms, linked to its opening token; caret 2 puts the cursor
        // inside the first term, a place isCursorAllowed also accepts.
        insertAt(2, true, BracketFactory.fractionOpen(), BracketFactory.termOpen(), BracketFactory.termClose(),
                BracketFactory.termOpen(), BracketFactory.termClose(), BracketFactory.fractionClose());
        return false;
    }

    @Override
    public boolean clickMixedFraction() {
        // Three argument slots, so two separators between the brackets.
        insertFunction(FunctionFactory.mixedFraction(), 3);
        return false;
    }

    @Override
    public void clickSqrt() {
        clickSquareRoot();
    }

    @Override
    public boolean clickSquareRoot() {
        insertSqrt();
        return false;
    }

    public void insertSqrt() {
        // sqrt with empty brackets linked to it, and the cursor between them.
        insertAt(2, true, FunctionFactory.sqrt(), BracketFactory.parenthesesOpen(), BracketFactory.parenthesesClose());
    }

    @Override
    public boolean clickCubeRoot() {
        insertCbrt();
        return false;
    }

    /**
     * The root of index 3; the cursor goes to the radicand.
     */
    public void insertCbrt() {
        // The index 3 is filled in and the cursor goes after the separator, at the radicand:
        // tokens [root, (, 3, separator, )] with caret 4.
        insertAt(4, true, FunctionFactory.iSurd(), BracketFactory.parenthesesOpen(), DigitTokens.three(),
                TokenFactory.createSeparatorToken(), BracketFactory.parenthesesClose());
    }

    @Override
    public boolean surd() {
        insertSurd();
        return false;
    }

    /**
     * The root of any index: the index first, then the radicand.
     */
    public void insertSurd() {
        insertFunction(FunctionFactory.iSurd(), 2);
    }

    @Override
    public boolean abs() {
        return clickAbs();
    }

    public boolean clickAbs() {
        // The closing bar is linked to the opening one, and caret 1 puts the cursor between them.
        insertAt(1, true, BracketFactory.absOpen(), BracketFactory.absClose());
        return false;
    }

    @Override
    public boolean factorial() {
        clickFactorial();
        return false;
    }

    public void clickFactorial() {
        // A new FunctionOperator on every press, so each inserted token is its own instance for
        // the identity-based delete and bounds lookups; percent and the prime do the same.
        insertToken(new FunctionOperator("!", TokenType.OPERATOR_FACTORIAL, 180));
    }

    @Override
    public boolean percent() {
        return clickPercent();
    }

    public boolean clickPercent() {
        insertToken(new FunctionOperator("%", TokenType.OPERATOR_PERCENT, 180));
        return false;
    }

    private static FunctionOperator derivativeOperator() {
        return new FunctionOperator("'", TokenType.OPERATOR_POSTFIX_D, 180);
    }

    @Override
    public void clickIntegral() {
        insertFunction(FunctionFactory.definiteIntegral(), 3);
    }

    /**
     * The derivative at a point: the function of x, then the point.
     */
    @Override
    public boolean clickDerivative() {
        insertFunction(FunctionFactory.numericDerivative(), 2);
        return false;
    }

    @Override
    public void clickSummation() {
        // Four argument slots, so three separators; product uses the same shape.
        insertFunction(FunctionFactory.sum(), 4);
    }

    @Override
    public boolean clickProduct() {
        insertFunction(FunctionFactory.product(), 4);
        return false;
    }

    @Override
    public void clickRandomInt() {
        insertFunction(FunctionFactory.randomInt(), 2);
    }

    @Override
    public void clickRound() {
        insertFunction(FunctionFactory.named("Round"));
    }

    @Override
    public void clickGcd() {
        insertFunction(FunctionFactory.gcd(), 2);
    }

    @Override
    public void clickLcm() {
        insertFunction(FunctionFactory.lcm(), 2);
    }

    @Override
    public boolean clickCeiling() {
        insertFunction(FunctionFactory.ceil());
        return false;
    }

    @Override
    public boolean clickFloor() {
        insertFunction(FunctionFactory.floor());
        return false;
    }

    @Override
    public boolean clickPolar() {
        insertFunction(FunctionFactory.polar(), 2);
        return false;
    }

    @Override
    public boolean clickRectangular() {
        insertFunction(FunctionFactory.rectangular(), 2);
        return false;
    }

    /**
     * SOLVE: the equation, then the unknown.
     */
    @Override
    public boolean onSolveClick() {
        insertFunction(FunctionFactory.solve(), 2);
        return false;
    }

    @Override
    public boolean primeFactor() {
        insertFunction(FunctionFactory.named("FactorInteger"));
        return false;
    }

    @Override
    public void pressKey(int length) {
        ExpressionList vector = FunctionFactory.vector(length);
        // Vector and matrix tokens come from FunctionFactory and are inserted unlinked, with the
        // cursor four positions past the insertion point.
        insertAt(4, false, vector.toArray(new Token[vector.size()]));
    }

    @Override
    public void pressKeyWithArgument(int rows, int columns) {
        ExpressionList matrix = FunctionFactory.matrix(rows, columns);
        insertAt(4, false, matrix.toArray(new Token[matrix.size()]));
    }

    // Keys of the second pad.

    @Override
    public boolean onIntegralClick() {
        insertFunction(FunctionFactory.undefinedIntegral(), 2);
        return false;
    }

    @Override
    public boolean onDerivativeClick() {
        insertFunction(FunctionFactory.derivative(), 2);
        return false;
    }

    @Override
    public boolean onDerivativeShiftClick() {
        insertToken(derivativeOperator());
        return false;
    }

    /**
     * Factor, expand and simplify apply to the whole input and evaluate it; on SHIFT they only
     * insert the function.
     */
    @Override
    public boolean onFactorClick() {
        return applyToInput(FunctionFactory.factor());
    }

    @Override
    public boolean onFactorShiftClick() {
        insertFunction(FunctionFactory.factor());
        return false;
    }

    @Override
    public boolean onExpandClick() {
        return applyToInput(FunctionFactory.expandAll());
    }

    @Override
    public boolean onExpandShiftClick() {
        insertFunction(FunctionFactory.expandAll());
        return false;
    }

    @Override
    public boolean onSimplifyClick() {
        return applyToInput(FunctionFactory.simplify());
    }

    private boolean applyToInput(NamedFunction function) {
        // With no input, the function is only inserted so the argument can be typed into it.
        if (expression.isEmpty()) {
            insertFunction(function);
            return false;
        }
        ExpressionList input = new ExpressionList();
        input.add(function);
        input.add(BracketFactory.parenthesesOpen());
        input.addAll(expression);
        input.add(BracketFactory.parenthesesClose());
        // The wrapping function is linked to its two brackets, so DEL on it unwraps the input
        // again; setExpression then clears any result, and = evaluates and records.
        input.get(0).addDependences(input.get(1), input.get(input.size() - 1));
        setExpression(input);
        clickEquals();
        return false;
    }

    /**
     * Opens the graph screen.
     */
    @Override
    public boolean onGraphClick() {
        Context context = getContext();
        if (context != null) {
            // The graph screen is started by a class name built from the package name, so the
            // activity has to live at .graph.GraphActivity under the app's package.
            context.startActivity(new Intent().setClassName(context,
                    context.getPackageName() + ".graph.GraphActivity"));
        }
        return false;
    }

    @Override
    public boolean onGammaShiftClick() {
        insertFunction(FunctionFactory.named("Beta"), 2);
        return false;
    }

    @Override
    public boolean onGammaAlphaClick() {
        insertFunction(FunctionFactory.named("LogGamma"));
        return false;
    }

    @Override
    public boolean onInsertMatrixClick() {
        pressKeyWithArgument(2, 2);
        return false;
    }

    @Override
    public boolean onFunctionListClick() {
        // Uses the anchor of the last option menu, which is null until openMenu has run.
        return showFunctions(com.soltavik.calc.graph.R.array.FunctionList, menuAnchor);
    }

    @Override
    public boolean onLinearAlgebraFunctionsClick(View anchor) {
        return showFunctions(com.soltavik.calc.graph.R.array.LinearAlgebra, anchor);
    }

    @Override
    public boolean onNumberTheoryFunctionsClick(View anchor) {
        return showFunctions(com.soltavik.calc.graph.R.array.NumberTheory, anchor);
    }

    @Override
    public boolean onOtherFunctionsClick(View anchor) {
        return showFunctions(com.soltavik.calc.graph.R.array.OtherFunctions, anchor);
    }

    @Override
    public boolean onBooleanFunctionsClick(View anchor) {
        return showFunctions(com.soltavik.calc.graph.R.array.BooleanFunctions, anchor);
    }

    /**
     * The keyboard shows the functions of the array; the one picked goes in at the cursor.
     */
    private boolean showFunctions(int arrayId, View anchor) {
        // Only a command listener that is a BaseKeyboardFragment can show the chooser; otherwise
        // nothing happens.
        if (evaluator != null && evaluator.getCommandListener() instanceof BaseKeyboardFragment) {
            ((BaseKeyboardFragment) evaluator.getCommandListener()).showChooserFromResource(arrayId, anchor);
        }
        return false;
    }

    // The option menu: hyperbolic functions, engineering symbols and the mode's own entries.

    @Override
    public boolean openMenu(View anchor) {
        if (!hasMenu() || anchor == null) {
            return false;
        }
        // Kept so that later menus opened without an anchor can use this one.
        menuAnchor = anchor;
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        onCreateMenu(popup.getMenuInflater(), popup.getMenu());
        popup.setOnMenuItemClickListener(createMenuListener(anchor));
        popup.show();
        return false;
    }

    protected void onCreateMenu(MenuInflater inflater, Menu menu) {
        menu.add(Menu.NONE, com.soltavik.calc.graph.R.id.action_hyperbolic_function, Menu.NONE, com.soltavik.calc.graph.R.string.keyboard_menu_hyperbolic);
        menu.add(Menu.NONE, com.soltavik.calc.graph.R.id.action_eng_symbol, Menu.NONE, com.soltavik.calc.graph.R.string.keyboard_menu_eng_symbol);
    }

    protected PopupMenu.OnMenuItemClickListener createMenuListener(View anchor) {
        return new MenuItemClickListener(this, anchor);
    }

    public boolean hasMenu() {
        return isMenuEnabled();
    }

    protected boolean isMenuEnabled() {
        return true;
    }

    @Override
    public void showMenu() {
        openMenu(menuAnchor);
    }

    @Override
    public void closeMenu() {
    }

    /**
     * The hyperbolic functions in a menu; the one picked goes in at the cursor.
     */
    @Override
    public boolean showHyperbolicFunctions(View anchor) {
        if (anchor == null) {
            anchor = menuAnchor;
        }
        if (anchor == null) {
            return false;
        }
        final NamedFunction[] functions = {FunctionFactory.sinh(), FunctionFactory.cosh(), FunctionFactory.tanh(),
                FunctionFactory.arcSinh(), FunctionFactory.arcCosh(), FunctionFactory.arcTanh()};
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < functions.length; i++) {
            // Each item's id is its index into functions, which the click listener uses to pick
            // the function.
            popup.getMenu().add(Menu.NONE, i, i, functions[i].toDisplayString());
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                insertFunction(functions[item.getItemId()]);
                return true;
            }
        });
        popup.show();
        return false;
    }

    @Override
    public void toggleHyp() {
        showHyperbolicFunctions(menuAnchor);
    }

    // Entries of the COMPLEX mode's option menu.

    @Override
    public void onButtonOne() {
        // The COMPLEX entries insert arg, conjugate, Re and Im as one-argument functions; the
        // fifth and sixth reuse the polar and rectangular keys.
        insertFunction(FunctionFactory.arg());
    }

    @Override
    public void onButtonTwo() {
        insertFunction(FunctionFactory.conjugate());
    }

    @Override
    public void onButtonThree() {
        insertFunction(FunctionFactory.re());
    }

    @Override
    public void onButtonFour() {
        insertFunction(FunctionFactory.im());
    }

    @Override
    public void onButtonFive() {
        clickPolar();
    }

    @Override
    public void onButtonSix() {
        clickRectangular();
    }

    // Keys that select a mode's item when the mode is entered; the COMPUTE mode has none.

    @Override
    public boolean selectStatButton(View view) {
        return false;
    }

    @Override
    public boolean selectMatrixButton(View view) {
        return false;
    }

    @Override
    public boolean selectVectorButton(View view) {
        return false;
    }

    // State of the keys and the input.

    @Override
    public boolean hasInput() {
        return !expression.isEmpty();
    }

    @Override
    public boolean isEmptyInput() {
        return expression.isEmpty();
    }

    @Override
    public boolean hasError() {
        return errorShown;
    }

    @Override
    public boolean canEdit() {
        // Editing counts as possible only outside EVAL_RESULT, although a key pressed over a
        // result still starts a new input through beginInput.
        return evalMode != EvalMode.EVAL_RESULT;
    }

    @Override
    public boolean isEditable() {
        return canEdit();
    }

    @Override
    public boolean isComplexMode() {
        // Builds a new EvaluateConfig from the settings on every call.
        return getSettings().isComplexMode();
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public void refreshView() {
        refreshDisplay();
    }

    @Override
    public void onKeyboardReady() {
        refreshDisplay();
        refreshTitle();
    }

    @Override
    public void openSettings() {
        if (evaluator != null) {
            evaluator.openSettings();
        }
    }

    public void onSettingsClick() {
        openSettings();
    }

    public boolean onBackClick() {
        return false;
    }

    public boolean onCloseClick() {
        return onClearClick();
    }

    @Override
    public void copyResult() {
    }

    @Override
    public void pasteValue() {
    }

    // KeyboardActions that this presenter has no use for: the keyboard and the display do these.

    @Override
    public void toggleInverse() {
    }

    @Override
    public boolean isHexMode() {
        return false;
    }

    @Override
    public boolean isBinaryMode() {
        return false;
    }

    @Override
    public boolean isOctalMode() {
        return false;
    }

    @Override
    public boolean isDecimalMode() {
        return true;
    }

    @Override
    public boolean isAlgebraic() {
        return true;
    }

    @Override
    public boolean canUndo() {
        return false;
    }

    @Override
    public boolean canRedo() {
        return false;
    }

    @Override
    public boolean getKeyboardPrefs() {
        return false;
    }

    @Override
    public boolean getTag() {
        return false;
    }

    @Override
    public boolean zoomIn() {
        return false;
    }

    @Override
    public boolean zoomOut() {
        return false;
    }

    @Override
    public void resetZoom() {
    }

    @Override
    public void showAxes() {
    }

    @Override
    public void hideAxes() {
    }

    @Override
    public void toggleGrid() {
    }

    @Override
    public void initSounds() {
    }

    @Override
    public boolean playClickSound() {
        return false;
    }

    @Override
    public boolean hasFocus() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isVisible() {
        // Visible means a display is attached.
        return display != null;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isCompact() {
        return false;
    }

    @Override
    public void clearScreen() {
        onClearClick();
    }

    @Override
    public void resetScreen() {
        onClearClick();
    }

    @Override
    public boolean isAnimating() {
        return false;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isScrollable() {
        return false;
    }

    @Override
    public void scrollToEnd() {
        moveCursorEnd();
    }

    @Override
    public boolean isDragging() {
        return false;
    }

    @Override
    public boolean isPressed() {
        return false;
    }

    @Override
    public boolean isEnabledState() {
        return true;
    }

    @Override
    public void flipCard() {
    }

    @Override
    public boolean isFlipped() {
        return false;
    }

    @Override
    public void showKeypad() {
    }

    @Override
    public void hideKeypad() {
    }

    @Override
    public void showHelp() {
    }

    @Override
    public void hideHelp() {
    }

    @Override
    public boolean isHelpShown() {
        return false;
    }

    @Override
    public void closeSettings() {
    }

    @Override
    public void refreshLabels() {
    }

    @Override
    public void refreshIcons() {
    }

    @Override
    public void updateTheme() {
    }

    @Override
    public void updateFonts() {
    }

    @Override
    public void updateColors() {
    }

    @Override
    public void updateLayout() {
    }

    @Override
    public void updateMetrics() {
    }

    @Override
    public boolean isActive() {
        // Active means a display presenter is attached.
        return evaluator != null;
    }

    @Override
    public boolean handleLongButton(View view) {
        return false;
    }

    @Override
    public void flushBuffer() {
    }

    @Override
    public void reloadState() {
    }

    @Override
    public void commitPending() {
    }

    @Override
    public void rollbackPending() {
    }

    @Override
    public void enableSound() {
    }

    @Override
    public void disableSound() {
    }

    @Override
    public void enableHaptic() {
    }

    @Override
    public void disableHaptic() {
    }

    @Override
    public void showGuide() {
    }

    @Override
    public void hideGuide() {
    }

    @Override
    public void resetGuide() {
    }

    @Override
    public void playSound() {
    }

    @Override
    public void stopSound() {
    }

    @Override
    public boolean isSoundOn() {
        return false;
    }

    @Override
    public boolean isHapticOn() {
        return false;
    }

    @Override
    public boolean isPagingEnabled() {
        return false;
    }

    @Override
    public boolean isGestureEnabled() {
        return false;
    }

    @Override
    public boolean isScrollEnabled() {
        return false;
    }

    @Override
    public boolean isBusy2() {
        return false;
    }

    @Override
    public boolean hasSelection() {
        return false;
    }

    @Override
    public boolean hasClipboard() {
        return false;
    }

    @Override
    public boolean isPasting() {
        return false;
    }

    @Override
    public boolean isDirty() {
        return false;
    }

    @Override
    public void markClean() {
    }

    @Override
    public void markDirty() {
    }

    @Override
    public void lockInput() {
    }

    @Override
    public void unlockInput() {
    }

    @Override
    public void flushInput() {
    }

    @Override
    public boolean hasPendingAction() {
        // True while STO or RCL waits for its variable key.
        return storing || recalling;
    }

    @Override
    public void openHistory2() {
    }

    @Override
    public void closeHistory() {
    }

    @Override
    public void clearSelection() {
    }

    @Override
    public void selectAll() {
    }

    @Override
    public void deselectAll() {
    }

    @Override
    public void invalidateView() {
        refreshDisplay();
    }

    @Override
    public boolean isSwitchOn() {
        return false;
    }

    @Override
    public boolean handleSecondaryButton(View view) {
        return false;
    }

    @Override
    public void reloadLayout() {
    }

    @Override
    public void reloadPreferences() {
    }

    @Override
    public boolean handleTouchButton(View view) {
        return false;
    }

    @Override
    public void resumeInput() {
    }

    @Override
    public boolean handleLongTouch(View view) {
        return false;
    }

    @Override
    public void pauseInput() {
    }

    @Override
    public boolean handleSwipe(View view) {
        return false;
    }

    @Override
    public void resetLayout() {
    }

    @Override
    public boolean handlePaste(View view) {
        return false;
    }

    @Override
    public void refreshPreview() {
    }

    @Override
    public boolean handleDrag(View view) {
        return false;
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void updateDialog() {
    }

    @Override
    public boolean isShowingDialog() {
        return false;
    }

    @Override
    public void notifyChanged() {
    }

    @Override
    public void requestFocus() {
    }

    @Override
    public void clearFocus() {
    }
}
