package app.calc.output;

import android.content.Context;

import app.calc.settings.FormatSettings;
import app.editor.token.Token;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.token.number.NumberToken;
import calc.numberformat.NumberFormatter;
import calc.numberformat.NumberStyle;

/**
 * Base of the results. Subclasses supply the components; the other members have defaults: no
 * label, no other forms (every as... method returns null), neither exact nor approximate, and
 * evaluate formats the display components.
 */
public abstract class BaseResult implements OutputFormat {

    /**
     * Copies the list with every number token written in the style of the settings (NORMAL when
     * settings is null); other tokens are kept.
     */
    protected ExpressionList formatComponents(ExpressionList components, FormatSettings settings) {
        NumberStyle style = settings != null ? settings.getDecimalFormatType() : NumberStyle.NORMAL;
        ExpressionList result = new ExpressionList();
        for (Token token : components) {
            if (token instanceof NumberToken) {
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

    @Override
    public OutputFormat asDecimal(EvaluateConfig config) {
        return null;
    }

    @Override
    public OutputFormat asFraction(EvaluateConfig config) {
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
        return null;
    }

    @Override
    public OutputFormat asDms(EvaluateConfig config) {
        return null;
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
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
