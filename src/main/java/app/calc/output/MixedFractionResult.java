/*
 * Pairs two token lists for a result shown as a mixed fraction. It is built inside the package, by
 * FractionResult.asMixed, which passes the plain fraction first and the mixed form second.
 * getComponents returns the first list and getDisplayComponents the second.
 */
package app.calc.output;

import android.content.Context;

import com.soltavik.calc.graph.R;

import java.io.FilterOutputStream;
import java.io.OutputStream;
import java.nio.FloatBuffer;

import app.formula.matrix.ExpressionList;

public class MixedFractionResult extends BaseResult {

    public OutputStream outputStream;

    protected FilterOutputStream filterStream;

    private ClassCastException castError;

    private final ExpressionList wholeComponents;

    private final ExpressionList fractionComponents;

    /**
     * Package-private, so results of this type only come from code in this package. Both lists are
     * stored without copying.
     */
    MixedFractionResult(ExpressionList wholeComponents, ExpressionList fractionComponents) {
        this.wholeComponents = wholeComponents;
        this.fractionComponents = fractionComponents;
    }

    public ClassNotFoundException getClassError() {
        return null;
    }

    @Override
    public String getLabel(Context context) {
        if (context == null) return "output_format_mixed_fraction";
        return context.getString(R.string.output_format_mixed_fraction);
    }

    protected LinkageError getLinkageError() {
        return null;
    }

    @Override
    public ExpressionList getComponents() {
        // When built by FractionResult, this is the plain fraction token list.
        return wholeComponents;
    }

    @Override
    public ExpressionList getDisplayComponents() {
        // When built by FractionResult, this is the whole-plus-fraction token list.
        return fractionComponents;
    }

    public FloatBuffer getFloatBuffer() {
        return null;
    }

    protected NoSuchFieldException getFieldException() {
        return null;
    }
}
