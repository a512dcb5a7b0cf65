/*
 * Stand-in for the expression type of the shrunk expression parser f.a.a.a, not the real library.
 * Written from the calls in app.graph.function: an expression gives its value at the variables'
 * current values and its derivative with respect to one variable.
 */
package f.a.a.a;

public abstract class d_2 {

    /** The value, computed with the current values of the variables. */
    public abstract double b();

    /** The derivative with respect to the variable v; other variables count as constants. */
    public abstract d_2 b(r v);
}
