/*
 * Supplies a list of symja vector expressions for VectorSource users, along with display tokens
 * for them. getComponents gives an empty list, so the display list is the only token view.
 * toString prints a single display token on its own or else the whole list.
 */
package app.calc.output;

import java.util.ArrayList;

import app.formula.matrix.ExpressionList;
import org.matheclipse.core.interfaces.IExpr;

public class VectorResult extends BaseResult implements VectorSource {

    private final ArrayList<IExpr> vectors;

    private final ExpressionList components;

    public VectorResult(ArrayList<IExpr> vectors, ExpressionList components) {
        // Both lists are stored by reference, and the getters return them as they are.
        this.vectors = vectors;
        this.components = components;
    }

    @Override
    public ArrayList<IExpr> getVectors() {
        return vectors;
    }

    @Override
    public ExpressionList getComponents() {
        // A new empty list is built on each call, so this result has no input tokens.
        return new ExpressionList();
    }

    @Override
    public ExpressionList getDisplayComponents() {
        return components;
    }

    @Override
    public String toString() {
        if (components.size() == 1) return components.get(0).toString();
        return components.toString();
    }
}
