/*
 * Presenter for the table screen. onEvaluate reads the current TableInput from the display and
 * hands TableBuilder.buildTable to evaluateAsync along with the listener. The ExpressionList
 * passed is empty, and the evaluator ignores its own arguments, using the input and the
 * presenter's config field instead. The remaining getters return null.
 */
package app.table;

import calc.ui.BasePresenter;
import calc.ui.CalcController;
import app.calc.output.OutputFormat;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.table.model.TableInput;
import calc.async.BaseTask;
import com.soltavik.calc.graph.main.CalculatorActivity;

import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.math.MathContext;

/**
 * table presenter
 */
public class TablePresenter extends BasePresenter implements TableState.TableHandler {
    public RandomAccessFile logFile;
    private OutputStreamWriter writer;

    public TablePresenter(CalculatorActivity engine,
                          TableState.TableContract view, CalcController.CommandListener settings) {
        super(engine, view, settings);
    }

    @Override
    public void onEvaluate(final BaseTask.ResultListener listener) {
        // The cast throws ClassCastException if the display does not implement TableContract.
        final TableInput input = ((TableState.TableContract) getDisplay()).getState();
        evaluateAsync(new ExpressionList(), new BaseTask.Evaluator() {
            @Override
            public OutputFormat evaluate(ExpressionList list, EvaluateConfig config) {
                // The TableResult is returned where an OutputFormat is expected, so the listener
                // receives the whole table as one result.
                return TableBuilder.buildTable(input, TablePresenter.this.config);
            }
        }, config, listener);
    }

    private IncompatibleClassChangeError getError() {
        return null;
    }

    private Comparable getComparable() {
        return null;
    }

    private InputStream getInput() {
        return null;
    }

    public MathContext getMathContext() {
        return null;
    }
}
