/*
 * Supplies the result tasks for a rational number. In order they are the plain result, alternate
 * number forms, alternate forms, a percentage, prime factorization reused from
 * NumberTheoryFunctions, and a continued fraction. The percentage task is defined here. It
 * evaluates the argument to a double and adds a row only when the value lies between 0 and 1.
 */
package app.calc.numeric;

import android.content.Context;

import calc.result.CalculationTask;
import calc.result.CalculationTasks.AlternateFormsTask;
import calc.result.CalculationTasks.AlternateNumberFormsTask;
import calc.result.CalculationTasks.CalculateResultTask;
import calc.result.CalculationTasks.ExpressionTask;
import calc.result.FunctionProvider;
import calc.result.ResultSink;
import app.formula.matrix.ExpressionList;
import app.symbolic.Engine;
import app.evaluate.config.EvaluateConfig;
import calc.numberformat.NumberFormatter;
import app.calc.output.ExpressionResult;
import app.editor.token.StringToken;
import app.token.number.NumberToken;
import app.math.token.operator.ApiOperators;

import com.soltavik.calc.graph.R;

import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.S;
import org.matheclipse.core.interfaces.IExpr;

import static app.ops.names.FunctionFactory.named;

/**
 * Function for rational
 */
@SuppressWarnings("TryWithIdenticalCatches")
public class RationalFunctions implements FunctionProvider {

    protected Comparable fallback;
    private StringBuffer scratchBuffer;
    private IOException unusedIoError;
    private ClassCircularityError unusedLoopError;

    @Override
    public List<CalculationTask> getItems() {
        List<CalculationTask> list = new ArrayList<>();
        list.add(new CalculateResultTask());
        list.add(new AlternateNumberFormsTask());
        list.add(new AlternateFormsTask());
        list.add(new PercentageItem());
        // This is the same factorization task used for integers, including its prime-number
        // message.
        list.add(new NumberTheoryFunctions.PrimeFactorItem());
        list.add(new ExpressionTask(R.string.continued_fraction, named(S.ContinuedFraction.getSymbolName())));
        return list;
    }

    public NoSuchFieldError unusedFieldError2() {
        return null;
    }

    public LineNumberReader unusedReader2() {
        return null;
    }

    /**
     * Show a value between 0 and 1 as a percentage
     */
    private class PercentageItem implements CalculationTask {
        public FileWriter unusedWriter;
        private Class unusedClass;
        public Boolean unusedFlag;
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.percentage);
        }

        @Override
        public void run(ExpressionList deftToken, String deftString, EvaluateConfig config,
                        IExpr argument, ResultSink resultHolder, Context context)   {
            try {
                // evalf reduces the argument to a double, so the percentage comes from a
                // floating-point value and not an exact fraction.
                double numericValue = Engine.getInstance().getEvaluator().evalf(argument);
                // Both bounds are inclusive. NaN fails both comparisons, so it adds no row, and
                // neither does 1.5.
                if (numericValue <= 1 && numericValue >= 0) {
                    // For example, 0.25 gives 25.0.
                    double result = numericValue * 100;
                    // formatFixed receives the value and the argument 2, and the text it returns
                    // goes into the StringToken below.
                    String resultString = NumberFormatter.formatFixed(Double.valueOf(result), 2);
                    ExpressionResult percentFormat = new ExpressionResult(ExpressionList.fromValue((Object) new NumberToken(Double.valueOf(result))),
                            new ExpressionList(new StringToken(resultString), ApiOperators.empty()));
                    resultHolder.add(getTitle(context), percentFormat);
                }
            } catch (Exception e) {
                // Failures in evaluation or formatting are printed and swallowed, so the row is
                // simply left out.
                e.printStackTrace();
            }
        }
    }
}
