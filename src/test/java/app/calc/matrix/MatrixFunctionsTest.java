/*
 * Sends the symmetric matrix {{1,2},{2,1}} through PolynomialTasksTest.results and checks the
 * Diagonalization row.
 */
package app.calc.matrix;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import polynomial.PolynomialTasksTest;

/** A matrix in the detailed results of the photo scan's result screen. */
@RunWith(RobolectricTestRunner.class)
public class MatrixFunctionsTest {

    @Test
    public void diagonalizationGivesTheEigenvalueMatrixTheEigenvectorsAndTheirInverse() throws Exception {
        String results = PolynomialTasksTest.results("{{1,2},{2,1}}");
        // The eigenvalues 3 and -1 solve (1-λ)² = 4. The eigenvectors are normalised, so
        // 0.70710678119 ≈ 1/√2, and because that matrix is orthogonal its inverse is its
        // transpose.
        assertTrue(results, results.contains("|Diagonalization|{{{3,0},{0,-1}},"
                + "{{0.70710678119,-0.70710678119},{0.70710678119,0.70710678119}},"
                + "{{0.70710678119,0.70710678119},{-0.70710678119,0.70710678119}}}|"));
    }
}
