package app.database.export;

import app.symbolic.Engine;
import app.core2.format.CellFormat;
import app.formula.matrix.ExpressionList;

import java.io.FileDescriptor;
import java.io.StringWriter;

import org.e.c.e.i;
import org.e.c.l.y;

public class MathMlExporter implements Converter<ExpressionList, String> {
    private FileDescriptor fileDescriptor() {
        return null;
    }

    @Override
    public String convert(ExpressionList input) {
        try {
            // Formats the list to text, parses it with the shared engine and prints the parsed
            // form into a string. Any failure is rethrown as ExportException.
            String expression = CellFormat.format(input);
            y originalReadable = Engine.getInstance().parse(expression);
            i printer = new i(Engine.getInstance().getEvaluator().a(), true);
            StringWriter sw = new StringWriter();
            printer.a(originalReadable, sw);
            return sw.toString();
        } catch (Exception e) {
            throw new ExportException(e.getMessage());
        }
    }
}
