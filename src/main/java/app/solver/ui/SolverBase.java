package app.solver.ui;

import app.calc.CalcController.InputCallbacks;
import app.calc.CalcController.ResultCallbacks;
import calc.mode.InequalityMode;
import app.calc.output.OutputFormat;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMatrix;
import app.matrix.MatrixViewListener;
import app.solver.model.ExpressionSolutions;
import app.solver.model.FourVariableRoot;
import app.solver.model.QuadraticResult;
import app.solver.model.ThreeVariableRoot;
import app.solver.model.TwoVariableRoot;
import calc.async.BaseTask;

import java.io.FileReader;

/**
 * Groups the two callback interfaces that connect the grid view and the solver presenter. Its own
 * members return null.
 */
public class SolverBase {
    public FileReader reader;

    public Double getDoubleValue() {
        return null;
    }

    protected StringBuilder getBuilder() {
        return null;
    }

    protected Short getShortValue() {
        return null;
    }

    /**
     * The view side, implemented by MatrixFragment. setupShortcuts hands over the live input
     * matrix.
     */
    public interface MatrixHost extends ResultCallbacks, MatrixViewListener {
        boolean updateAngleMode();

        void updateOutputType();

        boolean isLastCellSelected();

        ExpressionMatrix setupShortcuts();

        void setMatrixVisible(boolean visible);

        void updateCell(ExpressionList result, OutputFormat format);
    }

    /**
     * The presenter side. Each method runs one computation and reports the outcome to the given
     * callback.
     */
    public interface SolverCallbacks extends InputCallbacks {
        void solveSystem(TaskCallback<QuadraticResult> resultCallback);

        void computeInverse(TaskCallback<ExpressionSolutions> resultCallback);

        void evaluate(InequalityMode mode, BaseTask.ResultListener listener);

        void computeDeterminant(TaskCallback<TwoVariableRoot> resultCallback);

        void computeTranspose(TaskCallback<FourVariableRoot> resultCallback);

        void computeRank(TaskCallback<ThreeVariableRoot> resultCallback);

    }
}
