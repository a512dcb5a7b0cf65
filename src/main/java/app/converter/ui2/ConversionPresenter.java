/*
 * Presenter for the unit converter screen. It evaluates input through UnitCalculator, using the
 * source and target units held by the current engine, and it relays unit changes, the initial
 * value and errors to that engine. The engine is reached through
 * getCommandListener().getPresenter(). evaluateAsync casts it to UnitSelector without checking,
 * while the two setters skip the call when it is not one. Every evaluation runs in decimal mode
 * because getEvalConfig forces it.
 */
package app.converter.ui2;

import android.support.v7.app.AppCompatActivity;

import calc.async.BaseTask;
import app.evaluate.config.CalculateType;
import app.evaluate.config.EvaluateConfig;
import app.calc.output.OutputFormat;
import app.units.model.Category;
import app.units.model.ConversionUnit;
import app.formula.matrix.ExpressionList;
import calc.ui.BasePresenter;
import calc.ui.CalcController;
import app.keyboard.CalcEngine;

import com.soltavik.calc.graph.conversion.ConversionRunner;

import java.io.BufferedWriter;
import java.nio.FloatBuffer;

public class ConversionPresenter extends BasePresenter
        implements CalcController.InputCallbacks {
    private UnsatisfiedLinkError errorStub;
    private Double lastValue;
    private Void voidStub;
    private BufferedWriter writer;

    public ConversionPresenter(AppCompatActivity activity, CalcController.ResultCallbacks resultCallbacks, CalcController.CommandListener commandListener) {
        super(activity, resultCallbacks, commandListener);
    }

    /**
     * Hands the hosting activity, the expression, the category and the source unit to
     * ConversionRunner; UnitConverterFragment.calculate calls this.
     */
    void runConversion(ExpressionList expr, Category category, ConversionUnit sourceUnit) {
        ConversionRunner.run(getActivity(), expr, category, sourceUnit);
    }

    @Override
    public void evaluateAsync(ExpressionList expr, BaseTask.ResultListener listener, EvaluateConfig options) {
        // The units are read when the call is made, so the background evaluation uses that pair
        // even if the selection changes before it runs. The engine must be a UnitSelector.
        final UnitSelector input = (UnitSelector) getCommandListener().getPresenter();
        final ConversionUnit source = input.getSource();
        final ConversionUnit target = input.getTarget();
        evaluateAsync(expr, new BaseTask.Evaluator() {
            @Override
            public OutputFormat evaluate(ExpressionList expr, EvaluateConfig config) {
                return UnitCalculator.convert(expr, config, source, target);
            }
        }, options, listener);
    }

    /**
     * Ignored when the current engine is not a UnitSelector.
     */
    public void setSourceUnit(ConversionUnit unit) {
        CalcEngine input = getCommandListener().getPresenter();
        if (input instanceof UnitSelector) {
            ((UnitSelector) input).setSource(unit);
        }
    }

    /**
     * Ignored when the current engine is not a UnitSelector, matching setSourceUnit.
     */
    public void setTargetUnit(ConversionUnit unit) {
        CalcEngine engine = getCommandListener().getPresenter();
        if (engine instanceof UnitSelector) {
            ((UnitSelector) engine).setTarget(unit);
        }
    }

    @Override
    public EvaluateConfig getEvalConfig() {
        // Starts from the base configuration and changes only the calculation type, to DECIMAL.
        EvaluateConfig config = super.getEvalConfig();
        config.setCalculateType(CalculateType.DECIMAL);
        return config;
    }

    /**
     * The value becomes the input of the engine, which shows it on the display; the keyboard keeps
     * it until its engine is attached.
     */
    public void setInitialValue(ExpressionList value) {
        getCommandListener().setExpression(value);
    }

    /**
     * Hands the exception to the base presenter's onError; UnitConverterFragment calls this when
     * saving a history entry throws.
     */
    public void reportError(Exception e) {
        onError(e);
    }

    private FloatBuffer getFloatBuffer() {
        return null;
    }

    public Number getNumber() {
        return null;
    }

    public IndexOutOfBoundsException getIndexError() {
        return null;
    }
}
