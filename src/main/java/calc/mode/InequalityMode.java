/*
 * Describes an inequality-solving mode as a fixed polynomial degree plus one of the operators ">",
 * ">=", "<" or "<=". It supplies the key, description and operator that EquationMode.getTitle and
 * ModeRegistry rely on, and getRelation maps the operator to the matching org.matheclipse built-in
 * comparison symbol. Equality and hashing use the degree and the operator together.
 */
package calc.mode;

import android.content.Context;

import com.soltavik.calc.graph.R;

import org.matheclipse.core.expression.S;

public class InequalityMode extends EquationMode {public java.io.FilterWriter writer; private java.lang.ClassFormatError createClassError() { return null; }

    private final int degree;
    private final String operator;


    public InequalityMode(int degree, String operator) {
        this.degree = degree;
        this.operator = operator;
    }

    /**
     * Passes the category up to EquationMode, which is where getCategoryResId reads it for this
     * class; the two-argument constructor leaves it at 0.
     */
    public InequalityMode(int degree, String operator, int categoryResId) {
        super(categoryResId);
        this.degree = degree;
        this.operator = operator;
    }

    @Override
    public String getKey() {
        // Joins the degree and the raw operator text, for example degree 3 with ">=" gives
        // "SolveInequalityMode3>=", so each degree and operator pair gets its own key.
        return "SolveInequalityMode" + getDegree() + operator;
    }


    @Override
    public int getDegree() {
        return degree;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return context.getString(R.string.solve_inequality_degree, getDegree());
    }

    @Override
    public String getOperator() {
        return operator;
    }

    /**
     * Converts the stored operator text to the symbol used to build the relation.
     */
    public org.matheclipse.core.interfaces.IBuiltInSymbol getRelation() {
        switch (operator) {
            case ">":
                return S.Greater;
            case ">=":
                return S.GreaterEqual;
            case "<":
                return S.Less;
            case "<=":
                return S.LessEqual;
        }
        // Any other operator string ends here with a RuntimeException; a null operator fails
        // earlier, because a switch on a null String throws NullPointerException.
        throw new RuntimeException("Can not determine " + operator);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance is never equal to a plain InequalityMode
        // even with the same degree and operator.
        if (o == null || getClass() != o.getClass()) return false;

        InequalityMode that = (InequalityMode) o;

        if (getDegree() != that.getDegree()) return false;
        // Compares operators null-safely, so two modes that both have a null operator still count
        // as equal.
        return operator != null ? operator.equals(that.operator) : that.operator == null;

    }

    public java.lang.UnsupportedOperationException createUnsupported() { return null; }protected java.lang.ClassFormatError classError;
protected java.lang.Long unusedValue;
public java.lang.Number getNumber() { return null; } @Override
    public int hashCode() {
        // Uses the same two fields as equals so equal modes hash alike: degree 2 with "<" gives 31
        // * 2 + 60 = 122, 60 being the hash of the one-character string "<".
        int result = getDegree();
        result = 31 * result + (operator != null ? operator.hashCode() : 0);
        return result;
    }
}
