/*
 * Robolectric tests of the equation and system entries in the detailed results, using
 * PolynomialTasksTest.results, which joins every title and value of the result list with |. Each
 * test checks one piece of that string: the solve entry for x^2==4, its absence for x+1==x, and
 * the system entry for two equations.
 */
package equation;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import polynomial.PolynomialTasksTest;

/** Equations and systems in the detailed results of the photo scan's result screen. */
@RunWith(RobolectricTestRunner.class)
public class EquationTasksTest {

    @Test
    public void equationIsSolvedForItsVariable() throws Exception {
        String results = PolynomialTasksTest.results("x^2==4");
        // The string starts with the solve title, so it is the first listed result, with both
        // roots in one value.
        assertTrue(results, results.startsWith("Solve for x|x^2=4|x=-2.0; x=2.0|"));
    }

    @Test
    public void equationWithoutSolutionAddsNoSolveResult() throws Exception {
        String results = PolynomialTasksTest.results("x+1==x");
        // x+1==x reduces to 1==0, which no x satisfies, so there is no solve entry.
        assertTrue(results, !results.contains("Solve for x"));
    }

    @Test
    public void systemIsSolvedForAllItsVariables() throws Exception {
        String results = PolynomialTasksTest.results("{x+y==3,x-y==1}");
        // x+y=3 and x-y=1 add to 2x=4, which gives x=2 and then y=1.
        assertTrue(results, results.contains("|System of 2 equations|x=2,y=1|"));
    }
}
