/*
 * Adds the polynomial degree and the relation operator to the ModeEntry contract for
 * equation-style modes.
 */
package calc.mode;

public interface EquationEntry extends ModeEntry {


    public int getDegree();
    public String getOperator();
}
