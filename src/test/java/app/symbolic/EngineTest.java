/*
 * Feeds token lists built from the editor's factories straight to Engine.evaluate with a symbolic
 * config, then reads the answer back as plain text through CellFormat. The tests cover exact
 * integer results, fractions turned into decimals with asDecimal, and factoring. They also check
 * the app's own exception types for an unclosed bracket and a division by zero, that a copied
 * EvaluateConfig keeps its kept variables to itself, and the range of a random integer call.
 */
package app.symbolic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.calc.output.FractionResult;
import app.calc.output.OutputFormat;
import app.core2.format.CellFormat;
import app.evaluate.config.AngleUnit;
import app.evaluate.config.CalculateType;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.error.DomainException;
import app.evaluate.error.parse.UnbalancedBracketException;
import app.formula.matrix.ExpressionList;
import app.ops.api.OperatorFactory;
import app.ops.names.FunctionFactory;
import app.editor.token.TokenFactory;
import app.token.number.DigitTokens;
import editor.math.bracket.BracketFactory;
import math.expr.symbols.Variables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {

    /**
     * Flattens the output's display components into plain text, so assertions compare strings such
     * as 7 or 1024.
     */
    private static String answer(OutputFormat output) {
        return CellFormat.toPlainString(output.getDisplayComponents());
    }

    private static EvaluateConfig exact() {
        return EvaluateConfig.create().setCalculateType(CalculateType.SYMBOLIC);
    }

    @Test
    public void typedExpressionsComeBackEvaluated() {
        // 1 + 2 × 3 must give 7, so multiplication binds before addition.
        ExpressionList sum = new ExpressionList(DigitTokens.one(), OperatorFactory.plus(), DigitTokens.two(),
                OperatorFactory.multiply(), DigitTokens.three());
        assertEquals("7", answer(Engine.evaluate(sum, exact())));

        // The two digit tokens after the power operator form the exponent 10, giving 2 to the
        // 10th, which is 1024.
        ExpressionList power = new ExpressionList(DigitTokens.two(), OperatorFactory.power(), DigitTokens.one(), DigitTokens.zero());
        assertEquals("1024", answer(Engine.evaluate(power, exact())));

        ExpressionList sine = new ExpressionList(FunctionFactory.sin(), BracketFactory.parenthesesOpen(), DigitTokens.three(), DigitTokens.zero(),
                BracketFactory.parenthesesClose());
        // sin 30 in degrees comes back as an exact fraction, one half, and shows as 0.5 only after
        // asDecimal.
        OutputFormat half = Engine.evaluate(sine, exact().setAngleUnit(AngleUnit.DEGREE));
        assertTrue(half instanceof FractionResult);
        assertEquals("0.5", answer(half.asDecimal(exact())));

        ExpressionList third = new ExpressionList(DigitTokens.one(), OperatorFactory.divide(), DigitTokens.three());
        OutputFormat fraction = Engine.evaluate(third, exact());
        assertTrue(fraction instanceof FractionResult);
        assertTrue(answer(fraction.asDecimal(exact())).startsWith("0.3333"));

        ExpressionList factor = new ExpressionList(FunctionFactory.factor(), BracketFactory.parenthesesOpen(),
                Variables.ofName("x"), OperatorFactory.power(), DigitTokens.two(), OperatorFactory.minus(),
                DigitTokens.one(), BracketFactory.parenthesesClose());
        // The multiplication sign is removed in either spelling, so only the order and signs of
        // the factors are compared.
        assertEquals("(-1+x)(1+x)", answer(Engine.evaluate(factor, exact())).replace("×", "").replace("*", ""));
    }

    @Test
    public void malformedInputFailsWithTheAppsErrors() {
        ExpressionList unclosed = new ExpressionList(BracketFactory.parenthesesOpen(), DigitTokens.one(),
                OperatorFactory.plus(), DigitTokens.two());
        try {
            Engine.evaluate(unclosed, exact());
            // Reached only if evaluation returns normally, which counts as a failure; the same
            // holds for the division by zero below.
            fail();
        } catch (UnbalancedBracketException expected) {
        }
        ExpressionList byZero = new ExpressionList(DigitTokens.one(), OperatorFactory.divide(), DigitTokens.zero());
        try {
            Engine.evaluate(byZero, exact());
            fail();
        } catch (DomainException expected) {
        }
    }

    /** A copy that keeps a variable (as a wrapping evaluator's does) leaves the caller's config alone. */
    @Test
    public void keptVariablesOfACopyStayInTheCopy() {
        EvaluateConfig config = exact();
        EvaluateConfig copy = config.copy().keepVariables("x");
        assertTrue(copy.isVariableKept("x"));
        assertFalse(config.isVariableKept("x"));
    }

    /** RandomInt(0, 1) stays within its bounds. */
    @Test
    public void randomIntStaysWithinItsBounds() {
        ExpressionList call = new ExpressionList(FunctionFactory.randomInt(), BracketFactory.parenthesesOpen(),
                DigitTokens.zero(), TokenFactory.createSeparatorToken(), DigitTokens.one(), BracketFactory.parenthesesClose());
        // Forty draws are checked, and each must read 0 or 1; the test does not require both
        // values to appear.
        for (int i = 0; i < 40; i++) {
            String value = answer(Engine.evaluate(call, exact()));
            assertTrue(value, value.equals("0") || value.equals("1"));
        }
    }
}
