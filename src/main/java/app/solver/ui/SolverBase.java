/*
 * Groups the two contracts of the solver screen. MatrixHost is the display side: it holds the
 * coefficient grid, shows values and labels, and swaps the grid for the output line.
 * SolverCallbacks is the presenter side: it runs each solve on the grid in the background and
 * reports through a SolverCallback or a result listener. The getters of the outer class itself
 * return null.
 */
package app.solver.ui;

import calc.ui.CalcController.InputCallbacks;
import calc.ui.CalcController.ResultCallbacks;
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
import app.graph.function.GraphElement;
import app.SolverCallback;

import java.io.FileReader;
import java.util.ArrayList;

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

    public interface MatrixHost extends ResultCallbacks, MatrixViewListener {
        /**
         * In MatrixFragment this reports whether the grid is visible, and moves and undo act only
         * when it holds.
         */
        boolean updateAngleMode();

        void updateOutputType();

        boolean isLastCellSelected();

        /**
         * Returns the live grid matrix that the presenter reads as solver input.
         */
        ExpressionMatrix setupShortcuts();

        /**
         * True shows the grid and hides the output line; false does the reverse.
         */
        void setMatrixVisible(boolean visible);

        /**
         * Stores the given input and its formatted value at the selected cell.
         */
        void updateCell(ExpressionList result, OutputFormat format);

        void setEditable(boolean editable);

        /**
         * Ends the busy state of a computation.
         */
        void reset();

        /**
         * The label line above the value, such as x1=.
         */
        void setExpression(ExpressionList expression);

        void setOutput(OutputFormat output);

        /**
         * A message, such as No Solution, in place of the value.
         */
        void setResult(ExpressionList result);
    }

    public interface SolverCallbacks extends InputCallbacks {
        void solveSystem(SolverCallback<QuadraticResult> resultCallback);

        void computeInverse(SolverCallback<ExpressionSolutions> resultCallback);

        /**
         * Unlike the other entries, reports through a BaseTask.ResultListener instead of a
         * SolverCallback.
         */
        void evaluate(InequalityMode mode, BaseTask.ResultListener listener);

        void computeDeterminant(SolverCallback<TwoVariableRoot> resultCallback);

        void computeTranspose(SolverCallback<FourVariableRoot> resultCallback);

        void computeRank(SolverCallback<ThreeVariableRoot> resultCallback);

        /**
         * Saves the functions as the graph document of the given file name.
         */
        void saveGraphXml(ArrayList<GraphElement> functions, String fileName);

    }
}
