/*
 * Connects one calculator display, the keyboard fragment and the activity that hosts them. Keys
 * and the display call in through CalcController.InputCallbacks, and the presenter answers by
 * starting evaluations, moving results onto the display and opening other screens. Settings and
 * the evaluation config are read once in the constructor and kept for the presenter's life. Every
 * evaluation goes through the four-argument evaluateAsync, which keeps the latest task in one
 * field and cancels the previous one when a new evaluation starts.
 */
package calc.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import app.calc.output.OutputFormat;
import app.calc.settings.FormatSettings;
import app.calc.settings.PreferenceSettings;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.graph.control.ToolbarActions;
import app.math.evaluate.output.ExactOutputFormat;
import app.symbolic.Engine;
import calc.async.BaseTask;
import calc.async.EvalTask;
import calc.mode.ModeEntry;

import com.soltavik.calc.graph.main.CalculatorActivity;

/**
 * Presenter of a display: the keyboard and the display call it back, and it runs evaluations for
 * them. The screen hands it to both in CalculatorActivity.setPresenter.
 */
public class BasePresenter implements CalcController.InputCallbacks {
    protected final AppCompatActivity activity;
    protected final CalcController.ResultCallbacks display;
    protected final CalcController.CommandListener commandListener;
    protected final PreferenceSettings settings;
    /**
     * Read from the preferences once; a settings change restarts the screen and its presenter.
     */
    protected final EvaluateConfig config;
    /**
     * The latest task this presenter started. It is null until the first evaluation and is
     * replaced on each new one.
     */
    private BaseTask task;

    public BasePresenter(AppCompatActivity activity, CalcController.ResultCallbacks display,
                         CalcController.CommandListener commandListener) {
        this.activity = activity;
        this.display = display;
        this.commandListener = commandListener;
        this.settings = PreferenceSettings.create(activity);
        this.config = EvaluateConfig.fromContext(activity);
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public String getString(int resId, Object... formatArgs) {
        return activity.getString(resId, formatArgs);
    }

    public CalcController.ResultCallbacks getDisplay() {
        return display;
    }

    @Override
    public CalcController.CommandListener getCommandListener() {
        return commandListener;
    }

    @Override
    public PreferenceSettings getSettings() {
        return settings;
    }

    @Override
    public FormatSettings getEvaluateConfig() {
        // Returns the same object as getSettings, seen through its FormatSettings type.
        return settings;
    }

    @Override
    public EvaluateConfig getEvalConfig() {
        // The field itself is never handed out, so it keeps the values read in the constructor.
        return EvaluateConfig.copyOf(config);
    }

    /**
     * Evaluates with the engine.
     */
    @Override
    public void evaluateAsync(ExpressionList expression, BaseTask.ResultListener listener, EvaluateConfig config) {
        // The config parameter shadows the field, so the config the caller passes reaches
        // Engine.evaluate, not this presenter's own. The overload below takes config before
        // listener.
        evaluateAsync(expression, new BaseTask.Evaluator() {
            @Override
            public OutputFormat evaluate(ExpressionList expression, EvaluateConfig evaluateConfig) {
                return Engine.evaluate(expression, evaluateConfig);
            }
        }, config, listener);
    }

    /**
     * Runs the evaluator off the main thread. A task still running for this presenter is
     * cancelled first.
     */
    public void evaluateAsync(ExpressionList expression, BaseTask.Evaluator evaluator, EvaluateConfig config,
                              BaseTask.ResultListener listener) {
        // Cancel before replacing, because once the field is overwritten the older task can no
        // longer be reached from here.
        if (task != null) {
            task.cancel();
        }
        // The task gets this presenter and the same config that is passed again to its
        // evaluateAsync call below.
        task = new EvalTask(this, config, evaluator, listener);
        task.evaluateAsync(expression, config);
    }

    /**
     * Base handling of a failed evaluation: the progress stops.
     */
    @Override
    public void onError(Exception error) {
        // Nothing else is done here with the error.
        display.hideProgress();
    }

    public String getErrorMessage(Exception error) {
        // Throwable.getMessage may be null for an exception built without a message, and callers
        // then get null.
        return error.getMessage();
    }

    @Override
    public void showExactResult(ExactOutputFormat result) {
        display.showResult(result);
    }

    /**
     * The settings screen answers 31201 when the screen must restart.
     */
    @Override
    public void openSettings() {
        // The settings screen is found by class name under the app's package at runtime and
        // started with request code 0, so its answer comes back to the activity's
        // onActivityResult.
        activity.startActivityForResult(new Intent().setClassName(activity,
                activity.getPackageName() + ".settings.SettingsActivity"), 0);
    }

    @Override
    public void openUnitConverter() {
        // Started without a request code, so no result comes back.
        activity.startActivity(new Intent().setClassName(activity,
                activity.getPackageName() + ".conversion.ConversionCategoriesActivity"));
    }

    /**
     * The keyboard switched modes: the screen puts the display of the new mode in place.
     */
    @Override
    public void onModeChanged(ModeEntry mode) {
        // Only a CalculatorActivity can swap displays; under any other activity the mode change is
        // ignored here.
        if (activity instanceof CalculatorActivity) {
            ((CalculatorActivity) activity).onModeChanged(mode);
        }
    }

    @Override
    public ToolbarActions getActionTarget() {
        // The display's input view is returned, so keypad zoom and axes swipes act on that view.
        return display.getInputView();
    }
}
