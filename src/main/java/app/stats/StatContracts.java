/*
 * Groups the callback contracts used by the statistics screen. It also has a few fields and a
 * getter that returns null. RowActionListener adds row navigation and a busy switch to the matrix
 * view contract, and StatDisplayFragment implements it. CellEditListener adds four evaluation
 * entry points to the matrix host editor. Each of these reports its outcome through a
 * BaseTask.ResultListener under a given EvaluateConfig, next to error display and saving graph
 * elements.
 */
package app.stats;

import calc.async.BaseTask;
import app.evaluate.config.EvaluateConfig;
import app.graph.function.GraphElement;
import app.matrix.MatrixContract;

import java.io.FileDescriptor;
import java.nio.BufferUnderflowException;
import java.nio.DoubleBuffer;
import java.util.List;

public class StatContracts {
    public AbstractMethodError errorCode;
    protected FileDescriptor descriptor;
    private DoubleBuffer buffer;
    private IllegalMonitorStateException monitorError;

    public BufferUnderflowException getPlaceholderError() {
        return null;
    }

    /**
     * StatDisplayFragment implements onNext by deleting the selected row and onPrevious by
     * inserting an empty row at the selection.
     */
    public interface RowActionListener extends MatrixContract.MatrixViewContract {
        void onPrevious();

        void onNext();

        /**
         * The implementation in StatDisplayFragment shows the progress indicator when busy is true
         * and hides it otherwise.
         */
        void setBusy(boolean busy);
    }

    public interface CellEditListener extends MatrixContract.MatrixHostEditor {
        /**
         * Each evaluation method takes the listener that receives its outcome and the config to
         * evaluate with, so the host decides where the work runs.
         */
        void evaluateAsync(BaseTask.ResultListener resultListener, EvaluateConfig config);

        void evaluateOneVariable(BaseTask.ResultListener resultListener, EvaluateConfig config);

        void evaluateRegression(BaseTask.ResultListener resultListener, EvaluateConfig config);

        void evaluateRegressionFile(BaseTask.ResultListener resultListener, EvaluateConfig config);

        void showError(Exception error);

        /**
         * Saves the graph elements as the graph document of that name.
         */
        void saveAs(List<GraphElement> elements, String name);
    }
}
