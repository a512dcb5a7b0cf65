/*
 * Turns a BigFraction into calculator tokens: either one integer token or a fraction structure
 * with two terms.
 */
package app.core2.fraction;

import java.math.BigInteger;

import app.formula.matrix.ExpressionList;
import app.ops.api.OperatorFactory;
import app.token.number.NumberToken;
import editor.math.bracket.BracketFactory;

import org.hipparchus.fraction.BigFraction;

/**
 * Tokens of a rational number.
 */
public class RationalConverter {

    private RationalConverter() {
    }

    /**
     * A whole number gives one number token; any other value a fraction (fraction bracket, the
     * numerator and the denominator each in a term), with a minus in front when it is negative.
     */
    public static ExpressionList toExpressions(BigFraction fraction) {
        ExpressionList result = new ExpressionList();
        // A whole number keeps its sign inside the number token: -3/1 gives the single token -3
        // and no minus operator.
        if (fraction.getDenominator().equals(BigInteger.ONE)) {
            result.add(new NumberToken(fraction.getNumerator()));
            return result;
        }
        // Negative values are negated so both term numbers are positive. For example, -3/4 gives
        // minus, then the fraction with terms 3 and 4.
        if (fraction.signum() < 0) {
            result.add(OperatorFactory.minus());
            fraction = fraction.negate();
        }
        // The token order is fraction open, numerator term, denominator term, fraction close. Each
        // term is wrapped in its own term brackets.
        result.add(BracketFactory.fractionOpen());
        result.add(BracketFactory.termOpen());
        result.add(new NumberToken(fraction.getNumerator()));
        result.add(BracketFactory.termClose());
        result.add(BracketFactory.termOpen());
        result.add(new NumberToken(fraction.getDenominator()));
        result.add(BracketFactory.termClose());
        result.add(BracketFactory.fractionClose());
        return result;
    }
}
