/*
 * Shows a value in rectangular form as "x=" followed by one expression and "; y=" followed by
 * another. The input tokens are copied when the object is made, and the two part lists are kept as
 * given. evaluate formats each part through BaseResult's formatComponents, and
 * getDisplayComponents calls it with no settings.
 */
package app.calc.output;

import java.io.FilterWriter;
import java.io.ObjectOutputStream;

import app.calc.settings.FormatSettings;
import app.editor.token.StringToken;
import app.formula.matrix.ExpressionList;

public class RectangularResult extends BaseResult { 

    public UnknownError unknownError;

    protected ObjectOutputStream objectStream;

    private UnsupportedOperationException unsupportedError;

    private LinkageError linkageError;

    private final ExpressionList components;

    private final ExpressionList realPart;

    private final ExpressionList imagPart;

    public RectangularResult(ExpressionList components, ExpressionList real, ExpressionList imagPart) {
        // Only the input list is copied; the two part lists are kept by reference.
        this.components = new ExpressionList(components);
        this.realPart = real;
        this.imagPart = imagPart;
    }

    /**
     * Returns the unformatted real-part tokens that were stored.
     */
    public ExpressionList getRealPart() {
        return realPart;
    }

    @Override
    public ExpressionList evaluate(FormatSettings formatSettings) {
        // For parts 3 and 4 the output is the text "x=", then 3, then the text " ; y=", then 4,
        // with each part formatted.
        ExpressionList result = new ExpressionList();
        result.add(new StringToken("x="));
        result.addAll(formatComponents(realPart, formatSettings));
        result.add(new StringToken(" ; y="));
        result.addAll(formatComponents(imagPart, formatSettings));
        return result;
    }

    public ExpressionList getImagPart() {
        return imagPart;
    }

    @Override
    public ExpressionList getComponents() {
        return components;
    }

    @Override
    public ExpressionList getDisplayComponents() {
        // Null settings go on to formatComponents.
        return evaluate(null);
    }

    protected FilterWriter getFilterWriter() {
        return null;
    }

    public AssertionError getAssertionError() {
        return null;
    }
}
