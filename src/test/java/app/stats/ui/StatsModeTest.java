package app.stats.ui;

import static org.junit.Assert.assertEquals;

import app.stats.regression.RegressionType;
import com.soltavik.calc.graph.main.ModeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Statistics, picked in the mode dialog. The type and the calculations come from the mode's popup
 * menu, whose StatsMenuListener calls applyMode and runOneVariableCalc on the presenter; the test
 * calls them the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsModeTest {

    @Test
    public void emptyTableGivesTheEnginesError() throws Exception {
        ModeScreen screen = new ModeScreen().pickMode("Statistics");
        StatsFragment stats = (StatsFragment) screen.presenter();
        stats.applyMode(RegressionType.SINGLE_VAR);
        stats.runOneVariableCalc();
        // An empty table makes the means 0/0 (StatsEngine); StatPresenter.showError toasts it.
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Division by zero", ShadowToast.getTextOfLatestToast());
    }
}
