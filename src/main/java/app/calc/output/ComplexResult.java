/*
 * Wraps a complex number given as real and imaginary doubles so it can be shown in calculator
 * output. The constructors keep an input token list, either the one passed in or one built from
 * the two parts. evaluate formats each part through NumberFormatter and joins them with the
 * imaginary unit, and getDisplayComponents uses that same path with no settings.
 */
package app.calc.output;

import android.content.Context;

import com.soltavik.calc.graph.R;

import java.io.FileWriter;
import java.io.Writer;

import app.calc.settings.FormatSettings;
import app.evaluate.config.CalculateType;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.ops.api.OperatorFactory;
import app.token.number.NumberToken;
import calc.numberformat.NumberFormatter;
import calc.numberformat.NumberStyle;
import math.expr.symbols.ConstantFactory;

/**
 * Result represent a complex number.
 */
public class ComplexResult extends BaseResult {

    public Boolean complexFlag;

    protected NoSuchFieldError fieldError;

    protected FileWriter fileWriter;

    private Short shortValue;

    private final ExpressionList components;

    private final double real;

    private final double imag;

    public ComplexResult(double real, double imag) {
        // Passing null makes the other constructor build the default token list from the two
        // parts.
        this(null, real, imag);
    }

    public ComplexResult(ExpressionList components, double real, double imag) {
        // With no list given, it builds the tokens real + imag × i, so 2 and 5 become 2 + 5 × i.
        if (components == null) {
            components = new ExpressionList();
            components.add(new NumberToken(real));
            components.add(OperatorFactory.plus());
            components.add(new NumberToken(imag));
            components.add(OperatorFactory.multiply());
            components.add(ConstantFactory.imaginary());
        }

        // The list is copied, so later changes to the caller's list do not reach this result.
        this.components = new ExpressionList(components);
        this.real = real;
        this.imag = imag;
    }

    @Override
    public String getLabel(Context context) {
        // With no Context, the resource key name is returned as plain text instead of the
        // localized string.
        if (context == null) return "output_format_numeric_complex";
        return context.getString(R.string.output_format_numeric_complex);
    }

    @Override
    public ExpressionList evaluate(FormatSettings settings) {
        ExpressionList result = new ExpressionList();
        result.addAll(NumberFormatter.formatWithOptions(new NumberToken(real), NumberStyle.NORMAL, settings));
        // A plus sign is added only for a non-negative imaginary part; a negative one adds no
        // operator and relies on the formatted number's own sign. Since -0.0 >= 0.0 is true in
        // Java, negative zero also gets the plus.
        if (imag >= 0.0) {
            result.add(OperatorFactory.plus());
        }
        result.addAll(NumberFormatter.formatWithOptions(new NumberToken(imag), NumberStyle.NORMAL, settings));
        result.add(ConstantFactory.imaginary());
        return result;

    }

    @Override
    public ExpressionList getComponents() {
        return components;
    }

    @Override
    public ExpressionList getDisplayComponents() {
        // Null settings are passed straight to NumberFormatter.
        return evaluate(null);
    }

    @Override
    public OutputFormat asDecimal(EvaluateConfig config) {
        // This changes the caller's config to DECIMAL before BaseResult does the conversion.
        config.setCalculateType(CalculateType.DECIMAL);
        return super.asDecimal(config);
    }

    protected Writer getWriter() {
        return null;
    }
}
