/*
 * Holds stream and buffer fields with private factories, and nests Evaluator, the contract the
 * BASE-N presenter uses to convert and evaluate expressions. Evaluator extends the controller's
 * input callbacks, so the same object also serves MenuLauncher as the host that supplies its
 * context.
 */
package calc.ui.base;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.CharBuffer;

import calc.async.BaseTask;
import calc.core.engine.bitops.NumberBase;
import app.formula.matrix.ExpressionList;
import calc.ui.CalcController;

public class CalcEvaluatorHolder {

    protected DataInputStream dataInput;

    protected InputStream input;

    protected SequenceInputStream sequence;

    private BufferedReader createReader() {
        return null;
    }

    protected ByteArrayOutputStream buffer;

    private DataInputStream createDataInput() {
        return null;
    }

    private CharBuffer createCharBuffer() {
        return null;
    }

    public interface Evaluator extends CalcController.InputCallbacks {

        ExpressionList evaluate(ExpressionList expression, NumberBase mode, NumberBase result);

        /**
         * Implementations report the outcome through onResult or onError on the given listener.
         */
        void evaluateAsync(ExpressionList expression, NumberBase mode, NumberBase result, BaseTask.ResultListener callback);
    }
}
