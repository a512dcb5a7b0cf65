/*
 * Supplies the tasks for a complex number. They are the plain result, the value shown in polar
 * coordinates, and alternate forms. The polar task formats the input tokens through Engine.format
 * with the output format set to polar coordinates, and files the result under a localized label.
 */
package app.calc.numeric;

import android.content.Context;

import calc.result.CalculationTask;
import calc.result.CalculationTasks.AlternateFormsTask;
import calc.result.CalculationTasks.CalculateResultTask;
import calc.result.FunctionProvider;
import calc.result.ResultSink;
import app.formula.matrix.ExpressionList;
import app.symbolic.Engine;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.config.OutputFormat;
import app.calc.output.FormattedResult;

import com.soltavik.calc.graph.R;

import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.interfaces.IExpr;

/**
 * Function for polar
 */
@SuppressWarnings("unused")
public class PolarFunctions implements FunctionProvider {
    protected StringBuffer unusedBuffer() {
        return null;
    }
    @Override
    public List<CalculationTask> getItems() {
        List<CalculationTask> list = new ArrayList<>();
        list.add(new CalculateResultTask());
        list.add(new PolarCoordinatesItem());
        list.add(new AlternateFormsTask());
        return list;
    }

    /**
     * A non-static inner class, so each instance belongs to the PolarFunctions that created it in
     * getItems.
     */
    private class PolarCoordinatesItem implements CalculationTask {
        private PrintStream unusedPrintStream() {
            return null;
        }
        @Override
        public String getTitle(Context context) {
            // getTitle returns a fixed literal, but run labels its row with the localized polar
            // coordinates string instead of calling getTitle.
            return "CalculatingPolarCoordinateTask";
        }
        public TypeNotPresentException unusedException() {
            return null;
        }
        @Override
        public void run(ExpressionList deftToken, String deftString, EvaluateConfig config,
                        IExpr argument, ResultSink resultHolder, Context context) {
            // The config passed to Engine.format is the value returned by setOutputFormat with
            // POLAR_COORDINATES, and that selects the polar form for this row.
            FormattedResult complexResult = Engine.format(deftToken, config.setOutputFormat(OutputFormat.POLAR_COORDINATES));
            resultHolder.add(context.getString(R.string.polar_coordinates), complexResult);
        }

        protected InputStreamReader unusedReader() {
            return null;
        }
        public InvalidClassException unusedClassError() {
            return null;
        }
    }


    protected FileWriter unusedWriter(){
        return null;
    }
}
