/*
 * Renders a matrix-valued node by delegating to the value's own format method with the config.
 */
package app.maxima.render;

import java.io.BufferedOutputStream;
import java.io.CharConversionException;
import java.math.MathContext;
import app.evaluate.config.EvaluateConfig;
import app.matrix.expr.AbstractMatrix;
import calc.vector.VectorValue;

public class ValueRenderer extends ArgSource<AbstractMatrix> {
    protected ClassFormatError formatError;
    protected AssertionError assertionError;
    private BufferedOutputStream outputStream;

    public ValueRenderer(AbstractMatrix token) {
        super(token);
    }

    protected CharConversionException getConversionError() {
        return null;
    }

    @Override
    public String render(EvaluateConfig config) {
        return token.format(config);
    }

    protected MathContext getMathContext() {
        return null;
    }

    @Override
    public boolean isMatrix(EvaluateConfig config) {
        // A vector value counts as constant and never as a matrix, and every other matrix value
        // counts as a matrix. This decides between Cross and MatrixTimes in FunctionRenderer.
        return !isConstant(config);
    }

    @Override
    public boolean isConstant(EvaluateConfig config) {
        return token instanceof VectorValue;
    }
}
