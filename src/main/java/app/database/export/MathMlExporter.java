/*
 * Converts an expression list to MathML text. The list is formatted as a string with CellFormat,
 * parsed by the shared symbolic engine, and the parsed expression is printed as MathML into a
 * string. Any exception becomes an ExportException carrying the original message.
 */
package app.database.export;

import app.symbolic.Engine;
import app.core2.format.CellFormat;
import app.formula.matrix.ExpressionList;

import java.io.FileDescriptor;
import java.io.StringWriter;

import org.matheclipse.core.eval.MathMLUtilities;
import org.matheclipse.core.interfaces.IExpr;

public class MathMlExporter implements Converter<ExpressionList, String> {
    private FileDescriptor fileDescriptor() {
        return null;
    }

    @Override
    public String convert(ExpressionList input) {
        try {
            String expression = CellFormat.format(input);
            IExpr originalReadable = Engine.getInstance().parse(expression);
            MathMLUtilities printer = new MathMLUtilities(Engine.getInstance().getEvaluator().getEvalEngine(), false, true);
            StringWriter sw = new StringWriter();
            printer.toMathML(originalReadable, sw);
            return sw.toString();
        } catch (Exception e) {
            throw new ExportException(e.getMessage());
        }
    }
}
