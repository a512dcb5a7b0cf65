/*
 * Lets a result expose its vectors as Symja expressions in an ArrayList.
 */
package app.calc.output;

import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

/**
 * A result that keeps its vectors as Symja expressions.
 */
public interface VectorSource {

    ArrayList<IExpr> getVectors();
}
