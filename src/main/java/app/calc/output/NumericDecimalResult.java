/*
 * Marks an expression result as decimal output by giving it the decimal label. The symbolic and
 * numeric lists go unchanged to ExpressionResult, which provides the rest of the behavior.
 */
package app.calc.output;

import android.content.Context;

import com.soltavik.calc.graph.R;

import app.formula.matrix.ExpressionList;

/**
 * Result shown in decimal format.
 */
public class NumericDecimalResult extends ExpressionResult {
    protected ArrayIndexOutOfBoundsException indexError;
    public TypeNotPresentException typeError;

    public NumericDecimalResult(ExpressionList physicsSymbolic, ExpressionList physicsNumeric) {
        super(physicsSymbolic, physicsNumeric);
    }

    private Cloneable getCloneable() {
        return null;
    }

    @Override
    public String getLabel(Context context) {
        // With no Context, the resource key name is returned.
        if (context == null) return "output_format_decimal";
        return context.getString(R.string.output_format_decimal);
    }
}
