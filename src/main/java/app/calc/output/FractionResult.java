/*
 * Shows an exact rational number as a fraction and, when its magnitude is at least one, as a mixed
 * number. The constructor turns the BigFraction into fraction tokens through RationalConverter and
 * then works out the mixed tokens once. asMixed hands both lists to a MixedFractionResult, and it
 * returns null when there is no whole part.
 */
package app.calc.output;

import android.content.Context;

import com.soltavik.calc.graph.R;

import java.io.PrintStream;
import java.math.BigInteger;

import app.formula.matrix.ExpressionList;
import app.ops.api.OperatorFactory;
import app.token.number.NumberToken;
import app.evaluate.config.EvaluateConfig;
import app.core2.fraction.RationalConverter;
import org.hipparchus.fraction.BigFraction;
import org.matheclipse.core.interfaces.IFraction;

/**
 * Result represents numbers in fraction format.
 */
public final class FractionResult extends BaseResult {

    protected PrintStream printStream;

    /**
     * Mixed style: whole, fraction(numerator and denominator)
     *
     */
    private ExpressionList mixedComponents;

    private final ExpressionList fractionComponents;

    /**
     * The exact value is kept so that asPolar can rebuild an equal result.
     */
    private final BigFraction bigFraction;

    public FractionResult(BigFraction bigFraction) {
        this.fractionComponents = RationalConverter.toExpressions(bigFraction);
        this.bigFraction = bigFraction;
        // This must run after the fields are set, and it leaves mixedComponents null for proper
        // fractions.
        computeMixed(bigFraction);
    }

    public FractionResult(IFraction fraction) {
        // The symja fraction is converted to a Hipparchus BigFraction and goes through the main
        // constructor.
        this(fraction.toBigFraction());
    }

    private void computeMixed(BigFraction fraction) {
        // The sign is removed first so that the truncating BigInteger division works on a positive
        // value. The minus sign is then added back as a leading token.
        boolean isNegative = fraction.compareTo(new BigFraction(new BigInteger("0"))) < 0;
        if (isNegative) {
            fraction = fraction.negate();
        }
        BigInteger p = fraction.getNumerator();
        BigInteger q = fraction.getDenominator();
        // Worked example: -7/3 becomes 7/3, whole = 2, and pp = 7 − 2·3 = 1, so the tokens are
        // minus, 2, 1/3. For 2/3 the whole part is 0, so no mixed form is made.
        BigInteger whole = p.divide(q);
        if (whole.compareTo(new BigInteger("1")) >= 0) {
            // When the division is exact the remainder is 0, so 2/1 gives whole 2 followed by the
            // fraction 0/1.
            BigInteger pp = p.subtract(whole.multiply(q));
            mixedComponents = new ExpressionList();
            if (isNegative) {
                mixedComponents.add(OperatorFactory.minus());
            }
            mixedComponents.add(new NumberToken(whole));
            mixedComponents.addAll(RationalConverter.toExpressions(new BigFraction(pp, q)));
        }
    }

    private IllegalThreadStateException getThreadStateError() {
        return null;
    }

    public Iterable getIterable() {
        return null;
    }

    @Override
    public String getLabel(Context context) {
        if (context == null) return "output_format_fraction";
        return context.getString(R.string.output_format_fraction);
    }

    @Override
    public OutputFormat asFraction(EvaluateConfig config) {
        // A fraction result is already in fraction form, so it returns itself.
        return this;
    }

    @Override
    public ExpressionList getComponents() {
        return fractionComponents;
    }

    @Override
    public OutputFormat asMixed(EvaluateConfig config) {
        // Null means the value is a proper fraction and has no mixed form.
        if (mixedComponents == null) {
            return null;
        } else {
            // The plain fraction tokens go in as the first argument and the mixed tokens as the
            // second. MixedFractionResult returns them from getComponents and getDisplayComponents
            // in that order.
            return new MixedFractionResult(fractionComponents, mixedComponents);
        }
    }

    @Override
    public ExpressionList getDisplayComponents() {
        return fractionComponents;
    }

    @Override
    public OutputFormat asPolar(EvaluateConfig config) {
        // A fresh FractionResult is built from the same exact value.
        return new FractionResult(bigFraction);
    }

    @Override
    public String toString() {
        return "FractionResult{" +
                "fraction=" + fractionComponents +
                ", bigFraction=" + bigFraction +
                ", mixedFraction=" + mixedComponents +
                '}';
    }
}
