/*
 * Checks the results text PolynomialTasksTest.results gives for the whole numbers 7 and 1.
 */
package app.calc.numeric;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import polynomial.PolynomialTasksTest;

/** Whole numbers in the detailed results of the photo scan's result screen. */
@RunWith(RobolectricTestRunner.class)
public class NumberTheoryFunctionsTest {

    @Test
    public void aPrimeIsSaidToBePrimeAndOneIsNot() throws Exception {
        String results = PolynomialTasksTest.results("7");
        assertTrue(results, results.contains("|Prime factorization|7 is a prime number|"));
        results = PolynomialTasksTest.results("1");
        // The pipe-delimited match shows that 1 is factored as just 1, with no prime statement,
        // and that the next row gives the Roman numeral I.
        assertTrue(results, results.contains("|Prime factorization|1||Roman numerals|I|"));
    }
}
