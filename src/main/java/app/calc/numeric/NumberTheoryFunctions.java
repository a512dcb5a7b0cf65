/*
 * Builds the result tasks for an integer argument. The plain result comes first, then prime
 * factorization, Roman numerals, divisors, digit count, and digits in base 2 and base 16. The
 * Roman numeral and divisor tasks read the argument as a machine int and produce a row only inside
 * a fixed range. Prime factorization uses the Engine's factorization of the input tokens.
 * PrimeFactorItem is package-visible, so RationalFunctions can add it to its own list.
 */
package app.calc.numeric;

import android.content.Context;

import calc.result.CalculationTask;
import calc.result.CalculationTasks;
import calc.result.CalculationTasks.CalculateResultTask;
import calc.result.CalculationTasks.ExpressionTask;
import calc.result.FunctionProvider;
import calc.result.ResultSink;
import app.formula.matrix.ExpressionList;
import app.symbolic.Engine;
import app.math.engine.RomanNumeral;
import app.evaluate.config.EvaluateConfig;
import app.calc.output.ExpressionResult;
import app.calc.output.FormattedResult;
import app.editor.token.StringToken;
import app.editor.token.Token;
import app.token.number.NumberToken;

import com.soltavik.calc.graph.R;

import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.FilterWriter;
import java.io.InputStreamReader;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.S;
import org.matheclipse.core.interfaces.IExpr;

import static app.ops.names.FunctionFactory.named;

/**
 * Function for numbers
 */
@SuppressWarnings({"unused", "TryWithIdenticalCatches"})
public class NumberTheoryFunctions implements FunctionProvider {
    protected Comparable unusedComparable(){
        return null;
    }
    public CharArrayReader unusedCharReader(){
        return null;
    }

    @Override
    public List<CalculationTask> getItems() {
        List<CalculationTask> list = new ArrayList<>();
        list.add(new CalculateResultTask());
        list.add(new PrimeFactorItem());
        list.add(new RomanNumeralItem());
        list.add(new DivisorsItem());
        list.add(new ExpressionTask(R.string.number_length, named(S.IntegerLength.getSymbolName())));
        // IntegerDigits gets a NumberToken for base 2 as its extra argument. The hexadecimal entry
        // below uses the same function with base 16.
        list.add(new ExpressionTask(R.string.binary, named(S.IntegerDigits.getSymbolName()),
                new NumberToken[]{new NumberToken(Integer.valueOf(2))}));
        list.add(new ExpressionTask(R.string.hexadecimal, named(S.IntegerDigits.getSymbolName()),
                new NumberToken[]{new NumberToken(Integer.valueOf(16))}));
        return list;
    }

    protected FilterWriter unusedFilterWriter(){
        return null;
    }

    /**
     * Display divisors of small non-negative integers
     */
    private static class DivisorsItem implements CalculationTask {
        protected Runnable unusedTask;
        private NumberFormatException unusedNumberError() {
            return null;
        }
        protected CharArrayWriter unusedBuffer(){
            return null;
        }
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.divisors);
        }
        public StringReader unusedSource(){
            return null;
        }
        @Override
        public void run(ExpressionList deftToken, String deftString,
                        EvaluateConfig config, IExpr argument,
                        ResultSink resultHolder, Context context) {
            int max = 9999; //limit 9999
            // toIntDefault returns -1 when the argument cannot be read as an int. Since -1 fails
            // the lower bound, non-integers add nothing.
            int intValue = argument.toIntDefault(-1);
            // For example, 12 passes and its divisors are evaluated, while 10000 or -3 are
            // skipped.
            if (intValue >= 0 && intValue <= max) {
                // The input is evaluated again with Divisors applied, through the shared
                // CalculationTasks helper, rather than computed from intValue.
                FormattedResult divisors = CalculationTasks.evaluate(deftToken, deftString, config, named(S.Divisors.getSymbolName()));
                resultHolder.add(getTitle(context), divisors);
            }
        }

        public ClassFormatError unusedFormatError() {
            return null;
        }
    }

    /**
     * Display roman number
     */
    private static class RomanNumeralItem implements CalculationTask {
        private SequenceInputStream unusedStream(){
            return null;
        }
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.roman_numerals);
        }

        public DoubleBuffer unusedDoubleBuffer(){
            return null;
        }
        /**
         * Run the task with answer, and result output to result holder
         *
         * @param deftToken result expression
         * @param deftString result string
         * @param resultHolder store output value by calling {@link ResultSink#add(String, FormattedResult)}
         */
        @Override
        public void run(ExpressionList deftToken, String deftString, EvaluateConfig config,
                        IExpr argument, ResultSink resultHolder, Context context) {
            // -1 is the fallback for a value that is not an int, and the range check below rejects
            // it.
            int intValue = argument.toIntDefault(-1);
            // Only 1 to 3999 are converted. Zero, negatives and 4000 or more add no row.
            if (intValue > 0 && intValue < 4000) {
                String output = new RomanNumeral(intValue).toString();
                // The result pairs a NumberToken holding the integer with a StringToken holding
                // the numeral text, and both are built from intValue rather than deftToken.
                ExpressionResult numberFormat = new ExpressionResult(ExpressionList.fromValue((Object) new NumberToken(Integer.valueOf(intValue))),
                        ExpressionList.fromValue((Object) new StringToken(output)));
                resultHolder.add(getTitle(context), numberFormat);
            }
        }
    }

    /**
     * This is the task to calculate prime factorization and display it in result view
     */
    @SuppressWarnings("CanBeFinal")
    static class PrimeFactorItem implements CalculationTask {
        public InputStreamReader unusedReader;
        private Exception unusedError;
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.prime_factor);
        }

        @Override
        public void run(ExpressionList deftToken, String deftString, EvaluateConfig config,
                        IExpr argument, ResultSink resultHolder, Context context) {
            // When the factorization is a single number token and the value is not 1, the text
            // "<symbol> is a prime number" is shown beside it. For example, 7 shows "7 is a prime
            // number". Any other result is shown as returned.
            ExpressionList results = Engine.factorize(deftToken, config);
            ExpressionResult outputFormat;
            // toIntDefault(0) makes any non-int argument compare unequal to 1, so only an argument
            // equal to 1 is kept out of the prime message. The size check comes first, so get(0)
            // is never reached on an empty list.
            if (results.size() == 1 && results.get(0) instanceof NumberToken
                    && argument.toIntDefault(0) != 1) {
                NumberToken first = (NumberToken) results.get(0);
                outputFormat = new ExpressionResult(results,
                        new ExpressionList(new Token[]{new StringToken(first.getSymbol() + " is a prime number")}));
                resultHolder.add(getTitle(context), outputFormat);
            } else {
                outputFormat = new ExpressionResult(results);
                resultHolder.add(getTitle(context), outputFormat);
            }
        }

    }
}
