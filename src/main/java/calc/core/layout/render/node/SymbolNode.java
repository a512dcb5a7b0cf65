/*
 * Measures and draws one token's box. measure sizes it from the font metrics and the optional
 * padding; stretch can then enlarge it around taller content. draw either prints the text, scaled
 * vertically when stretched, or paints the decoration with the line paint. Padding is counted in
 * line widths and applied on both sides. The text is never null, because the constructor and
 * setText turn null into an empty string, which is what isVisible and measure test.
 */
package calc.core.layout.render.node;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.editor.token.Token;
import app.formula.render.layout.box.TokenBox;
import app.layout.render.FormulaLayout;

/**
 * The box of one token, or of a symbol added for layout (token null). It shows its text, or,
 * when a decoration is set, draws the decoration in a box the size of the text.
 */
public class SymbolNode extends LayoutNode implements TokenBox {

    public enum Decoration {
        HORIZONTAL_LINE,
        VERTICAL_LINE,
        RIGHT_ARROW,
        DOT,
        LEFT_SQR_BRACKET,
        RIGHT_SQR_BRACKET,
        LEFT_PARENTHESES,
        RIGHT_PARENTHESES,
        EMPTY_BLOCK
    }

    private final Token token;
    private String text;
    private Decoration decoration;
    private Padding.Offsets padding;
    private int textWidth;
    /**
     * The height the text alone needs; a bracket stretched over taller content is drawn scaled.
     */
    private int naturalHeight;

    public SymbolNode(FormulaLayout layout) {
        this(layout, null);
    }

    public SymbolNode(FormulaLayout layout, Token token) {
        super(layout);
        this.token = token;
        this.text = token == null || token.getSymbol() == null ? "" : token.getSymbol();
    }

    @Override
    public Token getToken() {
        return token;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public void setDecoration(Decoration decoration) {
        this.decoration = decoration;
    }

    public Decoration getDecoration() {
        return decoration;
    }

    public void setPadding(Padding.Offsets padding) {
        this.padding = padding;
    }

    /**
     * Nothing is drawn for it: structure tokens such as hidden brackets only hold a cursor place.
     */
    public boolean isVisible() {
        // True for a decoration even when the text is empty. A node with neither draws nothing,
        // which lets SuperscriptNode skip it when looking for a base.
        return decoration != null || !text.isEmpty();
    }

    private int unit() {
        return Math.round(layout.getParam(FormulaLayout.LayoutParam.LINE_WIDTH));
    }

    private int padX() {
        // The sign is flipped: a horizontal value of -2 with line width 3 adds 6 pixels on each
        // side.
        return padding == null ? 0 : -padding.getHorizontal() * unit();
    }

    private int padY() {
        return padding == null ? 0 : -padding.getVertical() * unit();
    }

    @Override
    protected void measure() {
        Paint.FontMetricsInt fm = layout.getPaint().getFontMetricsInt();
        textWidth = Math.round(layout.getPaint().measureText(text));
        width = textWidth + 2 * padX();
        // A decoration-only box is one line thick. Its baseline lies the axis height below the
        // middle, so the line is centred on the math axis.
        if (text.isEmpty() && decoration != null) {
            // a line only: its thickness plus the padding
            height = unit() + 2 * padY();
            baseline = height / 2 + Math.round(layout.getParam(FormulaLayout.LayoutParam.AXIS_HEIGHT));
        } else {
            height = fm.descent - fm.ascent + 2 * padY();
            baseline = -fm.ascent + padY();
        }
        // Recorded on every measure, so draw can tell how far stretch has enlarged the box.
        naturalHeight = height;
    }

    /**
     * Makes a bracket reach from ascent above to descent below the baseline.
     */
    public void stretch(int ascent, int descent) {
        int padY = padY();
        // stretch only grows the box. Example with no padding: baseline 20 and height 26 stretched
        // to (30, 10) give baseline 30 and height 40, while a smaller request leaves both
        // unchanged.
        if (ascent + padY > baseline) {
            baseline = ascent + padY;
        }
        int newDescent = Math.max(height - baseline, descent + padY);
        height = baseline + newDescent;
    }

    @Override
    public void draw(Canvas canvas) {
        if (decoration != null) {
            drawDecoration(canvas);
            return;
        }
        if (text.isEmpty()) return;
        Paint paint = layout.getPaint();
        float x = (width - textWidth) / 2f;
        if (height > naturalHeight && naturalHeight > 0) {
            // a bracket over taller content: the glyph is stretched to the box
            canvas.save();
            canvas.scale(1f, height / (float) naturalHeight);
            // In the scaled space, naturalHeight minus descent minus padY equals the unstretched
            // baseline, so the glyph fills the box. Height 40 over a natural height of 26 scales
            // by about 1.54.
            canvas.drawText(text, x, naturalHeight - paint.getFontMetricsInt().descent - padY(), paint);
            canvas.restore();
        } else {
            canvas.drawText(text, x, baseline, paint);
        }
    }

    private void drawDecoration(Canvas canvas) {
        Paint line = layout.getLinePaint();
        float lw = line.getStrokeWidth();
        float w = width;
        float h = height;
        // The y of the math axis, which centres the arrow and the dot.
        float axis = baseline - layout.getParam(FormulaLayout.LayoutParam.AXIS_HEIGHT);
        Path path = new Path();
        switch (decoration) {
            case HORIZONTAL_LINE:
                canvas.drawLine(0, h / 2, w, h / 2, line);
                break;
            case VERTICAL_LINE:
                canvas.drawLine(w / 2, lw, w / 2, h - lw, line);
                break;
            case RIGHT_ARROW: {
                // The arrow head is a third of the width or a fifth of the text size, whichever is
                // smaller. Its wings spread head/1.5 above and below the shaft.
                float head = Math.min(w / 3, layout.getParam(FormulaLayout.LayoutParam.TEXT_SIZE) / 5);
                canvas.drawLine(lw, axis, w - lw, axis, line);
                path.moveTo(w - lw - head, axis - head / 1.5f);
                path.lineTo(w - lw, axis);
                path.lineTo(w - lw - head, axis + head / 1.5f);
                canvas.drawPath(path, line);
                break;
            }
            case DOT: {
                // A filled copy of the line paint is made on each draw, so the shared paint keeps
                // its stroke style.
                Paint fill = new Paint(line);
                fill.setStyle(Paint.Style.FILL);
                canvas.drawCircle(w / 2, axis, lw * 1.5f, fill);
                break;
            }
            case LEFT_SQR_BRACKET:
                // Brackets are inset by a stroke width at top and bottom, and the left and right
                // forms mirror each other across the box.
                path.moveTo(w * 0.8f, lw);
                path.lineTo(w * 0.35f, lw);
                path.lineTo(w * 0.35f, h - lw);
                path.lineTo(w * 0.8f, h - lw);
                canvas.drawPath(path, line);
                break;
            case RIGHT_SQR_BRACKET:
                path.moveTo(w * 0.2f, lw);
                path.lineTo(w * 0.65f, lw);
                path.lineTo(w * 0.65f, h - lw);
                path.lineTo(w * 0.2f, h - lw);
                canvas.drawPath(path, line);
                break;
            case LEFT_PARENTHESES:
                path.moveTo(w * 0.8f, lw);
                path.quadTo(w * 0.05f, h / 2, w * 0.8f, h - lw);
                canvas.drawPath(path, line);
                break;
            case RIGHT_PARENTHESES:
                path.moveTo(w * 0.2f, lw);
                path.quadTo(w * 0.95f, h / 2, w * 0.2f, h - lw);
                canvas.drawPath(path, line);
                break;
            case EMPTY_BLOCK: {
                Paint.FontMetricsInt fm = layout.getPaint().getFontMetricsInt();
                // The empty block's outline runs from three quarters of the ascent above the
                // baseline down to the baseline.
                float top = baseline + fm.ascent * 0.75f;
                canvas.drawRect(lw, top, w - lw, baseline, line);
                break;
            }
        }
    }
}
