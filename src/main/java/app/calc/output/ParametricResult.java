/*
 * Pairs an input token list with a display list that joins two expressions using a "; R=" marker.
 * The display list is put together once in the constructor and is never reformatted with settings.
 */
package app.calc.output;

import java.io.StreamTokenizer;
import java.io.StringReader;

import app.editor.token.StringToken;
import app.formula.matrix.ExpressionList;

/**
 * Result shown as an expression followed by {@code "; R="} and a second expression.
 */
public class ParametricResult extends BaseResult {

    protected StringReader reader;

    protected StreamTokenizer tokenizer;

    public StackOverflowError overflowError;

    private NoSuchFieldException fieldException;

    private final ExpressionList base;

    private final ExpressionList extended;

    public ParametricResult(ExpressionList radius, ExpressionList real,
                            ExpressionList imagPart) {
        // Only the first list, named radius, is copied to serve as the components.
        this.base = new ExpressionList(radius);
        extended = new ExpressionList();
        extended.addAll(real);
        // The separator and the "R=" label are two separate text tokens, so the display for a and
        // b reads a, "; ", "R=", b.
        extended.add(new StringToken("; "));
        extended.add(new StringToken("R="));
        extended.addAll(imagPart);
    }

    @Override
    public ExpressionList getComponents() {
        return base;
    }

    @Override
    public ExpressionList getDisplayComponents() {
        return extended;
    }
}
