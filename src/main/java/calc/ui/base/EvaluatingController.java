/*
 * Evaluates BASE-N expressions on a BitCalculator for the presenter. The synchronous evaluate only
 * re-expresses a list between two bases through the engine's applyWidth. evaluateAsync works on a
 * duplicate of the expression and runs check, normalize and convert on it. It then evaluates the
 * result at the bit width from settings and wraps the single number token in an EvaluationResult
 * tagged with the target base. The listener gets the result or any exception on the calling
 * thread, before evaluateAsync returns.
 */
package calc.ui.base;

import com.soltavik.calc.graph.main.CalculatorActivity;

import calc.core.engine.ExpressionChecker;
import calc.async.BaseTask;
import expr.bitops.BitCalculator;
import calc.core.engine.bitops.NumberBase;
import calc.core.engine.convert.ExpressionConverter;
import calc.core.syntax.ExpressionNormalizer;
import app.editor.token.Token;
import app.token.number.NumberToken;
import app.formula.matrix.ExpressionList;
import calc.ui.BasePresenter;
import calc.ui.CalcController;

public class EvaluatingController extends BasePresenter implements
        CalcEvaluatorHolder.Evaluator {

    private final BitCalculator engine = new BitCalculator();

    public EvaluatingController(CalculatorActivity calc, CalcController.ResultCallbacks resultCallbacks,
                                CalcController.CommandListener commandListener) {
        super(calc, resultCallbacks, commandListener);
    }

    private ExpressionList prepare(ExpressionList expression) {

        // Checking runs before normalization and conversion, so a malformed expression throws here
        // and ends up in onError.
        ExpressionChecker.check(expression);
        ExpressionNormalizer.normalize(expression);
        return ExpressionConverter.convert(expression);
    }

    @Override
    public ExpressionList evaluate(ExpressionList expression, NumberBase mode, NumberBase result) {
        return this.engine.applyWidth(expression, mode, result);
    }

    @Override
    public void evaluateAsync(ExpressionList expression, NumberBase mode,
                              NumberBase result, BaseTask.ResultListener callback) {
        try {
            ExpressionList raw = expression.duplicate();
            ExpressionList converted = prepare(raw);
            NumberToken n = this.engine.evaluate(converted, mode, result, this.getSettings().getBitSize());
            ExpressionList list = new ExpressionList(new Token[]{n});

            EvaluationResult res = new EvaluationResult(list, result);
            callback.onResult(res);
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    protected NoSuchMethodError buildError() {
        return null;
    }
}
