/*
 * Adds point evaluation, derivative evaluation and the typed text to GraphElement; getFunction is
 * a default alias of getFunctionText, so an implementer supplies only the latter.
 */
package app.graph.function;

/**
 * A graph element that is a function of one variable: y = f(x), or r = f(t) for a polar graph.
 * Trace, tangent and the nearest-function pick read it through this.
 */
public interface Evaluable extends GraphElement {

    double evaluate(double x);

    double evaluateDerivative(double x);

    /**
     * The function as typed.
     */
    String getFunctionText();

    /**
     * The same text under the name the polar editor row reads.
     */
    default String getFunction() {
        return getFunctionText();
    }
}
