/*
 * Runs the symbolic engine synchronously on one input and routes the outcome to a BaseTask
 * listener, so callers share the listener interface used for background tasks.
 */
package app.core2.eval;

import app.calc.output.OutputFormat;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.symbolic.Engine;
import calc.async.BaseTask;

/**
 * Evaluates an input at once, on the calling thread, and reports to the listener; the table mode
 * evaluates its f(x) and g(x) entries this way (with x kept as a variable), so no progress is
 * shown for them.
 */
public class Evaluator {

    /**
     * Only static use; no instances.
     */
    private Evaluator() {
    }

    public static void evaluate(ExpressionList list, EvaluateConfig config, BaseTask.ResultListener listener) {
        OutputFormat result;
        try {
            // Any engine exception goes to onError and returns early, so exactly one callback runs
            // per call. onResult sits outside the try, so an exception thrown by the listener is
            // not reported back as an engine error.
            result = Engine.evaluate(list, config);
        } catch (Exception e) {
            listener.onError(e);
            return;
        }
        listener.onResult(result);
    }
}
