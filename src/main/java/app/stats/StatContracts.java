package app.stats;

import calc.async.BaseTask;
import app.evaluate.config.EvaluateConfig;
import app.matrix.MatrixContract;

import java.io.FileDescriptor;
import java.nio.BufferUnderflowException;
import java.nio.DoubleBuffer;

public class StatContracts {
    public AbstractMethodError errorCode;
    protected FileDescriptor descriptor;
    private DoubleBuffer buffer;
    private IllegalMonitorStateException monitorError;

    public BufferUnderflowException getPlaceholderError() {
        return null;
    }

    /**
     * Row-level actions. StatDisplayFragment implements onPrevious to add empty cells at the
     * selected row and onNext to remove the selected row.
     */
    public interface RowActionListener extends MatrixContract.MatrixViewContract {
        void onPrevious();

        void onNext();
    }

    /**
     * Cell-level edit callbacks. Each one receives a listener for its result and the evaluation
     * config to use.
     */
    public interface CellEditListener extends MatrixContract.MatrixHostEditor {
        void onCellInserted(BaseTask.ResultListener resultListener, EvaluateConfig config);

        void onCellRemoved(BaseTask.ResultListener resultListener, EvaluateConfig config);

        void onCellUpdated(BaseTask.ResultListener resultListener, EvaluateConfig config);

        void onCellCleared(BaseTask.ResultListener resultListener, EvaluateConfig config);
    }
}
