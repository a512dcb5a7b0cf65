/*
 * Shows an angle split into degrees, minutes and seconds while keeping the input tokens it came
 * from. The display list is built on every call from the three stored numbers, and evaluate and
 * toString both go through it, so format settings never change this output.
 */
package app.calc.output;

import android.content.Context;

import com.soltavik.calc.graph.R;

import java.io.ByteArrayOutputStream;

import app.editor.token.TokenFactory;
import app.editor.token.StringToken;
import app.formula.matrix.ExpressionList;
import app.calc.settings.FormatSettings;
import app.token.number.NumberToken;
import calc.numberformat.NumberFormatter;

/**
 * Result represents numbers using Degrees, Minutes, Seconds (DMS).
 */
public class DmsResult extends BaseResult {

    protected ByteArrayOutputStream outputStream;

    private final ExpressionList base;

    private final long degrees;

    private final long minutes;

    private final double seconds;

    public DmsResult(ExpressionList base, long degrees, long minutes, double seconds) {
        // The base list is copied so that the caller can keep changing its own list.
        this.base = new ExpressionList(base);
        this.degrees = degrees;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    @Override
    public ExpressionList evaluate(FormatSettings settings) {
        // The settings are ignored and the fixed DMS layout is returned.
        return getDisplayComponents();
    }

    protected Byte getByte() {
        return null;
    }

    @Override
    public String getLabel(Context context) {
        // With no Context, the resource key name is returned.
        if (context == null) return "output_format_dms";
        return context.getString(R.string.output_format_dms);
    }

    public IndexOutOfBoundsException getIndexError() {
        return null;
    }

    @Override
    public ExpressionList getComponents() {
        // Returns the stored input tokens, not the DMS breakdown.
        return base;
    }

    @Override
    public ExpressionList getDisplayComponents() {
        //ignore decimal conversion setting
        NumberToken degree = new NumberToken(degrees);
        // Degrees and minutes stay whole NumberTokens, but seconds become text fixed to two
        // decimals, so 12.3456 is shown as 12.35 and no longer acts as a number token.
        NumberToken minute = new NumberToken(minutes);
        StringToken second = new StringToken(NumberFormatter.formatFixed(seconds, 2));

        // The order is value then mark for each unit: degrees, °, minutes, ′, seconds, ″.
        ExpressionList result = new ExpressionList();
        result.add(degree);
        result.add(TokenFactory.createDegreeToken());
        result.add(minute);
        result.add(TokenFactory.createMinuteToken());
        result.add(second);
        result.add(TokenFactory.createSecondToken());

        return result;
    }

    public ByteArrayOutputStream getOutputStream() {
        return null;
    }

    @Override
    public String toString() {
        return getDisplayComponents().toString();
    }
}
