/*
 * Shows a value in polar form as radius ∠ angle while keeping the input tokens it came from. The
 * radius and angle lists are copied when the object is made. evaluate formats both through
 * BaseResult's formatComponents and puts the angle operator between them. It brackets the angle
 * when ConvertHelper reports a node precedence no higher than that operator's, and
 * getDisplayComponents is evaluate with no settings.
 */
package app.calc.output;

import android.content.Context;

import com.soltavik.calc.graph.R;

import java.io.CharConversionException;
import java.io.FileWriter;

import app.calc.settings.FormatSettings;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.ops.api.InfixOperator;
import app.ops.api.OperatorFactory;
import editor.math.bracket.BracketFactory;
import app.calc.evaluate.convert.ConvertHelper;

/**
 * This class represent results in polar form (radius and angle).
 */
public class PolarResult extends BaseResult {

    protected FileWriter fileWriter;

    private final ExpressionList input;

    private final ExpressionList radiusComponents;

    private final ExpressionList angleComponents;

    public PolarResult(ExpressionList input,
                       ExpressionList radiusTree,
                       ExpressionList angleTree) {
        // All three lists are copied, so callers cannot change this result through their own
        // lists.
        this.input = new ExpressionList(input);
        this.radiusComponents = new ExpressionList(radiusTree);
        this.angleComponents = new ExpressionList(angleTree);
    }

    private Runtime getRuntime() {
        return null;
    }

    public ExpressionList getRadiusComponents() {
        return radiusComponents;
    }

    @Override
    public ExpressionList evaluate(FormatSettings formatSettings) {
        ExpressionList result = new ExpressionList();
        result.addAll(formatComponents(radiusComponents, formatSettings));
        // The precedence of this operator is the threshold for bracketing below.
        InfixOperator angle = OperatorFactory.angle();
        result.add(angle);
        // If ConvertHelper throws for any reason, the angle is added without brackets instead of
        // the exception reaching the caller.
        try {
            // wrap the angle in parentheses when it binds no tighter than the angle operator
            if (ConvertHelper.convert(angleComponents).nodePrecedence() <= angle.getPrecedence()){
                result.add(BracketFactory.parenthesesOpen());
                result.addAll(formatComponents(angleComponents, formatSettings));
                result.add(BracketFactory.parenthesesClose());
            }else {
                result.addAll(formatComponents(angleComponents, formatSettings));
            }
        }catch (Exception ignored){
            result.addAll(formatComponents(angleComponents, formatSettings));
        }
        return result;
    }

    @Override
    public OutputFormat asDecimal(EvaluateConfig config) {
        // A polar result stays in polar form when asked for decimal, and the config is not
        // touched.
        return this;
    }

    @Override
    public String getLabel(Context context) {
        // With no Context, the resource key name is returned.
        if (context == null) return "output_format_polar";
        return context.getString(R.string.output_format_polar);
    }

    public ExpressionList getAngleComponents() {
        return angleComponents;
    }

    @Override
    public ExpressionList getComponents() {
        // Returns the original input tokens, not the radius or the angle.
        return input;
    }

    @Override
    public ExpressionList getDisplayComponents() {
        // Null settings go through to formatComponents for both parts.
        return evaluate(null);
    }

    public CharConversionException getConversionError() {
        return null;
    }

    protected ThreadDeath getThreadDeath() {
        return null;
    }

    public System getSystem() {
        return null;
    }

    @Override
    public String toString() {
        return "PolarResult{" +
                "radiusResult=" + radiusComponents +
                ", angleResult=" + angleComponents +
                ", input=" + input +
                '}';
    }
}
