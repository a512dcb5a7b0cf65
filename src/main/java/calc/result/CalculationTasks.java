/*
 * Shared building blocks for details lists. evaluate wraps the tokens in a function call and
 * formats it through Engine, and collectTerms picks out variables. Four task classes report the
 * plain result, alternate symbolic forms, alternate number forms and the result of a named
 * function. Each task writes only to the sink it is given and keeps no state beyond its
 * constructor arguments.
 */
package calc.result;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.calc.output.FormattedResult;
import app.calc.output.OutputFormat;
import app.core.calc.output.ResultLoader;
import app.core2.format.CellFormat;
import app.editor.token.Token;
import app.editor.token.TokenFactory;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.ops.names.NamedFunction;
import app.symbolic.Engine;
import editor.math.bracket.BracketFactory;
import math.expr.symbols.Expression;
import math.expr.symbols.Variables;

import com.soltavik.calc.graph.R;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

/**
 * The tasks that the function providers share, and their helpers.
 */
public class CalculationTasks {

    private CalculationTasks() {
    }

    /**
     * The tokens of function(tokens, extras...) evaluated in the output format of the config.
     */
    public static FormattedResult evaluate(ExpressionList tokens, String text, EvaluateConfig config,
                                           NamedFunction function) {
        // With no extras the call is just function(tokens).
        return evaluate(tokens, text, config, function, new Token[0]);
    }

    public static FormattedResult evaluate(ExpressionList tokens, String text, EvaluateConfig config,
                                           NamedFunction function, Token[] extras) {
        // Example: Divisors with tokens 12 builds Divisors ( 12 ). With one extra token 2 it
        // builds the function, an open parenthesis, 12, the token from createToken(), 2 and a
        // close.
        ExpressionList call = new ExpressionList();
        call.add(function);
        call.add(BracketFactory.parenthesesOpen());
        call.addAll(tokens);
        for (Token extra : extras) {
            call.add(TokenFactory.createToken());
            call.add(extra);
        }
        call.add(BracketFactory.parenthesesClose());
        return Engine.format(call, config);
    }

    /**
     * The variables written in the tokens, each name once, in the order they first appear.
     */
    public static List<Expression> collectTerms(ExpressionList tokens) {
        List<Expression> terms = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        // Only Expression tokens that Variables accepts count, and they are compared by name. For
        // x+y*x the list holds the first x and then y.
        for (Token token : tokens) {
            if (token instanceof Expression && Variables.isVariable((Expression) token)
                    && !names.contains(((Expression) token).getName())) {
                names.add(((Expression) token).getName());
                terms.add((Expression) token);
            }
        }
        return terms;
    }

    /**
     * The result of the expression itself.
     */
    public static class CalculateResultTask implements CalculationTask {

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.result);
        }

        @Override
        public void run(ExpressionList tokens, String text, EvaluateConfig config, IExpr expression,
                        ResultSink sink, Context context) {
            // Evaluates the tokens again with the config, so this row follows the config's
            // calculate type rather than the exact value passed in.
            sink.addResult(getTitle(context), Engine.evaluate(tokens, config));
        }
    }

    /**
     * The simplified, expanded and factored forms of the expression, those that differ from it
     * and from each other.
     */
    public static class AlternateFormsTask implements CalculationTask {

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.alternate_forms);
        }

        @Override
        public void run(ExpressionList tokens, String text, EvaluateConfig config, IExpr expression,
                        ResultSink sink, Context context) {
            List<IExpr> forms = new ArrayList<>();
            // Seeding the list with the original value hides any form equal to it. Each later form
            // is compared with the earlier ones, so an expansion equal to the simplification is
            // shown once.
            forms.add(expression);
            for (IExpr form : new IExpr[]{F.Simplify(expression), F.ExpandAll(expression), F.Factor(expression)}) {
                IExpr value = Engine.getInstance().evaluate(form);
                if (!forms.contains(value)) {
                    forms.add(value);
                    // Every form is added under the same title. CellFormat turns the value into
                    // text before Engine.toOutput formats it with the config.
                    sink.addResult(getTitle(context), Engine.toOutput(CellFormat.format(value), config));
                }
            }
        }
    }

    /**
     * The result in its other number forms (decimal, fraction, mixed fraction, polar, DMS), each
     * titled with the name of its form.
     */
    public static class AlternateNumberFormsTask implements CalculationTask {

        @Override
        public String getTitle(Context context) {
            // A fixed string rather than a resource; the rows themselves carry each form's own
            // label.
            return "AlternateNumberFormsTask";
        }

        @Override
        public void run(ExpressionList tokens, String text, EvaluateConfig config, IExpr expression,
                        ResultSink sink, Context context) {
            OutputFormat result = Engine.evaluate(tokens, config);
            // ResultLoader derives the other number forms from the evaluated result, and each is
            // labelled through the context.
            for (OutputFormat form : new ResultLoader().load(result, config)) {
                sink.addResult(form.getLabel(context), form);
            }
        }
    }

    /**
     * The result of a function of the expression, as Divisors or IntegerDigits(expression, 2).
     */
    public static class ExpressionTask implements CalculationTask {

        /**
         * A string resource id, resolved on each getTitle call.
         */
        private final int title;

        private final NamedFunction function;

        /**
         * Arguments appended after the tokens; empty when the two-argument constructor is used.
         */
        private final Token[] extras;

        public ExpressionTask(int title, NamedFunction function) {
            this(title, function, new Token[0]);
        }

        public ExpressionTask(int title, NamedFunction function, Token[] extras) {
            this.title = title;
            this.function = function;
            this.extras = extras;
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(title);
        }

        @Override
        public void run(ExpressionList tokens, String text, EvaluateConfig config, IExpr expression,
                        ResultSink sink, Context context) {
            // Sent through add, which takes the FormattedResult from evaluate as an
            // ExpressionResult.
            sink.add(getTitle(context), evaluate(tokens, text, config, function, extras));
        }
    }
}
