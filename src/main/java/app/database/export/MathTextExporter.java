package app.database.export;

import app.symbolic.Engine;
import app.core2.format.CellFormat;
import app.formula.matrix.ExpressionList;

import java.io.StringWriter;

import org.e.c.e.d_2;
import org.e.c.e.f_2;
import org.e.c.l.y;

public class MathTextExporter implements Converter<ExpressionList, String> {
    @Override
    public String convert(ExpressionList input) {
        try {
            // Formats the list, parses the text with the engine's evaluator and prints the result
            // into a string. Every failure becomes an ExportException.
            String expression = CellFormat.format(input);
            d_2 engine = Engine.getInstance().getEvaluator();
            y originalReadable = engine.b(expression);
            f_2 printer = new f_2(engine.a(), false, true);
            StringWriter sw = new StringWriter();
            printer.a(originalReadable, sw);
            return sw.toString();
        } catch (Exception e) {
            throw new ExportException(e.getMessage());
        }
    }
}
