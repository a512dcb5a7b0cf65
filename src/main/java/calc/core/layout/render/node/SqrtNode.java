/*
 * Lays out and draws a radical. measure places the radicand to the right of the sign and, when
 * there is an index, sets the index over the sign's tick. draw then strokes the sign and bar
 * before it draws the children. The static build turns a root token followed by a bracket into a
 * hidden token, this node and the closing part; SurdNode reuses the constructor and layout to add
 * an index.
 */
package calc.core.layout.render.node;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.formula.matrix.ExpressionList;
import app.formula.render.layout.box.LayoutContainer;
import app.layout.render.FormulaLayout;

import java.util.ArrayList;

/**
 * A radical sign with a bar over the radicand; SurdNode adds the index above the sign's tick.
 */
public class SqrtNode extends LayoutContainer {
    private final LayoutContainer radicand;
    private final LayoutContainer index;
    /**
     * Where the sign starts, and the top of the bar.
     */
    private int signLeft;
    private int signTop;

    public SqrtNode(FormulaLayout layout, LayoutContainer radicand) {
        this(layout, radicand, null);
    }

    /**
     * Children are added index first, then radicand. measure must run before draw, because draw
     * reads signLeft, signTop, width and height as measure left them.
     */
    protected SqrtNode(FormulaLayout layout, LayoutContainer radicand, LayoutContainer index) {
        super(layout);
        this.radicand = radicand;
        this.index = index;
        if (index != null) {
            children.add(index);
        }
        children.add(radicand);
    }

    private int signWidth() {
        return Math.round(layout.getParam(FormulaLayout.LayoutParam.TEXT_SIZE) * 0.5f);
    }

    private int lineWidth() {
        return Math.round(layout.getParam(FormulaLayout.LayoutParam.LINE_WIDTH));
    }

    @Override
    protected void measure() {
        radicand.layout();
        int lw = lineWidth();
        int gap = 2 * lw;
        int sign = signWidth();
        // Worked case: line width 2, text size 40 and a radicand 30 high, 50 wide with baseline 22
        // give gap 4, sign 20 and sign height 36. The radicand goes at (22, 6), and the node is 74
        // wide, 36 high, with baseline 28.
        int signHeight = radicand.getHeight() + gap + lw;
        signLeft = 0;
        signTop = 0;
        if (index != null) {
            index.layout();
            // the index stands on the tick, about halfway up the sign
            int indexBottom = Math.round(signHeight * 0.55f);
            // In that case an index 16 high and 12 wide gives indexBottom 20, so signTop stays 0,
            // signLeft becomes 2 and the index top sits at 4. A taller index pushes the sign down
            // instead.
            signTop = Math.max(0, index.getHeight() - indexBottom);
            signLeft = Math.max(0, index.getWidth() - sign / 2);
            index.setBounds(0, signTop + indexBottom - index.getHeight(), index.getWidth(), index.getHeight());
        }
        radicand.setBounds(signLeft + sign + lw, signTop + gap + lw, radicand.getWidth(), radicand.getHeight());
        width = signLeft + sign + radicand.getWidth() + gap;
        height = signTop + signHeight;
        baseline = signTop + gap + lw + radicand.getBaseline();
    }

    @Override
    public void draw(Canvas canvas) {
        Paint line = layout.getLinePaint();
        float lw = line.getStrokeWidth();
        float sign = signWidth();
        float h = height - signTop;
        Path path = new Path();
        // The tick starts at 60% of the sign height, rises to 50%, falls to the bottom and climbs
        // to the top. The bar then runs to the node's right edge, over the trailing gap, and half
        // a stroke is kept inside at top and bottom.
        path.moveTo(signLeft, signTop + h * 0.6f);
        path.lineTo(signLeft + sign * 0.25f, signTop + h * 0.5f);
        path.lineTo(signLeft + sign * 0.55f, signTop + h - lw / 2);
        path.lineTo(signLeft + sign, signTop + lw / 2);
        path.lineTo(width, signTop + lw / 2);
        canvas.drawPath(path, line);
        super.draw(canvas);
    }

    /**
     * The square root token, then its bracket with the radicand.
     */
    public static int build(FormulaLayout layout, ExpressionList formula, ArrayList<LayoutNode> parts, int i) {
        // Without a bracket after it, the token becomes an ordinary box and only position i is
        // consumed.
        if (!Arguments.hasBracket(formula, i)) {
            parts.add(calc.layout.BoxFactory.createBox(layout, formula.get(i)));
            return i;
        }
        parts.add(Arguments.hidden(layout, formula.get(i)));
        int close = Arguments.findClose(formula, i + 1);
        parts.add(new SqrtNode(layout, Arguments.row(layout, formula.slice(i + 1, close))));
        Arguments.addClose(layout, formula, close, parts);
        return Arguments.last(formula, close);
    }
}
