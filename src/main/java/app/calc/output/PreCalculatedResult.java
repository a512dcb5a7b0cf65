/*
 * Holds a result that is already computed in both symbolic and numeric token forms, with a flag
 * that picks the active one. evaluate, getComponents and getDisplayComponents all read the list
 * chosen by the flag. asFraction and asRectangular switch forms by building a new instance that
 * shares the same two lists, and other conversions return null.
 */
package app.calc.output;

import android.content.Context;

import com.soltavik.calc.graph.R;

import java.math.MathContext;
import java.nio.BufferOverflowException;

import app.calc.settings.FormatSettings;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;

/**
 * Result of calculations that are already computed, holding both
 * a numeric and a symbolic form.
 */
public class PreCalculatedResult extends BaseResult {
    protected Runnable task;
    public MathContext mathContext;
    private InterruptedException interruptedError;
    private ExpressionList numeric;
    private ExpressionList symbolic;
    /**
     * true selects the symbolic list, and false selects the numeric list.
     */
    private boolean isSymbolic;

    public PreCalculatedResult(ExpressionList symbolic, ExpressionList numeric, boolean isSymbolic) {
        this.numeric = numeric;
        this.symbolic = symbolic;
        this.isSymbolic = isSymbolic;
    }

    private BufferOverflowException getOverflowError() {
        return null;
    }

    @Override
    public ExpressionList evaluate(FormatSettings formatSettings) {
        // Only the active list is formatted, and the other list is ignored.
        return formatComponents(isSymbolic ? symbolic : numeric, formatSettings);
    }

    @Override
    public OutputFormat asDecimal(EvaluateConfig config) {
        return null;
    }

    public CloneNotSupportedException getCloneError() {
        return null;
    }

    @Override
    public String getLabel(Context context) {
        // Without a Context, plain "Symbolic" or "Numeric" is returned instead of a resource key
        // name.
        if (context == null) return isSymbolic ? "Symbolic" : "Numeric";
        // The symbolic form uses the fraction label and the numeric form uses the decimal label.
        return context.getString(isSymbolic ? R.string.output_format_fraction : R.string.output_format_decimal);
    }

    @Override
    public OutputFormat asFraction(EvaluateConfig config) {
        // Both lists are shared with the new instance, not copied, and only the flag changes to
        // symbolic.
        return new PreCalculatedResult(symbolic, numeric, true);
    }

    @Override
    public ExpressionList getComponents() {
        return isSymbolic ? symbolic : numeric;
    }

    @Override
    public OutputFormat asMixed(EvaluateConfig config) {
        return null;
    }

    @Override
    public ExpressionList getDisplayComponents() {
        return isSymbolic ? symbolic : numeric;
    }

    @Override
    public OutputFormat asPolar(EvaluateConfig config) {
        return null;
    }

    @Override
    public OutputFormat asRectangular(EvaluateConfig config) {
        // This gives the numeric view of the same shared lists.
        return new PreCalculatedResult(symbolic, numeric, false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // BaseResult's equality must also hold before the fields are compared.
        if (!super.equals(o)) return false;

        PreCalculatedResult that = (PreCalculatedResult) o;

        // The flag is checked first, so the same lists with different active forms are not equal.
        if (isSymbolic != that.isSymbolic) return false;
        if (!numeric.equals(that.numeric)) return false;
        return symbolic.equals(that.symbolic);

    }

    @Override
    public OutputFormat asDms(EvaluateConfig config) {
        return null;
    }

    @Override
    public boolean isExact() {
        // Always false, together with isApproximate below.
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals in the usual 31-multiplier mix. For example, if
        // both list hashes are 0 and the flag is true, the result is 31·0 + 1 = 1.
        int result = numeric.hashCode();
        result = 31 * result + symbolic.hashCode();
        result = 31 * result + (isSymbolic ? 1 : 0);
        return result;
    }

    @Override
    public boolean isApproximate() {
        return false;
    }

    @Override
    public String toString() {
        return "PreCalculatedResult{" +
                "numeric=" + numeric +
                ", symbolic=" + symbolic +
                ", isSymbolic=" + isSymbolic +
                '}';
    }
}
