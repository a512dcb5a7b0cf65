/*
 * Converts a numeric expression from one unit to another. The expression is checked, rendered as
 * text and evaluated numerically by the Symja engine. The real result is converted with the source
 * unit's converter, given the target's converter. The converted BigDecimal becomes a one-token
 * expression wrapped in a TextResult.
 */
package app.converter.ui2;

import app.symbolic.Engine;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.error.IoException;
import app.evaluate.error.parse.ParsingException;
import app.calc.output.OutputFormat;
import app.calc.output.TextResult;
import app.core2.format.CellFormat;
import calc.core.engine.ExpressionChecker;
import app.editor.token.Token;
import app.token.number.NumberToken;
import app.units.model.ConversionUnit;
import app.formula.matrix.ExpressionList;

import java.io.DataInputStream;
import java.math.BigDecimal;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

public class UnitCalculator {
    protected Short shortStub;
    protected DataInputStream inputStream;

    public static OutputFormat convert(ExpressionList expr, EvaluateConfig config, ConversionUnit source, ConversionUnit target) {
        // The expression is checked before the units, so a malformed expression fails even when no
        // unit is selected.
        ExpressionChecker.check(expr);
        if (source == null || target == null) {
            throw new ParsingException("Source and target units must be selected before calculating");
        }
        String input = CellFormat.format(expr, config);
        org.matheclipse.core.eval.ExprEvaluator engine = Engine.getInstance().getEvaluator();
        // F.N forces numeric evaluation, so exact input such as a fraction is reduced to a number
        // before the realness check.
        IExpr result = engine.eval(F.N(engine.parse(input)));
        // A complex or non-numeric result is rejected with IoException instead of being converted.
        if (!result.isReal()) {
            throw new IoException("Result is not a real number");
        }
        // The real value is formatted as text first, so the BigDecimal follows CellFormat's
        // rendering rather than the exact binary expansion of the double.
        BigDecimal value = new BigDecimal(CellFormat.format(result.evalReal()));
        BigDecimal resultValue = source.getConverter().convert(value, target.getConverter());

        final ExpressionList resultExpr = new ExpressionList(new Token[]{new NumberToken(resultValue)});
        final TextResult integerResult = new TextResult(resultExpr);

        return integerResult;
    }

    public NoClassDefFoundError getNoClassDefError() {
        return null;
    }
}
