/*
 * Evaluates the token list exactly, once, with Symja through Engine, and picks a FunctionProvider
 * from the shape of that value. It returns a CalculationContext holding the provider, the original
 * tokens, the exact-mode text, the caller's config and the exact value. These are the arguments
 * each task's run expects.
 */
package calc.result;

import app.calc.matrix.MatrixFunctions;
import app.calc.matrix.VectorFunctions;
import app.calc.numeric.NumberTheoryFunctions;
import app.calc.numeric.PolarFunctions;
import app.calc.numeric.RationalFunctions;
import app.calc.numeric.UtilityFunctions;
import app.core2.format.CellFormat;
import app.evaluate.config.CalculateType;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.symbolic.Engine;
import equation.EquationTasks;
import equation.SystemTasks;
import polynomial.PolynomialTasks;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Chooses the tasks of a details list from the exact value of the expression.
 */
public class CalculatorFactory {

    /**
     * The value is worked out exactly, whatever calculate type the config has; the tasks get the
     * config itself. The provider is chosen by the first of: a list of equations (SystemTasks), an
     * equation (EquationTasks), a matrix, a vector, an integer (NumberTheoryFunctions), another
     * real number (RationalFunctions), a complex number (PolarFunctions), a polynomial in its
     * variables (PolynomialTasks; Symja counts Sin(x) and True/False as variables, so only other
     * symbols count here), anything else (UtilityFunctions).
     */
    public CalculationContext createCalculator(ExpressionList expression, EvaluateConfig config) {
        // Only the copy becomes SYMBOLIC. The text and value below come from it, while config
        // itself goes into the context.
        EvaluateConfig exact = config.copy().setCalculateType(CalculateType.SYMBOLIC);
        String input = CellFormat.format(expression, exact);
        IExpr value = Engine.getInstance().evaluate(input);
        FunctionProvider provider;
        // Computed for every value, though only the polynomial test reads it.
        IExpr variables = Engine.getInstance().evaluate(F.Variables(value));
        // Matches a non-empty list in which every item is an equation. An empty list fails here
        // and falls through to the later tests.
        if (value.isList() && value.argSize() > 0 && ((IAST) value).forAll(item -> item.isEqual())) {
            provider = new SystemTasks();
        } else if (value.isEqual()) {
            provider = new EquationTasks();
        } else if (value.isMatrix() != null) {
            provider = new MatrixFunctions();
        } else if (value.isVector() >= 0) {
            provider = new VectorFunctions();
        } else if (value.isInteger()) {
            provider = new NumberTheoryFunctions();
        } else if (value.isNumericFunction(true) && value.isRealResult()) {
            provider = new RationalFunctions();
        } else if (value.isNumericFunction(true)) {
            provider = new PolarFunctions();
        } else if (variables.argSize() > 0 && ((IAST) variables).forAll(item -> item.isSymbol() && !item.isTrue() && !item.isFalse())
                && value.isPolynomial((IAST) variables)) {
            provider = new PolynomialTasks();
        } else {
            provider = new UtilityFunctions();
        }
        return new CalculationContext(provider, expression, input, config, value);
    }

    /**
     * What the tasks run on: the provider, the tokens, their Symja text, the settings and the
     * exact value.
     */
    public static class CalculationContext {

        private final FunctionProvider calculator;

        /**
         * The tokens as given, not the exact-mode text.
         */
        private final ExpressionList session;

        private final String input;

        private final EvaluateConfig options;

        private final IExpr expression;

        CalculationContext(FunctionProvider calculator, ExpressionList session, String input,
                           EvaluateConfig options, IExpr expression) {
            this.calculator = calculator;
            this.session = session;
            this.input = input;
            this.options = options;
            this.expression = expression;
        }

        public FunctionProvider getCalculator() {
            return calculator;
        }

        public ExpressionList getSession() {
            return session;
        }

        public String getInput() {
            return input;
        }

        public EvaluateConfig getOptions() {
            return options;
        }

        public IExpr getExpression() {
            return expression;
        }
    }
}
