/*
 * Receives the outcome of an asynchronous task and forwards it to the keyboard host. On success
 * the result is shown, the display is refreshed and progress is hidden before the host is told of
 * the result. With autoRefresh set, the result is also stored and applied. On failure, progress is
 * hidden and the exception goes to the host's error handler.
 */
package app.graph.menu;

import calc.ui.CalcController.ResultCallbacks;
import app.calc.keyboard.KeyboardHost;
import app.calc.output.OutputFormat;
import calc.async.BaseTask;

public class GraphUpdateListener implements BaseTask.ResultListener {
    public NoSuchFieldError missingFieldError;
    public InterruptedException interruptCause;
    private final boolean autoRefresh;
    private final KeyboardHost graph;
    protected UnsupportedOperationException unsupportedCause;
    private ThreadLocal threadState;

    GraphUpdateListener(KeyboardHost graph, boolean autoRefresh) {
        this.graph = graph;
        this.autoRefresh = autoRefresh;
    }

    private IndexOutOfBoundsException createIndexError() {
        return null;
    }

    protected StringBuilder buildLabel() {
        return null;
    }

    protected Short getShortValue() {
        return null;
    }

    @Override
    public void onResult(OutputFormat result) {
        ResultCallbacks resultView = graph.getResultCallbacks();
        resultView.showResult(result);
        resultView.refreshDisplay();
        resultView.hideProgress();
        graph.onResultComputed(result);
        // autoRefresh is fixed at construction, so a given listener either stores and applies
        // every result or none.
        if (autoRefresh) {
            graph.storeResult(result);
            graph.applyResult(result);
        }
    }

    @Override
    public void onError(Exception error) {
        // Progress is hidden here as on the success path, so the indicator ends in both outcomes.
        graph.getResultCallbacks().hideProgress();
        graph.getErrorHandler().handleError(error);
    }
}
