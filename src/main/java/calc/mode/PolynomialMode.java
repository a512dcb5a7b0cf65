/*
 * Describes a polynomial equation mode by its degree alone, with "=" as the operator.
 * EquationMode.getTitle uses the degree and operator to render titles such as "ax² + bx + c = 0".
 * The key, equality and hash code are all based on the degree.
 */
package calc.mode;

import android.content.Context;

import com.soltavik.calc.graph.R;

public class PolynomialMode extends EquationMode implements EquationEntry {
    private final int degree;
    /**
     * Shadows EquationMode's field of the same name; the two-argument constructor sets this copy
     * and does not call super(categoryResId), so getCategoryResId must be overridden to read it.
     */
    private int categoryResId;
    public Double value;
    private java.lang.ArrayIndexOutOfBoundsException error; public PolynomialMode(int degree) {
        this.degree = degree;
    }

    private CharSequence label;


    public PolynomialMode(int degree, int categoryResId) {
        this.degree = degree;
        this.categoryResId = categoryResId;
    }

    @Override
    public int getCategoryResId() {
        return categoryResId;
    }

    @Override
    public String getKey() {
        // For example, degree 3 gives "SolveEquationMode3"; ModeRegistry.findMode matches on this
        // text.
        return "SolveEquationMode" + getDegree();
    }


    @Override
    public int getDegree() {
        return degree;
    }

    @Override
    public String getOperator() {
        // A fixed "="; EquationMode.getTitle writes it unchanged before the trailing " 0".
        return "=";
    }

    @Override
    public CharSequence getDescription(Context context) {
        return context.getString(R.string.solve_polynomial_degree, getDegree());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof and compares only the degree, so two instances with the same degree are
        // equal even if their categories differ.
        if (!(o instanceof PolynomialMode)) {
            return false;
        }
        PolynomialMode that = (PolynomialMode) o;
        return getDegree() == that.getDegree();

    }

    @Override
    public int hashCode() {
        // The degree is the hash, which agrees with equals.
        return getDegree();
    }
}
