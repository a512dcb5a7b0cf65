/*
 * Drives equation modes through ModeScreen. solve picks a mode from ModeRegistry and types each
 * coefficient: the minus key for a negative, then one digit key per digit, then =. It waits for
 * the input line to change before the next coefficient, and one more = gives the first result.
 * next presses a key and returns "input output" once that pair changes, so repeated = steps
 * through the results. Every solve reassigns screen, so shown and next act on the latest mode.
 */
package app.solve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.ModeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;

import calc.mode.ModeEntry;
import calc.mode.ModeRegistry;

/**
 * Equation modes: each coefficient cell is typed with the digit keys and closed with =, then =
 * solves, and each further = shows the next result (label in the input line, value below).
 */
@RunWith(RobolectricTestRunner.class)
public class SolveModeTest {
    /**
     * Indexed by digit value, so digit - '0' maps '7' to 7 and picks btn_seven.
     */
    private static final int[] DIGITS = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three,
            R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine};
    private ModeScreen screen;

    /** Enters the coefficients in the mode's cells and presses = to solve; returns the first result. */
    private String solve(ModeEntry mode, int... coefficients) throws InterruptedException {
        screen = new ModeScreen().pickMode(mode);
        for (int c : coefficients) {
            if (c < 0) {
                screen.press(R.id.btn_subtract);
            }
            // Math.abs drops the sign already entered by the minus key; −6 becomes subtract, then
            // six.
            for (char digit : String.valueOf(Math.abs(c)).toCharArray()) {
                screen.press(DIGITS[digit - '0']);
            }
            String before = screen.text(R.id.display_input);
            screen.press(R.id.btn_equals);
            ModeScreen.await(() -> !screen.text(R.id.display_input).equals(before));
        }
        return next();
    }

    private String next() throws InterruptedException {
        return next(R.id.btn_equals);
    }

    /** Presses the key and returns the input line and the result line once they change. */
    private String next(int key) throws InterruptedException {
        String before = shown();
        screen.press(key);
        ModeScreen.await(() -> !shown().equals(before));
        return shown();
    }

    private String shown() {
        return screen.text(R.id.display_input) + " " + screen.text(R.id.display_output);
    }

    @Test
    public void cubicGivesItsThreeRootsInTurn() throws Exception {
        // x³−6x²+11x−6 = (x−1)(x−2)(x−3), so = gives the roots 1, 2 and 3 in turn.
        assertEquals("x1= 1", solve(ModeRegistry.polynomialDegree3, 1, -6, 11, -6));
        assertEquals("x2= 2", next());
        assertEquals("x3= 3", next());
    }

    @Test
    public void systemOfTwoGivesXThenY() throws Exception {
        // Coefficients are entered row by row as a, b, c. Here x+y=3 and x−y=1 give x=2, y=1.
        assertEquals("x= 2", solve(ModeRegistry.systemOf2, 1, 1, 3, 1, -1, 1));
        assertEquals("y= 1", next());
    }

    @Test
    public void systemWithoutSolutionOrWithInfinitelyManySaysSo() throws Exception {
        // x+y=1 with x+y=2 has no solution, and x+y=1 with 2x+2y=2 is one line twice. The leading
        // space is the empty input line.
        assertEquals(" No Solution", solve(ModeRegistry.systemOf2, 1, 1, 1, 1, 1, 2));
        assertEquals(" Infinite Solution", solve(ModeRegistry.systemOf2, 1, 1, 1, 2, 2, 2));
    }

    @Test
    public void quadraticInequalityGivesBothIntervalsOrFalse() throws Exception {
        // x²−1>0 holds outside the roots ±1, while x²+1<0 never holds.
        solve(ModeRegistry.greaterThanDegree2, 1, 0, -1);
        assertEquals("x<-1||x>1", screen.text(R.id.display_output));
        solve(ModeRegistry.lessThanDegree2, 1, 0, 1);
        assertEquals("False", screen.text(R.id.display_output));
    }

    @Test
    public void systemOfThreeGivesXYZ() throws Exception {
        // x+y+z=6, 2y+5z=−4 and 2x+5y−z=27 give 5, 3, −2; check: 10+15+2=27.
        assertEquals("x= 5", solve(ModeRegistry.systemOf3, 1, 1, 1, 6, 0, 2, 5, -4, 2, 5, -1, 27));
        assertEquals("y= 3", next());
        assertEquals("z= -2", next());
    }

    @Test
    public void standardToDecimalTogglesAnExactSolution() throws Exception {
        // x+y=3 and x−y=0 give x=3/2. The standard-to-decimal key turns it into 1.5 and back.
        assertEquals("x= 3/2", solve(ModeRegistry.systemOf2, 1, 1, 3, 1, -1, 0));
        assertEquals("x= 1.5", next(R.id.btn_s_to_d));
        assertEquals("x= 3/2", next(R.id.btn_s_to_d));
    }

    @Test
    public void rootKeysSwitchOutputTypeGraphThePolynomialAndClearReturnsToTheGrid() throws Exception {
        // Graphing writes graph/Solve.xml in the files directory, with the polynomial in rising
        // powers, then starts GraphActivity. Clear brings back the coefficient grid, and = shows
        // the first root again.
        solve(ModeRegistry.polynomialDegree3, 1, -6, 11, -6);
        TextView outputType = screen.activity.findViewById(R.id.txt_output_type);
        assertEquals("Symbolic", outputType.getText().toString());
        screen.press(R.id.btn_s_to_d);
        assertEquals("Decimal", outputType.getText().toString());

        screen.press(R.id.btn_graph);
        String xml = new String(Files.readAllBytes(new File(screen.activity.getFilesDir(), "graph/Solve.xml").toPath()));
        assertTrue(xml, xml.contains("function=\"-6+11*x-6*x^2+x^3\""));
        assertTrue(Shadows.shadowOf(screen.activity).getNextStartedActivity().getComponent()
                .getClassName().endsWith(".graph.GraphActivity"));

        screen.press(R.id.btn_clear);
        assertEquals(View.VISIBLE, screen.activity.findViewById(R.id.matrix_display_view).getVisibility());
        assertEquals("x1= 1", next());
    }
}
