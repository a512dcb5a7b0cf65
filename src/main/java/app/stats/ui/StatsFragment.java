/*
 * Runs the statistics screen on top of the shared matrix fragment. It keeps the current regression
 * mode, builds the data table for that mode, and starts one-variable, paired, regression and
 * regression-file evaluations. The presenter and editor are the superclass's result and input
 * callbacks cast to the statistics contracts, and every evaluation receives getSettings(), which
 * stamps the mode into the config. Menu clicks come back through StatsMenuListener to applyMode,
 * the run methods and the row actions. The mode survives recreation under the "stat_mode" bundle
 * key.
 */
package app.stats.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.evaluate.config.EvaluateConfig;
import app.calc.output.ExpressionListResult;
import app.calc.output.ExpressionResult;
import app.calc.output.OutputFormat;
import calc.async.BaseTask;
import app.matrix.expr.AbstractMatrix;
import calc.stat.StatFactory;
import app.editor.token.StringToken;
import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import calc.ui.CalcController;
import app.matrix.MatrixContract;
import app.matrix.menu.MatrixFragment;
import calc.mode.CalcMode;
import calc.mode.ModeEntry;
import app.settings.EvalMode;
import app.stats.StatContracts;
import app.stats.StatSession;
import app.ui.stats.StatsEngine;
import app.stats.regression.RegressionType;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.common.utils.ConnectionUtils;

/**
 * Fragment for editing statistics data and running statistical calculations
 *
 */
public class StatsFragment extends MatrixFragment implements StatsView {
    /**
     * Current statistics mode
     */
    private RegressionType mode = RegressionType.SINGLE_VAR;

    @Override
    public MatrixContract.MatrixViewContract getDisplay() {
        return getStatsPresenter();
    }

    @Override
    public void onPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onPreferenceChanged(sharedPreferences, key);
        if (getStatsPresenter().isEditing()) {
            //if editing, we want to apply new setting immediately (change row or column count)
            if (key.endsWith(evaluator.getString(R.string.key_pref_stat_frequency))) {
                // Reapplying the stored mode rebuilds the helper. It resizes to 1 or 2 columns for
                // single-variable data, or 2 or 3 for paired data, according to the new preference
                // value.
                applyMode(mode);
            }
        }
    }

    @Override
    public void saveBundle(Bundle outState) {
        super.saveBundle(outState);
        // The enum name is stored, so renaming a RegressionType constant makes states saved
        // earlier fail in restoreBundle.
        outState.putString("stat_mode", mode.name());
    }

    @Override
    protected void onCreateMenu(MenuInflater menuInflater, Menu menu) {
        // we create menu ourselves, do not change menu
    }

    @Override
    public void setMode(RegressionType mode) {
        this.mode = mode;
    }

    @Override
    public void runTwoVariableCalc() {
        commitPending();

        // On success this leaves edit mode, switches to result display, clears busy and shows the
        // result before hiding progress. On error only progress is hidden and the error shown, so
        // edit mode and the busy flag stay as they were.
        getStatsEditor().evaluateAsync(new BaseTask.ResultListener() {
            @Override
            public void onResult(OutputFormat result) {
                getStatsPresenter().setEditMode(false);
                setEvalMode(EvalMode.EVAL_RESULT);
                getStatsPresenter().setBusy(false);
                getStatsPresenter().showResult(result);
                getStatsPresenter().hideProgress();
            }

            @Override
            public void onError(Exception e) {
                getStatsPresenter().hideProgress();
                getStatsEditor().showError(e);
            }
        }, getSettings());
    }

    @Override
    protected ModeEntry getMode() {
        return CalcMode.STAT;
    }

    @Override
    public boolean onBackClick() {
        // Back is consumed only while editing with a selection: pending input is committed and
        // edit mode ends. Otherwise the superclass decides.
        if (getStatsPresenter().isEditing() && hasSelection()) {
            commitPending();
            getStatsPresenter().setEditMode(false);
            return true;
        }
        return super.onBackClick();
    }

    @Override
    public boolean onDeleteClick() {
        // Same guard as onBackClick; with it, delete removes a row instead of reaching the
        // superclass.
        if (getStatsPresenter().isEditing() && hasSelection()) {
            deleteRow();
            return true;
        }
        return super.onDeleteClick();
    }

    @Override
    public boolean saveRegression() {
        // Without a connection nothing is evaluated and the activity is told the feature is
        // unavailable; the method returns true either way.
        if (ConnectionUtils.isConnected(evaluator.getContext())) {
            getStatsEditor().evaluateRegressionFile(new BaseTask.ResultListener() {
                @Override
                public void onResult(OutputFormat result) {
                    getStatsPresenter().hideProgress();
                    // Assumes the regression-file evaluation yields an ExpressionListResult; any
                    // other OutputFormat throws ClassCastException inside this callback.
                    ExpressionListResult listResult = (ExpressionListResult) result;
                    getStatsEditor().saveAs(listResult.getExpressions(), "Regression.xml");
                }

                @Override
                public void onError(Exception e) {
                    getStatsPresenter().hideProgress();
                    getStatsEditor().showError(e);
                }
            }, getSettings());
        } else {
            // The context is cast to AppCompatActivity before the instanceof test, so it must be
            // one; only a BaseActivity receives the callback.
            AppCompatActivity activity = (AppCompatActivity) evaluator.getContext();
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).onFeatureUnavailable();
            }
        }
        return true;
    }

    @Override
    protected void refreshDisplay() {
        super.refreshDisplay();
        // While editing, the table is kept as is. Outside editing with nothing selected, the
        // result area shows just the mode name as one string token. The keyboard hands this
        // presenter the previous mode's display first; until the statistics display comes, there
        // is nothing to show.
        if (!(display instanceof StatContracts.RowActionListener) || getStatsPresenter().isEditing()) {
            return;
        }
        if (getExpression().isEmpty()) {
            // Shows the enum constant name, for example SINGLE_VAR for the default mode, not the
            // HTML label used in the menu.
            getStatsPresenter().showResult(new ExpressionResult(new ExpressionList(new Token[]{
                    new StringToken(mode.name())
            })));
        }
    }

    @Override
    public MatrixContract.MatrixHostEditor getEditorView() {
        return getStatsEditor();
    }

    @Override
    public BaseTask.Evaluator getEvaluator() {
        // Outside editing, each call builds a new evaluator that hands the expressions and config
        // to the StatsEngine singleton.
        if (getStatsPresenter().isEditing()) {
            return null;
        }
        return new BaseTask.Evaluator() {
            @Override
            public OutputFormat evaluate(ExpressionList expressions, EvaluateConfig config) {
                return StatsEngine.getInstance().evaluate(expressions, config);
            }
        };
    }

    @Override
    public void restoreBundle(Bundle savedState) {
        super.restoreBundle(savedState);
        // Without the key the mode keeps its current value, which is SINGLE_VAR on a fresh
        // instance. An unknown stored name makes valueOf throw IllegalArgumentException.
        if (!savedState.containsKey("stat_mode")) {
            return;
        }
        mode = RegressionType.valueOf(savedState.getString("stat_mode"));
    }


    /**
     * @param mode see {@link RegressionType}
     */
    @Override
    public void applyMode(RegressionType mode) {
        // The mode is stored first because the branch below reads it back through
        // getRegressionType.
        setMode(mode);
        StatContracts.RowActionListener presenter = getStatsPresenter();
        presenter.setEditMode(true);

        AbstractMatrix helper;

        if (getRegressionType().isSingleVariable()) {
            boolean showFrequency = getStatsEditor().getSettings().isStatFrequency();
            //single var
            helper = StatFactory.newSingleVarHelper();
            // The column count is one data column plus one when frequency is shown. A 10 by 1
            // helper with frequency on is resized to 10 by 2, keeping the row count; a shape that
            // already matches is left untouched.
            int[] dimen = helper.getShape();
            int column = dimen[1];
            if (showFrequency) {
                if (column != 2) {
                    helper.getMatrix().resize(dimen[0], 2);
                }
            } else {
                if (column != 1) {
                    helper.getMatrix().resize(dimen[0], 1);
                }
            }


        } else {
            boolean showFrequency = getStatsEditor().getSettings().isStatFrequency();
            //two var
            helper = StatFactory.newPairedVarHelper();
            int[] dimen = helper.getShape();
            int column = dimen[1];
            if (showFrequency) {
                // Paired data uses two data columns plus the frequency column. A 10 by 2 helper
                // becomes 10 by 3 when frequency is on, and a 10 by 3 one becomes 10 by 2 when it
                // is off.
                if (column != 3) {
                    helper.getMatrix().resize(dimen[0], 3);
                }
            } else {
                if (column != 2) {
                    helper.getMatrix().resize(dimen[0], 2);
                }
            }
        }

        // The display counts the columns from the session: it follows the preference read here.
        StatSession.frequencyColumn().set(getStatsEditor().getSettings().isStatFrequency());
        // Edit mode was switched on above, so the presenter shows the sized helper as an editable
        // table with the busy flag cleared.
        presenter.updateStatus(helper);
        presenter.setBusy(false);
        setEvalMode(EvalMode.EVAL_RESULT);
    }

    @Override
    public CalcController.InputCallbacks getCallbacks() {
        return getStatsEditor();
    }


    @Override
    public void runRegressionCalc() {
        commitPending();
        // Same success and error handling as runTwoVariableCalc, using the editor's regression
        // evaluation.
        getStatsEditor().evaluateRegression(new BaseTask.ResultListener() {
            @Override
            public void onResult(OutputFormat result) {
                getStatsPresenter().setEditMode(false);
                setEvalMode(EvalMode.EVAL_RESULT);
                getStatsPresenter().setBusy(false);
                getStatsPresenter().showResult(result);
                getStatsPresenter().hideProgress();
            }

            @Override
            public void onError(Exception e) {
                getStatsPresenter().hideProgress();
                getStatsEditor().showError(e);
            }
        }, getSettings());
    }

    @Override
    public MatrixContract.MatrixViewContract getResultCallbacks() {
        return getStatsPresenter();
    }

    @Override
    protected void resetDisplay() {
        if (getStatsPresenter().isEditing()) {
            //while editing, skip the cleanup
            return;
        }
        super.resetDisplay();
    }

    @Override
    public EvaluateConfig getSettings() {
        // The mode is set on each call, so every run method's evaluation uses the mode current
        // when it is started.
        EvaluateConfig config = super.getSettings();
        config.setVariableType(mode);
        return config;
    }

    public StatContracts.RowActionListener getStatsPresenter() {
        // Goes through super rather than the overridden getResultCallbacks, which returns this
        // method's result and would recurse without end. The superclass object must implement
        // RowActionListener or the cast throws.
        return (StatContracts.RowActionListener) super.getResultCallbacks();
    }

    public StatContracts.CellEditListener getStatsEditor() {
        // Same pattern for the editor: super.getCallbacks avoids the override that calls back
        // here, and the object must implement CellEditListener.
        return (StatContracts.CellEditListener) super.getCallbacks();
    }

    @Override
    public boolean handleLongButton(View v) {
        // Returning false leaves the long press unconsumed after the selection is cleared.
        clearSelection();
        return false;
    }

    @Override
    public boolean showStatsMenu(View anchor) {
        // A new builder is created on each call. Any exception while building or showing is
        // printed and swallowed, and false is returned in every case.
        try {
            StatsMenuBuilder builder = new StatsMenuBuilder(this, getStatsEditor());
            builder.show(anchor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public boolean openMenu(View v) {
        return showStatsMenu(v);
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createMenuListener(View anchor) {
        return new StatsMenuListener(this, anchor);
    }

    @Override
    public boolean handleButton(View sender) {
        // This is the same condition under which onDeleteClick deletes a row.
        if (sender.getId() == R.id.btn_delete && getStatsPresenter().isEditing() && hasSelection()) {
            //while editing with a selection, the delete button is not handled here
            return false;
        }
        return super.handleButton(sender);
    }

    @Override
    public RegressionType getRegressionType() {
        return mode;
    }

    @Override
    public void deleteRow() {
        commitPending();
        getStatsPresenter().onNext();
    }

    @Override
    public void insertRow() {
        commitPending();
        getStatsPresenter().onPrevious();
    }

    @Override
    public void runOneVariableCalc() {
        commitPending();
        // Same success and error handling as runTwoVariableCalc, using the one-variable
        // evaluation.
        getStatsEditor().evaluateOneVariable(new BaseTask.ResultListener() {
            @Override
            public void onResult(OutputFormat result) {
                getStatsPresenter().setEditMode(false);
                setEvalMode(EvalMode.EVAL_RESULT);
                getStatsPresenter().setBusy(false);
                getStatsPresenter().showResult(result);
                getStatsPresenter().hideProgress();
            }

            @Override
            public void onError(Exception e) {
                getStatsPresenter().hideProgress();
                getStatsEditor().showError(e);
            }
        }, getSettings());
    }
}
