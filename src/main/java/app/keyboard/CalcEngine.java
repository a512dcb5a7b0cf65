package app.keyboard;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.calc.callback.InputCallbacks;
import app.settings.EvalMode;
import app.calc.output.OutputFormat;
import app.ops.names.NamedFunction;
import app.editor.token.Token;
import app.cache.HistoryEntry;
import app.cache.HistoryList;
import app.formula.matrix.ExpressionList;
import app.view.button.ButtonType;

/**
 * Presenter behind the keyboard fragment, which holds one at a time. Callbacks and an expression
 * may arrive before the presenter is attached and are passed on in setPresenter. Keys the fragment
 * does not handle itself go to onPreferenceChanged.
 */
public interface CalcEngine extends KeyboardActions {

    void updateRange(int start, int end);

    void saveState(SharedPreferences.Editor editor);

    void restoreState(SharedPreferences sharedPreferences);

    /**
     * Called by the keyboard fragment for preference changes it does not handle itself.
     */
    void onPreferenceChanged(SharedPreferences sharedPreferences, String key);

    /**
     * Saves the presenter state into the fragment's saved instance state.
     */
    void saveBundle(Bundle outState);

    void setCallbacks(InputCallbacks callbacks);

    void setEvalMode(EvalMode evalMode);

    void setExpression(ExpressionList expression);

    void setNamedFunction(NamedFunction function);

    void addToken(Token token);

    /**
     * Paste passes the whole parsed expression here as one array.
     */
    void addTokens(Token... tokens);

    void refreshView();

    void setMaxLength(int maxLength);

    /**
     * Restores the presenter state from the fragment's saved instance state.
     */
    void restoreBundle(Bundle savedInstanceState);

    InputCallbacks getCallbacks();

    void onResetCalc();

    void onClearAll();

    void onDone();

    /**
     * Applied to the fragment in setPresenter only when callbacks are set.
     */
    ButtonType getButtonType();

    ExpressionList getExpression();

    HistoryList<HistoryEntry> getHistory();

    OutputFormat getOutputFormat();

    boolean isSupported();

}
