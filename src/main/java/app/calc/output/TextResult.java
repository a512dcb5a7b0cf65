/*
 * Shows an expression result as plain text. The constructor switches off rationalizing on every
 * number token in the given list. All conversions return null except rectangular, which returns
 * this same object. The label is empty, and toString prints a single token on its own or else the
 * whole list.
 */
package app.calc.output;

import android.content.Context;

import java.io.CharArrayReader;
import java.io.CharArrayWriter;

import app.editor.token.Token;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.token.number.NumberToken;

/**
 * This class represent expression result as text
 */
public class TextResult extends ExpressionResult {
    protected CharArrayWriter charWriter;
    protected CharArrayReader charReader;

    public TextResult(ExpressionList components) {
        super(components);
        // This changes the caller's NumberToken objects in place, so the same tokens used
        // elsewhere stop rationalizing too.
        for (Token token : components) {
            if (token instanceof NumberToken) {
                ((NumberToken) token).setRationalize(false);
            }
        }
    }

    private IllegalMonitorStateException getMonitorError() {
        return null;
    }

    @Override
    public OutputFormat asDecimal(EvaluateConfig config) {
        return null;
    }

    @Override
    public String getLabel(Context context) {
        // Text results show no label, even when a Context is given.
        return "";
    }

    protected StringIndexOutOfBoundsException getIndexError() {
        return null;
    }

    @Override
    public OutputFormat asFraction(EvaluateConfig config) {
        return null;
    }

    public StringBuilder getBuilder() {
        return null;
    }

    @Override
    public OutputFormat asMixed(EvaluateConfig config) {
        return null;
    }

    @Override
    public OutputFormat asPolar(EvaluateConfig config) {
        return null;
    }

    @Override
    public OutputFormat asRectangular(EvaluateConfig config) {
        // Only the rectangular conversion keeps the text result, and it returns the same object.
        return this;
    }

    @Override
    public OutputFormat asDms(EvaluateConfig config) {
        return null;
    }

    @Override
    public boolean isExact() {
        // It reports neither exact nor approximate, and isApproximate below is false too.
        return false;
    }

    @Override
    public boolean isApproximate() {
        return false;
    }

    @Override
    public String toString() {
        // A one-token list prints as that token, without the list's own formatting.
        if (components.size() == 1){
            return components.get(0).toString();
        }
        return components.toString();
    }
}
