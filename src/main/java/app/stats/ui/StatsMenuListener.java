/*
 * Turns a clicked statistics menu item into an action by comparing its title text with the labels
 * StatsMenuBuilder produces. A title is checked first against every regression type label, then
 * against resource-backed action titles, and finally against the literal labels of statistic
 * values. Each value label inserts a StatLabels token or named function into the expression. Every
 * path ends by passing the item to the base listener and returning its result.
 */
package app.stats.ui;

import android.view.MenuItem;
import android.view.View;

import app.ops.names.NamedFunction;
import calc.stat.StatLabels;
import app.editor.token.Token;
import app.clipboard2.HtmlUtils;
import app.graph.menu.MenuItemClickListener;
import app.stats.regression.RegressionType;

import com.soltavik.calc.graph.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.FileNotFoundException;

class StatsMenuListener extends MenuItemClickListener {
    protected OutOfMemoryError pendingError;

    public CharArrayReader cachedReader;

    public FileNotFoundException fallbackException;

    private final StatsView view;

    /**
     * The same object goes to the base listener and is kept here typed as StatsView for all
     * statistics actions.
     */
    StatsMenuListener(StatsView statsView, View view) {
        super(statsView, view);
        this.view = statsView;
    }

    private Boolean fetchFlag() {
        return null;
    }

    public ByteArrayInputStream openStream() {
        return null;
    }

    public BufferedOutputStream openOutput() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        //check if user clicks a regression type than change it
        for (RegressionType type : RegressionType.values()) {
            if (HtmlUtils.fromHtml(type.getLabel()).toString().equals(item.getTitle().toString())) {
                view.applyMode(type);
                break;
            }
        }

        String title = item.getTitle().toString();
        if (view.getEditorView().getString(R.string.stat_insert_a_row).equals(title)) {
            view.insertRow();
        } else if (view.getEditorView().getString(R.string.stat_delete_a_row).equals(title)) {
            view.deleteRow();
        } else if (view.getEditorView().getString(R.string.stat_delete_all).equals(title)) {
            view.getDisplay().onEmptyEvent();
        } else if (view.getEditorView().getString(R.string.stat_1_variable_calc).equals(title)) {
            view.runOneVariableCalc();
        } else if (view.getEditorView().getString(R.string.stat_2_variable_calc).equals(title)) {
            view.runTwoVariableCalc();
        } else if (view.getEditorView().getString(R.string.stat_regression_calc).equals(title)) {
            view.runRegressionCalc();
        } else if (title.startsWith(view.getEditorView().getString(R.string.graph_regression))) {
            view.saveRegression();
        }

        Token result;
        String stringResult = item.getTitle().toString();
        // The data entry reapplies the current mode, reopening the editable table, and skips token
        // insertion.
        if (view.getEditorView().getString(R.string.stat_data).equals(stringResult)) {
            view.applyMode(view.getRegressionType());
            return super.onMenuItemClick(item);
        } else if ("\u2211x\u00b2".equals(stringResult)) {
            result = StatLabels.createSumX2();
        } else if ("\u2211x".equals(stringResult)) {
            result = StatLabels.createSumX();
        } else if ("\u2211y\u00b2".equals(stringResult)) {
            result = StatLabels.createSumY2();
        } else if ("\u2211y".equals(stringResult)) {
            result = StatLabels.createSumY();
        } else if ("\u2211xy".equals(stringResult)) {
            result = StatLabels.createSumXY();
        } else if ("\u2211x\u00b3".equals(stringResult)) {
            result = StatLabels.createSumX3();
        } else if ("\u2211x\u00b2y".equals(stringResult)) {
            result = StatLabels.createSumX2Y();
        } else if ("\u2211x\u2074".equals(stringResult)) {
            result = StatLabels.createSumX4();
        } else if ("n (Number of items)".equals(stringResult)) {
            result = StatLabels.createNumberOfItems();
        } else if ("Mean_x (Mean of x)".equals(stringResult)) {
            result = StatLabels.createMeanX();
        } else if ("\u03c3x (Population standard derivation)".equals(stringResult)) {
            result = StatLabels.createPopulationStdX();
        } else if ("sx (Sample standard derivation)".equals(stringResult)) {
            result = StatLabels.createSampleStdX();
        } else if ("Mean_y".equals(stringResult)) {
            result = StatLabels.createMeanY();
        } else if ("\u03c3y (Population standard derivation)".equals(stringResult)) {
            result = StatLabels.createPopulationStdY();
        } else if ("sy (Sample standard derivation)".equals(stringResult)) {
            result = StatLabels.createSampleStdY();
        } else if ("min(x)".equals(stringResult)) {
            result = StatLabels.createMinX();
        } else if ("max(x)".equals(stringResult)) {
            result = StatLabels.createMaxX();
        } else if ("min(y)".equals(stringResult)) {
            result = StatLabels.createMinY();
        } else if ("max(y)".equals(stringResult)) {
            result = StatLabels.createMaxY();
        } else if ("Median".equals(stringResult)) {
            result = StatLabels.createMedian();
        } else if ("Q1".equals(stringResult)) {
            result = StatLabels.createQuantile1();
        } else if ("Q3".equals(stringResult)) {
            result = StatLabels.createQuantile3();
        } else if ("r Correlation".equals(stringResult)) {
            result = StatLabels.createDCorrelation();
        } else if ("A Coefficient".equals(stringResult)) {
            result = StatLabels.createACoefficient();
        } else if ("B Coefficient".equals(stringResult)) {
            result = StatLabels.createBCoefficient();
        } else if ("C Coefficient".equals(stringResult)) {
            result = StatLabels.createCCoefficient();
        } else if ("x\u0302".equals(stringResult)) {
            result = StatLabels.createEstimateX();
        } else if ("y\u0302".equals(stringResult)) {
            result = StatLabels.createEstimateY();
        } else if ("Q".equals(stringResult)) {
            // The distribution letters insert a named function rather than a token and return at
            // once, skipping the token insertion below.
            NamedFunction functions = StatLabels.createCdfNormalQ();
            view.insertFunction(functions);
            return super.onMenuItemClick(item);
        } else if ("P".equals(stringResult)) {
            NamedFunction functions = StatLabels.createCdfNormalP();
            view.insertFunction(functions);
            return super.onMenuItemClick(item);
        } else if ("R".equals(stringResult)) {
            NamedFunction functions = StatLabels.createCdfNormalR();
            view.insertFunction(functions);
            return super.onMenuItemClick(item);
        } else if ("\u21e8t".equals(stringResult)) {
            // The last distribution item is inserted as a token, unlike P, Q and R.
            result = StatLabels.createNormalizeVariate();
        } else {
            // Titles that match no value label insert nothing; this includes the type labels,
            // submenu headers and the action items handled above.
            return super.onMenuItemClick(item);
        }
        // result is assigned on every branch that reaches here, since all other branches return
        // early.
        view.insertTokens(new Token[]{result});
        return super.onMenuItemClick(item);
    }
}
