/*
 * Wraps an exact expression in Symja's N head and evaluates it through the shared Engine, which
 * gives its numeric approximation.
 */
package app.symbolic;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

/**
 * The numeric value of an exact expression, as a Num or a ComplexNum when it is a number.
 */
public class SymbolicConverter {
    public static IExpr convert(IExpr expr) {
        return Engine.getInstance().evaluate(F.N(expr));
    }
}
