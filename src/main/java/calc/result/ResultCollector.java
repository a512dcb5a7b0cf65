/*
 * Adapts ResultSink to a single ResultListener callback, wrapping each result in a CalculateResult
 * with its title.
 */
package calc.result;

import app.calc.output.ExpressionResult;
import app.calc.output.OutputFormat;
import app.calc.settings.SettingsContract;
import calc.core.engine.output.FormulaOutput;

/**
 * Turns each result into a CalculateResult and passes it on.
 */
public class ResultCollector implements ResultSink {

    private final SettingsContract settings;

    private final ResultListener listener;

    public ResultCollector(SettingsContract settings, ResultListener listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void add(String title, ExpressionResult result) {
        // An ExpressionResult is passed on as an OutputFormat, so it gets no input formula.
        addResult(title, result);
    }

    @Override
    public void addResult(String title, OutputFormat result) {
        // Plain results have a null input.
        listener.onResultAdded(new CalculateResult(title, null, result));
    }

    @Override
    public void addFormulaResult(String title, FormulaOutput formula, OutputFormat result) {
        // The formula becomes the row's input, shown above the result.
        listener.onResultAdded(new CalculateResult(title, formula, result));
    }

    public interface ResultListener {
        void onResultAdded(CalculateResult result);
    }
}
