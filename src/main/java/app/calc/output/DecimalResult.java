/*
 * Holds one double and shows it as a decimal number. evaluate formats it with the decimal style
 * from the settings, while getComponents and getDisplayComponents wrap the raw value in a single
 * unformatted NumberToken. The fraction, mixed and polar conversions all return null, and the
 * result always reports itself as approximate.
 */
package app.calc.output;

import android.content.Context;

import com.soltavik.calc.graph.R;

import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.nio.IntBuffer;

import app.calc.settings.FormatSettings;
import app.evaluate.config.CalculateType;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.token.number.NumberToken;
import calc.numberformat.NumberFormatter;
import calc.numberformat.NumberStyle;

/**
 * Result represents a single decimal number.
 */
public class DecimalResult extends BaseResult {

    public IntBuffer intBuffer;

    private IndexOutOfBoundsException indexError;

    private final double value;

    public DecimalResult(double value) {
        this.value = value;
    }

    private LineNumberReader getLineReader() {
        return null;
    }

    @Override
    public ExpressionList getComponents() {
        // A new one-token list is built on every call, so callers may change it freely.
        return new ExpressionList(new NumberToken(value));
    }

    @Override
    public String getLabel(Context context) {
        // The Context must not be null here, because this label has no key-name fallback.
        return context.getString(R.string.output_format_decimal);
    }

    @Override
    public ExpressionList evaluate(FormatSettings settings) {
        // With null settings, the NORMAL style is used and null is still passed on as the settings
        // argument.
        return NumberFormatter.formatWithOptions(new NumberToken(value),
                settings != null ? settings.getDecimalFormatType() : NumberStyle.NORMAL, settings);
    }

    @Override
    public OutputFormat asDecimal(EvaluateConfig config) {
        // The caller's config is set to DECIMAL before BaseResult converts it.
        config.setCalculateType(CalculateType.DECIMAL);
        return super.asDecimal(config);
    }

    protected OutputStreamWriter getStreamWriter() {
        return null;
    }

    @Override
    public OutputFormat asFraction(EvaluateConfig config) {
        // No fraction form is offered, and null is what callers receive.
        return null;
    }

    protected NoSuchFieldError getFieldError() {
        return null;
    }

    @Override
    public OutputFormat asMixed(EvaluateConfig config) {
        return null;
    }

    @Override
    public ExpressionList getDisplayComponents() {
        return new ExpressionList(new NumberToken(value));
    }

    @Override
    public OutputFormat asPolar(EvaluateConfig config) {
        return null;
    }

    @Override
    public boolean isApproximate() {
        // Always true, whatever the value is.
        return true;
    }

}
