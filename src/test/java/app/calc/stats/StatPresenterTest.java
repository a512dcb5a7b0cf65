/*
 * Picks statistics mode with linear regression and fills the paired-variable table with two rows.
 * It then sets the premium purchase flag and calls saveRegression. The test polls for the graph
 * activity the save starts and reads back the document it names. The file must hold the fitted
 * line first and a GraphPoint last.
 */
package app.calc.stats;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.core2.format.CellFormat;
import app.formula.matrix.ExpressionMatrix;
import app.graph.FunctionListFragment;
import app.graph.GraphDocumentReader;
import app.graph.function.CartesianFunction;
import app.graph.function.GraphElement;
import app.graph.function.GraphPoint;
import app.stats.regression.RegressionType;
import app.stats.ui.StatsFragment;
import billing.PurchaseState;
import calc.stat.StatFactory;
import com.soltavik.calc.graph.BuildConfig;
import com.soltavik.calc.graph.main.ModeScreen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The regression's graph item (premium) writes Regression.xml, the fitted curve and a point per
 * row, and opens it in the graph screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StatPresenterTest {

    @Test
    public void regressionGraphIsSavedAndOpened() throws Exception {
        ModeScreen screen = new ModeScreen().pickMode("Statistics");
        StatsFragment stats = (StatsFragment) screen.presenter();
        stats.applyMode(RegressionType.LINEAR_REG);
        // The rows (1;3) and (2;5), frequency 1, put in the table as its cells hold them: y = 1+2x.
        ExpressionMatrix table = StatFactory.newPairedVarHelper().getMatrix();
        // Resizes to two rows while keeping the column count of the first row, which the
        // three-value rows below fill as x, y and frequency.
        table.resize(2, table.getRow(0).length);
        String[][] rows = {{"1", "3", "1"}, {"2", "5", "1"}};
        for (int row = 0; row < 2; row++) {
            for (int column = 0; column < table.getRow(row).length; column++) {
                // CellFormat.parse turns each text into the cell form the table stores.
                table.setCell(row, column, CellFormat.parse(rows[row][column]));
            }
        }
        // The graph item is premium, so the purchase flag is set before saveRegression runs.
        PurchaseState.setPurchased(BuildConfig.PREMIUM_PRODUCT_ID, true);
        stats.saveRegression();
        Intent graph = null;
        // Polls for up to 250 × 20 ms = 5 s; on timeout graph stays null and the next line throws,
        // failing the test.
        for (int i = 0; i < 250 && graph == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            graph = Shadows.shadowOf(screen.activity).getNextStartedActivity();
        }
        assertEquals("com.soltavik.calc.graph.graph.GraphActivity", graph.getComponent().getClassName());
        assertEquals("Regression.xml", graph.getStringExtra(FunctionListFragment.KEY_DOCUMENT_FILE));

        List<GraphElement> read = new ArrayList<>();
        new GraphDocumentReader().readFile(read, FunctionListFragment.resolveGraphFile(screen.activity, "Regression.xml"));
        // One fitted curve plus one point per row: 1 + 2 = 3 elements.
        assertEquals(3, read.size());
        // The line through (1;3) and (2;5) has slope 2 and intercept 1, so at x = 3 it gives 1 +
        // 2·3 = 7, checked to within 1e-9.
        assertEquals(7, ((CartesianFunction) read.get(0)).evaluate(3), 1e-9);
        assertEquals(GraphPoint.class, read.get(2).getClass());
    }
}
