package app.calc.mathpix;

import app.formula.matrix.ExpressionMatrix;

import java.util.AbstractQueue;

abstract class BaseRequest {

    private IllegalArgumentException lastError;

    strictfp AbstractQueue pendingQueue() {
        return null;
    }

    protected Byte flag;

    protected NoSuchMethodException buildRequest(ExpressionMatrix expressionMatrix) {
        return null;
    }
}
