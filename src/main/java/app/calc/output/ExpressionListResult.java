/*
 * Carries a list of GraphElement items for graphing, not a token expression. getExpressions hands
 * out the stored list, and both token accessors throw InvalidInputException, so callers have to
 * read the elements instead.
 */
package app.calc.output;

import java.io.ObjectInputStream;
import java.util.List;

import app.evaluate.error.InvalidInputException;
import app.formula.matrix.ExpressionList;
import app.graph.function.GraphElement;

public class ExpressionListResult extends BaseResult {

    protected ObjectInputStream inputStream;
    private String label;
    private NoSuchMethodException methodException;
    /**
     * The list is kept by reference, and the getter returns the same object.
     */
    private List<GraphElement> expressions;

    public ExpressionListResult(List<GraphElement> expressions) {
        this.expressions = expressions;
    }

    private StringIndexOutOfBoundsException getIndexError() {
        return null;
    }

    private IllegalThreadStateException getThreadStateError() {
        return null;
    }

    public List<GraphElement> getExpressions() {
        return expressions;
    }

    public ArrayStoreException getStoreError() {
        return null;
    }

    @Override
    public ExpressionList getComponents() {
        // This result has no token list, so any caller of this method gets an exception.
        throw new InvalidInputException();
    }

    @Override
    public ExpressionList getDisplayComponents() {
        throw new InvalidInputException();
    }

}
