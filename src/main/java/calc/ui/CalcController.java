/*
 * Declares the three interfaces the calculator screen is wired from. The presenter reaches the
 * keyboard through getCommandListener and the display through getDisplay, and the display is given
 * its presenter through setPresenter. BasePresenter implements the presenter side and runs
 * evaluations off the main thread for both of the others.
 */
package calc.ui;

import android.content.Context;

import app.calc.keyboard.listener.ButtonListener;
import app.calc.output.OutputFormat;
import app.calc.settings.FormatSettings;
import app.calc.settings.PreferenceSettings;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.graph.control.GraphDisplay;
import app.graph.control.ToolbarActions;
import app.keyboard.CalcEngine;
import app.keyboard.KeyboardListener;
import app.math.evaluate.output.ExactOutputFormat;
import app.settings.Preferences;
import app.view.button.ButtonType;
import app.view.button.MultiButtonView;
import calc.async.BaseTask;
import calc.mode.ModeEntry;

/**
 * The three sides of the calculator screen: the keyboard (CommandListener), the presenter that
 * the keyboard and the display call back (InputCallbacks) and the display (ResultCallbacks).
 */
public interface CalcController {

    /**
     * The keyboard fragment: it holds the mode's CalcEngine and runs keys by id.
     */
    interface CommandListener {
        CalcEngine getPresenter();

        void setPresenter(CalcEngine presenter);

        void setCallbacks(InputCallbacks callbacks);

        /**
         * Handed to the engine, or kept until one is attached.
         */
        void setExpression(ExpressionList expression);

        /**
         * Runs the key with this view id as if it was clicked.
         */
        void clickViewById(int viewId);

        void updateFromSettings2();

        void setLayout(ButtonType type);

        void setButtonListener(ButtonListener buttonListener);

        void registerView(MultiButtonView view);

        void registerRepeatView(MultiButtonView view, boolean isRepeat);

        void setTextSizeScale(float scale);

        void pushKeyboardListener2(KeyboardListener listener);

        KeyboardListener popKeyboardListener2();

        /**
         * @return true when the keyboard consumed the back press
         */
        boolean handleBack();
    }

    /**
     * The presenter of the current mode, as the keyboard and the display see it.
     */
    interface InputCallbacks {
        CommandListener getCommandListener();

        /**
         * The display this presenter shows results on.
         */
        ResultCallbacks getDisplay();

        /**
         * The format the display converts results with.
         */
        FormatSettings getEvaluateConfig();

        /**
         * BasePresenter answers this and getEvaluateConfig with one and the same
         * PreferenceSettings object.
         */
        PreferenceSettings getSettings();

        /**
         * The evaluation config of this presenter; a copy, so a caller may change it for one
         * evaluation.
         */
        EvaluateConfig getEvalConfig();

        /**
         * BasePresenter evaluates with the engine using the config passed here, not its own, and
         * cancels its previous task first.
         */
        void evaluateAsync(ExpressionList expression, BaseTask.ResultListener listener, EvaluateConfig config);

        /**
         * BasePresenter puts the result straight on its display through showResult.
         */
        void showExactResult(ExactOutputFormat result);

        /**
         * An evaluation failed.
         */
        void onError(Exception error);

        /**
         * BasePresenter starts the settings screen for a result, with request code 0.
         */
        void openSettings();

        void openUnitConverter();

        /**
         * BasePresenter passes this on only when its activity is a CalculatorActivity, which swaps
         * in the display of the new mode.
         */
        void onModeChanged(ModeEntry mode);

        /**
         * Where the keypad's zoom and axes swipes go.
         */
        ToolbarActions getActionTarget();

        /**
         * BasePresenter returns its activity, so resources and strings resolve through it.
         */
        Context getContext();

        String getString(int resId, Object... formatArgs);
    }

    /**
     * The display of the current mode.
     */
    interface ResultCallbacks {
        void setPresenter(InputCallbacks presenter);

        /**
         * BasePresenter also hands this out as its ToolbarActions target, so it receives the
         * keypad's zoom and axes actions.
         */
        GraphDisplay getInputView();

        void insertExpression(ExpressionList expression);

        void insertResult(OutputFormat result);

        /**
         * Shows the expression in the result line.
         */
        void showResult(ExpressionList result);

        void showResult(OutputFormat result);

        void setCursorEnabled(boolean enabled);

        int getCursorIndex();

        void setCursorIndex(int cursorIndex);

        void resetCursor();

        void moveCursorLeft();

        void moveCursorRight();

        void deleteAtCursor();

        void clearInput();

        void clearAll();

        void scrollDisplayLeft();

        void scrollDisplayRight();

        void updateStatus(Preferences status);

        void refreshDisplay();

        /**
         * BasePresenter itself only calls hideProgress, on a failed evaluation, and never calls
         * showProgress.
         */
        void showProgress();

        void hideProgress();

        boolean isBusy();

        void onEmptyEvent();

        void onMessage(String message);

        void showToast(int messageId);

        void showToastMessage(String message);
    }
}
