package app.database.export;

import app.symbolic.Engine;
import app.core2.format.CellFormat;
import app.formula.matrix.ExpressionList;

import java.io.StringWriter;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.eval.MathMLUtilities;
import org.matheclipse.core.interfaces.IExpr;

public class MathTextExporter implements Converter<ExpressionList, String> {
    @Override
    public String convert(ExpressionList input) {
        try {
            // Formats the list, parses the text with the engine's evaluator and prints the result
            // into a string. Every failure becomes an ExportException.
            String expression = CellFormat.format(input);
            ExprEvaluator engine = Engine.getInstance().getEvaluator();
            IExpr originalReadable = engine.parse(expression);
            MathMLUtilities printer = new MathMLUtilities(engine.getEvalEngine(), false, true);
            StringWriter sw = new StringWriter();
            printer.toMathML(originalReadable, sw);
            return sw.toString();
        } catch (Exception e) {
            throw new ExportException(e.getMessage());
        }
    }
}
