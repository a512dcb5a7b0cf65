/*
 * Holds the selected source and target units for the converter screen and feeds them into the
 * compute flow of ComputeListenerBase. Setting either unit recalculates when isReady() is true and
 * clears the result otherwise. The evaluator from createCalculator reads both unit fields when it
 * runs. storeResult saves finished conversions to history along with the category code, both unit
 * codes and the source value. calculate() does not evaluate anything itself; it passes the
 * expression to the presenter's runConversion.
 */
package app.converter.ui2;

import android.support.v7.app.AppCompatActivity;

import calc.async.BaseTask;
import app.evaluate.config.EvaluateConfig;
import app.calc.output.OutputFormat;
import math.expr.symbols.ConstantFactory;
import app.unitconverter.UnitConverterHistoryEntry;
import app.units.model.ConversionUnit;
import app.formula.matrix.ExpressionList;
import app.cache.HistoryEntry;
import app.cache.HistoryList;
import app.graph.menu.ComputeListenerBase;
import calc.mode.ModeEntry;
import calc.mode.ModeRegistry;

import com.soltavik.calc.graph.R;

import java.io.NotActiveException;
import java.nio.MappedByteBuffer;

public class UnitConverterFragment extends ComputeListenerBase<UnitConverterDisplayFragment, ConversionPresenter>
        implements UnitSelector {
    public MappedByteBuffer bufferStub;
    public NotActiveException pendingState;
    private ConversionUnit targetUnit;
    private ConversionUnit sourceUnit;

    @Override
    public void setTarget(ConversionUnit target) {
        this.targetUnit = target;
        if (isReady()) {
            startCalculation(new BaseTask.ResultListener[0]);
        } else {
            clearResult();
        }
    }

    @Override
    public void storeResult(OutputFormat result) {
        if (sourceUnit == null || targetUnit == null) {
            return;
        }
        HistoryList<HistoryEntry> historyList = getHistory();
        if (historyList == null) {
            return;
        }
        ExpressionList text = new ExpressionList(getExpression());
        AppCompatActivity activity = evaluator.getActivity();
        text.add(ConstantFactory.named(sourceUnit.getSymbol(activity) + evaluator.getString(R.string.history_to) + targetUnit.getSymbol(activity)));
        UnitConverterHistoryEntry historyEntry = new UnitConverterHistoryEntry(text, result.getDisplayComponents());
        historyEntry.setCategoryCode(sourceUnit.getCategory().getCode());
        historyEntry.setSourceUnitCode(sourceUnit.getCode());
        historyEntry.setTargetUnitCode(targetUnit.getCode());
        historyEntry.setSourceValue(getExpression());
        try {
            historyList.add(historyEntry);
        } catch (Exception e) {
            getPresenter().reportError(e);
        }
    }

    @Override
    public boolean calculate() {
        ExpressionList expr = getExpression();
        ConversionPresenter presenter = getPresenter();
        if (sourceUnit == null || expr.isEmpty()) {
            return false;
        } else {
            presenter.runConversion(expr, sourceUnit.getCategory(), sourceUnit);
            return true;
        }
    }

    @Override
    protected ModeEntry getMode() {
        return ModeRegistry.unitConverter;
    }

    /**
     * The evaluator reads sourceUnit and targetUnit when evaluate runs, not when it is created, so
     * it uses the units current at that moment. UnitCalculator throws if either is null.
     */
    protected BaseTask.Evaluator createCalculator() {
        return new BaseTask.Evaluator() {
            @Override
            public OutputFormat evaluate(ExpressionList expr, EvaluateConfig config) {
                return UnitCalculator.convert(expr, config, sourceUnit, targetUnit);
            }
        };
    }

    @Override
    public void setSource(ConversionUnit source) {
        this.sourceUnit = source;
        if (isReady()) {
            startCalculation(new BaseTask.ResultListener[0]);
        } else {
            clearResult();
        }
    }

    @Override
    public ConversionUnit getTarget() {
        return targetUnit;
    }

    @Override
    public ConversionUnit getSource() {
        return sourceUnit;
    }
}
