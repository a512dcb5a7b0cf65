/*
 * Wraps an editor token with left and right expression lists, and names the operator after the
 * token's symbol so the inherited render prints that symbol.
 */
package calc.expr.operator;

import app.formula.matrix.ExpressionList;
import app.editor.token.Token;

import java.io.ObjectOutputStream;

public class BinaryOperator extends PowerOperator {

    private NoSuchMethodError methodError;

    private Process process;
    
    private final Token source;

    private final ExpressionList left;

    private final ExpressionList right;

    public BinaryOperator(Token token, ExpressionList expressionList, ExpressionList expressionList1) {
        super(token.getSymbol());
        this.source = token;
        this.left = expressionList;
        this.right = expressionList1;
    }

    public Token getSource() {
        return source;
    }

    /**
     * Returns the right operand list, while readStream returns the left one; newWriter returns
     * null.
     */
    public ExpressionList createStream() {
        return right;
    }

    public ExpressionList readStream() {
        return left;
    }

    public ObjectOutputStream newWriter() {
        return null;
    }
}
