package app.stats.ui;

import android.view.View;

import app.matrix.MatrixHost;
import app.stats.regression.RegressionType;
import calc.async.BaseTask;

/**
 * Interface for visualizing a statistical calculation
 *
 */
public interface StatsView extends MatrixHost {

    /**
     * Set the calculation mode
     *
     * @param mode - one of {@link RegressionType}
     */
    void setMode(RegressionType mode);

    /**
     * Calculate paired statistics
     */
    void runTwoVariableCalc();

    /**
     * Switch to the given mode and show its data table for editing
     *
     * @param mode - the new mode
     * @see RegressionType
     */
    void applyMode(RegressionType mode);

    /**
     * Run the regression calculation
     */
    void runRegressionCalc();

    /**
     * Get current calculation mode
     *
     * @return - One of {@link RegressionType}
     */
    RegressionType getRegressionType();

    /**
     * Called from the "delete a row" menu item, and from the delete key while editing with a
     * selection.
     */
    void deleteRow();

    /**
     * Called from the "insert a row" menu item.
     */
    void insertRow();

    /**
     * Calculate one-variable data
     */
    void runOneVariableCalc();

    /**
     * Save the graph of the regression ("Regression.xml")
     */
    boolean saveRegression();

    /**
     * Show the statistics menu under the anchor
     */
    boolean showStatsMenu(View anchor);

    /**
     * The evaluator of the expressions, or null while the table is edited (the presenter's own
     * evaluation then applies)
     */
    BaseTask.Evaluator getEvaluator();
}
