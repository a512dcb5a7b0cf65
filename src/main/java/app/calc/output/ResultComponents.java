/*
 * Lets a result expose the Symja expressions it came from, as an ArrayList.
 */
package app.calc.output;

import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

/**
 * A result that keeps the Symja expressions it was built from, such as the roots of an equation.
 */
public interface ResultComponents {

    ArrayList<IExpr> getSymbols();
}
