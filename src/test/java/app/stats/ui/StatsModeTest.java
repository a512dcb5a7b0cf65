/*
 * Tests STAT mode through a ModeScreen picked on "Statistics". table picks a type and types the
 * first column, and column fills another column. cells lists each row's cells joined by commas,
 * with ';' after every row; the last row is the empty entry row, and the ",1" on each row is the
 * frequency column. result runs a menu calculation and returns its text. For 1, 2, 3, 4: n=4, mean
 * 2.5, population deviation √1.25 ≈ 1.11803398875, and quartiles 1.5 and 3.5.
 */
package app.stats.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.ModeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * STAT mode from the main screen: the type, the table's rows and the calculations come from the
 * mode's popup menu (hyp key); values are typed into the table's cells with the keys and =.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsModeTest {
    private final ModeScreen screen = new ModeScreen().pickMode("Statistics");

    @Test
    public void oneVariableStatisticsOfTheTypedData() throws Exception {
        // The sum of squares is 1+4+9+16 = 30, and the variance is 30/4 − 2.5² = 1.25.
        screen.table("1-VAR", R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four);
        assertEquals("1,1;2,1;3,1;4,1;,;", screen.cells());
        String result = screen.result("1-variable calc");
        assertTrue(screen.activity.findViewById(R.id.display_output).isShown());
        assertTrue(result, result.contains("{n (Number of items),=,4}"));
        assertTrue(result, result.contains("{(x),=,2.5}"));
        assertTrue(result, result.contains("{σx (Population standard derivation),=,1.11803398875}"));
        assertTrue(result, result.contains("{Q1,=,1.5},{Median,=,2.5},{Q3,=,3.5}"));
        // the rows draw their labels and values
        String shown = screen.shown(R.id.display_output);
        assertTrue(shown, shown.startsWith("x=2.5∑x=10∑x²=30") && shown.endsWith("n (Number of items)=4min(x)=1Q1=1.5Median=2.5Q3=3.5max(x)=4"));
    }

    @Test
    public void linearRegressionOfThePairs() throws Exception {
        // y = 2x exactly, so a=0, b=2 and r=1. ∑xy = 2+8+18 = 28, and the mean of y is 4.
        screen.table("A+BX", R.id.btn_one, R.id.btn_two, R.id.btn_three);
        screen.column(0, 1, R.id.btn_two, R.id.btn_four, R.id.btn_six);
        assertEquals("1,2,1;2,4,1;3,6,1;,,;", screen.cells());
        assertEquals("{{y,=,a+b×x},{a,=,0},{b,=,2},{r,=,1}}", screen.result("Regression calc"));
        String sums = screen.result("2-variable calc");
        assertTrue(sums, sums.contains("{(y),=,4}") && sums.contains("{∑xy,=,28}") && sums.contains("{max(y),=,6}"));
    }

    @Test
    public void rowsAreInsertedAndDeletedAtTheSelectionAndAnEmptyTableIsAnError() throws Exception {
        screen.table("1-VAR", R.id.btn_one, R.id.btn_two, R.id.btn_three);
        // Selecting row 1, which holds 2, makes the delete remove that row. The row inserted next,
        // filled with 5, appears first.
        screen.cell(1, 0).performClick();
        screen.menu("Delete a row");
        assertEquals("1,1;3,1;,;", screen.cells());
        screen.menu("Insert a row").enter(R.id.btn_five);
        assertEquals("5,1;1,1;3,1;,;", screen.cells());
        screen.menu("Delete all");
        assertEquals(",;", screen.cells());
        // The means of no data are 0/0 (StatsEngine); StatPresenter.showError toasts the engine's message.
        screen.menu("1-variable calc");
        // The toast is posted after evaluation, so the test waits for it before reading its text.
        ModeScreen.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Division by zero", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void frequencyColumnFollowsItsPreference() throws Exception {
        // The frequency of 1 is set to 3, so the data are 1, 1, 1, 3 and the mean is 6/4 = 1.5.
        screen.table("1-VAR", R.id.btn_one, R.id.btn_three);
        screen.column(0, 1, R.id.btn_three);
        assertEquals("1,3;3,1;,;", screen.cells());
        assertTrue(screen.result("1-variable calc").contains("{(x),=,1.5}"));
        // Turned off while the table is edited: the column goes at once and entry goes on without it.
        screen.menu("Data");
        // commit writes the change before the looper runs, so the open table drops the column at
        // once. The later mean of 1, 3 and 5 is 3, which shows the old frequency of 3 is no longer
        // used.
        PreferenceManager.getDefaultSharedPreferences(screen.activity).edit()
                .putBoolean(screen.activity.getString(R.string.key_pref_stat_frequency), false).commit();
        ShadowLooper.idleMainLooper();
        assertEquals("1;3;;", screen.cells());
        screen.cell(2, 0).performClick();
        screen.enter(R.id.btn_five);
        assertEquals("1;3;5;;", screen.cells());
        assertTrue(screen.result("1-variable calc").contains("{(x),=,3}"));
    }
}
