/*
 * Derives every measuring size from the text size of one TextPaint, so a single setTextSize call
 * scales padding, line width and axis height together. Each script level gets its own derived
 * layout with a copied, smaller paint, while the symbol settings are shared.
 */
package app.layout.render;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * How a formula is measured and drawn: the text paint, the sizes derived from its text size, and
 * the symbol settings. Superscripts, indexes and bounds use a derived layout with smaller text.
 */
public class FormulaLayout {
    public enum LayoutParam {
        TEXT_SIZE,
        /**
         * Space added on each side of a symbol whose box is refitted.
         */
        HOR_SYMBOL_PADDING,
        /**
         * Thickness of drawn lines (fraction bars, radicals, brackets); padding offsets count in
         * this unit.
         */
        LINE_WIDTH,
        /**
         * Height of the middle of operators and fraction bars above the baseline.
         */
        AXIS_HEIGHT,
        /**
         * Text size factor of superscripts, indexes and bounds.
         */
        SCRIPT_SCALE
    }

    private final TextPaint paint;
    private final Paint linePaint;
    private final DelimiterConfig symbolSettings;

    public FormulaLayout(TextPaint paint, DelimiterConfig symbolSettings) {
        this.paint = paint;
        this.symbolSettings = symbolSettings;
        // Each layout owns one line paint, and getLinePaint updates it on every call.
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * The sizes are recomputed from the current text size on each call. For example, at 36 the
     * padding is 3, the line width 2 and the axis height 9. At 12 the line width would be 0.67, so
     * it is raised to the minimum of 1.
     */
    public float getParam(LayoutParam param) {
        float textSize = paint.getTextSize();
        switch (param) {
            case HOR_SYMBOL_PADDING:
                return textSize / 12f;
            case LINE_WIDTH:
                return Math.max(1f, textSize / 18f);
            case AXIS_HEIGHT:
                return textSize / 4f;
            case SCRIPT_SCALE:
                return 0.7f;
            case TEXT_SIZE:
            default:
                return textSize;
        }
    }

    /**
     * A size with the given padding added on both sides.
     */
    public int fitSize(LayoutParam param, int size) {
        // The padding is rounded before it is doubled. At text size 30 the padding is 2.5, which
        // rounds to 3, so a size of 100 becomes 106.
        return size + 2 * Math.round(getParam(param));
    }

    public DelimiterConfig getSymbolSettings() {
        return symbolSettings;
    }

    public TextPaint getPaint() {
        return paint;
    }

    /**
     * The paint for lines, in the text colour and the current line width.
     */
    public Paint getLinePaint() {
        // Colour and width are refreshed from the text paint on each call, so the one shared Paint
        // always matches the current text colour and size.
        linePaint.setColor(paint.getColor());
        linePaint.setStrokeWidth(getParam(LayoutParam.LINE_WIDTH));
        linePaint.setStyle(Paint.Style.STROKE);
        return linePaint;
    }

    /**
     * A layout with the same paint settings and the text size scaled.
     */
    public FormulaLayout derive(float scale) {
        // Copying the paint leaves this layout's text size untouched.
        TextPaint scaled = new TextPaint(paint);
        scaled.setTextSize(paint.getTextSize() * scale);
        return new FormulaLayout(scaled, symbolSettings);
    }

    /**
     * The layout of superscripts, indexes and bounds.
     */
    public FormulaLayout script() {
        // Nested scripts shrink again at each level: 36 becomes 25.2, then 17.64.
        return derive(getParam(LayoutParam.SCRIPT_SCALE));
    }
}
