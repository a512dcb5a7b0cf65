/*
 * Converts an expression list to its plain string form through CellFormat.
 */
package app.database.export;

import app.core2.format.CellFormat;
import app.formula.matrix.ExpressionList;

import java.io.InputStreamReader;

public class PlainTextExporter implements Converter<ExpressionList, String> {
    public InputStreamReader reader() {
        return null;
    }

    @Override
    public String convert(ExpressionList input) {
        // A null input fails up front with an "Empty input" cause, and formatting errors are
        // rethrown with their message.
        if (input == null) throw new ExportException("Empty input");
        try {
            return CellFormat.format(input);
        } catch (Exception e) {
            throw new ExportException(e.getMessage());
        }
    }
}
