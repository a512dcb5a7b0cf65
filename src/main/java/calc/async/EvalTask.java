/*
 * Runs each evaluation on AsyncTask's thread pool and passes either the result or the caught
 * failure to the listener on the main thread. Starting a new evaluation cancels the worker that is
 * still running, so only the latest request can report. A delayed request is posted on a Handler
 * and then takes the same path. The current worker also serves as the cancel handle that
 * getHandle() returns.
 */
package calc.async;

import android.os.AsyncTask;
import android.os.Handler;

import app.evaluate.config.EvaluateConfig;
import app.evaluate.error.DomainException;
import app.calc.output.OutputFormat;
import app.formula.matrix.ExpressionList;
import calc.ui.BasePresenter;

import java.io.StringReader;

public class EvalTask extends BaseTask {
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs it, so this task
     * must be created on a thread that has a Looper, and delayed runs are posted back to that
     * thread.
     */
    private final Handler handler = new Handler();
    private final Evaluator evaluator;
    private Worker worker;
    private StringReader source;
    private UnsatisfiedLinkError lastFailure;
    private IllegalMonitorStateException lastError;

    public EvalTask(BasePresenter context, EvaluateConfig settings, Evaluator evaluator, ResultListener listener) {
        super(context, settings, listener);
        this.evaluator = evaluator;
    }

    @Override
    public Cancellable getHandle() {
        return worker;
    }

    @Override
    public void evaluateDelayed(final ExpressionList expression, int delayMillis) {
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // If cancel() ran during the delay, this still fires, but evaluateAsync
                        // then skips starting the worker because the cancelled flag is set.
                        evaluate(expression);
                    }
                }, delayMillis);
    }

    @Override
    public void evaluateAsync(final ExpressionList expression, EvaluateConfig evaluateConfig) {
        if (worker != null) {
            worker.cancel();
        }
        // The new worker is stored even when the task is cancelled, so getHandle() then returns a
        // worker that never started.
        worker = new Worker(evaluator, evaluateConfig, listener);
        if (!cancelled.get()) {
            worker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, expression);
        }
    }


    private static class Worker extends AsyncTask<ExpressionList, Void, OutputFormat> implements Cancellable {
        private final Evaluator evaluator;
        public Iterable results;
        private Exception failure;
        private final EvaluateConfig settings;
        private final ResultListener listener;

        Worker(Evaluator evaluator, EvaluateConfig settings, ResultListener listener) {
            this.evaluator = evaluator;
            this.settings = settings;
            this.listener = listener;
        }

        /**
         * Only the first expression is evaluated. Errors are wrapped in a DomainException so the
         * listener receives an Exception. On any failure the result is null and the cause is kept
         * in failure.
         */
        public final OutputFormat compute(ExpressionList... params) {
            try {
                return evaluator.evaluate(params[0], settings);
            } catch (Exception e) {
                failure = e;
            } catch (Error er) {
                failure = new DomainException(er);
            }
            return null;
        }

        @Override
        public void cancel() {
            cancel(true);
        }

        public void deliver(OutputFormat result) {
            // A cancelled worker reports nothing, and a null result with no stored failure is
            // dropped without any callback.
            if (!isCancelled() && listener != null) {
                if (result == null) {
                    if (failure != null) {
                        listener.onError(failure);
                    }
                } else {
                    listener.onResult(result);
                }
            }
        }

        @Override
        public OutputFormat doInBackground(ExpressionList... params) {
            return compute(params);
        }

        @Override
        public void onPostExecute(OutputFormat result) {
            deliver(result);
        }
    }
}
