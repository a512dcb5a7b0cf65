/*
 * Base for formula evaluators that report to a ResultListener: evaluate() forwards an expression,
 * with the settings given at construction, to the subclass's evaluateAsync. cancel() sets a shared
 * flag and then cancels whatever getHandle() returns. Subclasses read the flag to stop later runs,
 * and nothing in this class clears it, so a cancelled task stays cancelled.
 */
package calc.async;

import app.evaluate.config.EvaluateConfig;
import app.calc.output.OutputFormat;
import app.formula.matrix.ExpressionList;
import calc.ui.BasePresenter;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseTask {
    protected final AtomicBoolean cancelled = new AtomicBoolean(false);
    protected final EvaluateConfig settings;
    protected final BasePresenter context;
    protected final ResultListener listener;

    public interface ResultListener {
        void onResult(OutputFormat result);

        void onError(Exception e);
    }

    public BaseTask(BasePresenter context, EvaluateConfig settings, ResultListener listener) {
        this.context = context;
        this.settings = settings;
        this.listener = listener;
    }

    public abstract Cancellable getHandle();


    public void evaluate(ExpressionList expression) {
        evaluateAsync(expression, settings);
    }

    public abstract void evaluateDelayed(final ExpressionList expression, int delayMillis);

    public abstract void evaluateAsync(final ExpressionList expression, EvaluateConfig evaluateConfig);

    public void cancel() {
        cancelled.set(true);
        // The handle may be null before the first run, so it is checked before it is cancelled.
        if (getHandle() != null) {
            getHandle().cancel();
        }
    }

    public interface Evaluator {
        OutputFormat evaluate(ExpressionList expression, EvaluateConfig evaluateConfig);
    }
}
