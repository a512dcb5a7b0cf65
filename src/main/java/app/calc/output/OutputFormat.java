package app.calc.output;

import android.content.Context;

import java.io.Serializable;

import app.calc.settings.FormatSettings;
import app.formula.matrix.ExpressionList;

/**
 * <p>
 * <p>{@link TextResult} - text output</p>
 * <p><p>
 * <p>{@link NumericDecimalResult} - output result in decimal format</p>
 * <p><p>
 * <p>{@link PreCalculatedResult} - a result already calculated and available in both symbolic and numeric forms.</p>
 * <p>{@link ComplexResult} - a result represent a complex number.</p>
 * <p>{@link RectangularResult} - a result shown in rectangular ({@code x= ; y=}) form</p>
 * <p>{@link VectorResult} - a result that provides vectors</p>
 * <p>{@link MatrixResult} - a result representing a matrix.</p>
 * <p>{@link PolarResult} - represent results in polar form.</p>
 * <p>{@link DmsResult} - result represents numbers using degrees, minutes and seconds.</p>
 * <p>{@link ParametricResult} - a result shown as an expression followed by {@code R=} and a second expression</p>
 * <p>{@link FractionResult} - this class represent a result in fraction format</p>
 * <p>{@link MixedFractionResult} - represent results as mixed fractions ({@code a b/c}).</p>
 * <p>{@link DecimalResult} - result represents a single decimal number.</p>
 */
public interface OutputFormat extends ResultVisitor, Serializable, Cloneable {

    /**
     * Provides the components of the result.
     *
     * @return an {@link ExpressionList} object containing the components of this result.
     */
    ExpressionList getComponents();

    /**
     * Retrieves the label associated with this result.
     *
     * @param context the {@link Context} in which the label is requested
     * @return the label as a String
     */
    String getLabel(Context context);

    /**
     * Evaluate result
     *
     * @param formatSettings number settings
     * @return this result, formatted using the provided number settings
     */
    ExpressionList evaluate(FormatSettings formatSettings);

    /**
     * Provides the components shown as the result.
     *
     * @return an {@link ExpressionList} with the displayed components.
     */
    ExpressionList getDisplayComponents();

    /**
     * Check if the interpretation represented by the object is equal to the given object.
     *
     * @param obj the object to compare with this one
     * @return {@code true} if this object is equal to the {@code obj} object,
     * {@code false} otherwise
     */
    @Override
    boolean equals(Object obj);

    /**
     * Verifies if this result represents an exact value.
     *
     * @return {@code true} for exact result, {@code false} for approximate result
     */
    boolean isExact();

    /**
     * Verifies if this result represents an approximate value.
     *
     * @return {@code true} for approximate result, {@code false} for exact value
     */
    boolean isApproximate();
}
