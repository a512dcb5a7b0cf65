/*
 * Describes a mode for solving a system of linear equations by its equation count. getDegree is
 * fixed at 1 and the operator at "=". EquationMode.getTitle reads getEquationCount to draw a
 * generic equation such as "aₙx + bₙy = cₙ". The key, description, equality and hash all use the
 * equation count alone.
 */
package calc.mode;

import android.content.Context;

import com.soltavik.calc.graph.R;

public class SystemMode extends EquationMode {protected java.lang.TypeNotPresentException unusedError; protected java.io.FileReader openReader() { return null; } public java.lang.InstantiationError createError() { return null; }

    /**
     * The number of equations, and so the number of unknowns in the generated title;
     * EquationMode.getTitle can render at most 6.
     */
    private final int equationCount;


    public SystemMode(int equationCount) {
        this.equationCount = equationCount;
    }


    public SystemMode(int equationCount, int categoryResId) {
        super(categoryResId);
        this.equationCount = equationCount;
    }

    @Override
    public String getKey() {
        // For example, a count of 3 gives "SolveSystemEquationsMode3".
        return "SolveSystemEquationsMode" + getEquationCount();
    }


    @Override
    public int getDegree() {
        // Always 1, because each equation in the system is linear.
        return 1;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return context.getString(R.string.solve_system_equations, getEquationCount());
    }

    @Override
    public String getOperator() {
        return "=";
    }


    public int getEquationCount() {
        return equationCount;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality ignores the category: two systems with the same equation count are equal.
        if (!(o instanceof SystemMode)) {
            return false;
        }
        SystemMode that = (SystemMode) o;
        return getEquationCount() == that.getEquationCount();

    }

    @Override
    public int hashCode() {
        // The count is the hash, which matches equals.
        int result = getEquationCount();
        return result;
    }
}
