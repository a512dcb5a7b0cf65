/*
 * Holds a matrix result together with the expression tree it came from. Both token lists are built
 * from the same matrix when the object is made, so the input and display views start equal. The
 * tree is kept only for toString.
 */
package app.calc.output;

import java.nio.FloatBuffer;

import app.formula.matrix.ExpressionList;
import app.matrix.expr.AbstractMatrix;
import org.matheclipse.core.interfaces.IAST;

/**
 * Represents the result of matrix operations.
 */
public class MatrixResult extends BaseResult {

    protected FloatBuffer floatBuffer;

    public Double doubleValue;

    private final AbstractMatrix matrix;

    private final ExpressionList inputComponents;

    private final ExpressionList resultComponents;

    private IAST expression;

    public MatrixResult(AbstractMatrix matrix, IAST exprTree) {
        this.matrix = matrix;
        // Two separate lists are built so that the input view and the display view are not the
        // same object.
        this.inputComponents = new ExpressionList(matrix);
        this.resultComponents = new ExpressionList(matrix);
        this.expression = exprTree;
    }

    public AbstractMatrix getMatrix() {
        return matrix;
    }

    @Override
    public ExpressionList getComponents() {
        return inputComponents;
    }

    @Override
    public ExpressionList getDisplayComponents() {
        return resultComponents;
    }

    @Override
    public String toString() {
        return "MatrixResult{" +
                "mMatrix=" + matrix +
                ", mResult=" + resultComponents +
                ", ast=" + expression +
                ", mInput=" + inputComponents +
                '}';
    }
}
