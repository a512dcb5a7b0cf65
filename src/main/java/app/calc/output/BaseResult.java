/*
 * Shared behaviour of calculation results: formatting number tokens for display and converting a
 * result into other forms. evaluate formats the display components with the user's settings. Each
 * as* conversion copies the evaluation config, changes its calculate type or output format, and
 * runs Engine.evaluate again on the stored components. It keeps the outcome only when it has the
 * expected result class. Equality is by exact class alone, so subclasses chain their own field
 * checks onto it.
 */
package app.calc.output;

import android.content.Context;

import app.calc.settings.FormatSettings;
import app.editor.token.Token;
import app.evaluate.config.CalculateType;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.ops.TokenType;
import app.symbolic.Engine;
import app.token.number.NumberToken;
import calc.numberformat.NumberFormatter;
import calc.numberformat.NumberStyle;

/**
 * Base of the results. Subclasses supply the components; the other members have defaults: no
 * label, the other forms evaluated again from the components through the Engine (null where the
 * form does not apply), neither exact nor approximate, and evaluate formats the display
 * components.
 */
public abstract class BaseResult implements OutputFormat {

    /**
     * Copies the list with its number tokens written out: a list that is one number (a value),
     * with or without its minus sign, in the style of the settings, the numbers inside a fraction
     * or an expression, and any number when settings is null, in the NORMAL style; other tokens
     * are kept.
     */
    protected ExpressionList formatComponents(ExpressionList components, FormatSettings settings) {
        // && binds tighter than ||, so the minus test applies only to the two-token case. A lone
        // token such as 5 counts as a value, and so does the pair − 5; a three-token list such as
        // 1 + 2 does not.
        boolean value = components.size() == 1 || components.size() == 2
                && components.get(0).getType() == TokenType.OPERATOR_SUBTRACT;
        // Only a lone value gets the decimal style from the settings. A longer list, or null
        // settings, falls back to NORMAL.
        NumberStyle style = settings != null && value ? settings.getDecimalFormatType() : NumberStyle.NORMAL;
        ExpressionList result = new ExpressionList();
        for (Token token : components) {
            if (token instanceof NumberToken) {
                // A number may expand into several tokens, hence addAll. Tokens that are not
                // numbers are added as the same objects, not copies.
                result.addAll(NumberFormatter.formatWithOptions((NumberToken) token, style, settings));
            } else {
                result.add(token);
            }
        }
        return result;
    }

    @Override
    public ExpressionList evaluate(FormatSettings formatSettings) {
        return formatComponents(getDisplayComponents(), formatSettings);
    }

    @Override
    public String getLabel(Context context) {
        return "";
    }

    /**
     * Evaluates the components again with the config changed as asked: decimal and fraction
     * change the calculate type, polar, rectangular and DMS the output format. The caller's config
     * is left as it is.
     */
    protected OutputFormat evaluateAs(EvaluateConfig config, CalculateType type, app.evaluate.config.OutputFormat format) {
        EvaluateConfig copy = config.copy();
        // A null type or null format leaves that setting as it was copied.
        if (type != null) {
            copy.setCalculateType(type);
        }
        if (format != null) {
            copy.setOutputFormat(format);
        }
        // This evaluates getComponents, not the display list, so a value shown in another notation
        // is converted from its underlying tokens.
        return Engine.evaluate(getComponents(), copy, false);
    }

    @Override
    public OutputFormat asDecimal(EvaluateConfig config) {
        return evaluateAs(config, CalculateType.DECIMAL, null);
    }

    /**
     * Null unless the value is a fraction.
     */
    @Override
    public OutputFormat asFraction(EvaluateConfig config) {
        OutputFormat result = evaluateAs(config, CalculateType.SYMBOLIC, null);
        // Any outcome that is not a FractionResult is returned as null, so callers must check
        // before using it.
        return result instanceof FractionResult ? result : null;
    }

    @Override
    public OutputFormat asMixed(EvaluateConfig config) {
        // The mixed form goes through the fraction: with no fraction there is no mixed form.
        // Otherwise the fraction's own asMixed does the work with the same config.
        OutputFormat fraction = asFraction(config);
        return fraction != null ? fraction.asMixed(config) : null;
    }

    /**
     * Null unless the value is a number.
     */
    @Override
    public OutputFormat asPolar(EvaluateConfig config) {
        OutputFormat result = evaluateAs(config, null, app.evaluate.config.OutputFormat.POLAR_COORDINATES);
        return result instanceof PolarResult ? result : null;
    }

    /**
     * Null unless the value is a number.
     */
    @Override
    public OutputFormat asRectangular(EvaluateConfig config) {
        OutputFormat result = evaluateAs(config, null, app.evaluate.config.OutputFormat.POLAR_TO_RECT);
        return result instanceof RectangularResult ? result : null;
    }

    /**
     * Null unless the value is a real number.
     */
    @Override
    public OutputFormat asDms(EvaluateConfig config) {
        OutputFormat result = evaluateAs(config, null, app.evaluate.config.OutputFormat.DMS);
        return result instanceof DmsResult ? result : null;
    }

    @Override
    public boolean isExact() {
        return false;
    }

    @Override
    public boolean isApproximate() {
        return false;
    }

    /**
     * Results of the same class are equal here; subclasses compare their own fields on top.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass instead of instanceof means a subclass is never equal to its parent,
        // which keeps equals symmetric.
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        // This matches equals: all results of one class share this hash.
        return getClass().hashCode();
    }
}
