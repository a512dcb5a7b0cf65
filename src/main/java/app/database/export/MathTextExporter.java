/*
 * Converts an expression list to TeX text. The list is formatted as a string, parsed by the shared
 * engine's evaluator and printed as TeX into a string. Any exception becomes an ExportException
 * carrying the original message.
 */
package app.database.export;

import app.symbolic.Engine;
import app.core2.format.CellFormat;
import app.formula.matrix.ExpressionList;

import java.io.StringWriter;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.eval.TeXUtilities;
import org.matheclipse.core.interfaces.IExpr;

public class MathTextExporter implements Converter<ExpressionList, String> {
    @Override
    public String convert(ExpressionList input) {
        try {
            String expression = CellFormat.format(input);
            ExprEvaluator engine = Engine.getInstance().getEvaluator();
            IExpr originalReadable = engine.parse(expression);
            // The printer uses the same eval engine that parsed the expression.
            TeXUtilities printer = new TeXUtilities(engine.getEvalEngine(), true);
            StringWriter sw = new StringWriter();
            printer.toTeX(originalReadable, sw);
            return sw.toString();
        } catch (Exception e) {
            throw new ExportException(e.getMessage());
        }
    }
}
