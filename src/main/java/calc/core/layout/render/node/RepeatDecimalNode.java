/*
 * Lays out repeating decimal digits as one row with a bar along its top. measure lets the
 * container lay out the row, then pushes every child down to make room for the bar. draw paints
 * the bar first and then the digits. build wraps the tokens between the opener and its close.
 */
package calc.core.layout.render.node;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.formula.matrix.ExpressionList;
import app.formula.render.layout.box.LayoutContainer;
import app.layout.render.FormulaLayout;
import calc.layout.NodeBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The repeating digits of a decimal, with a bar over them.
 */
public class RepeatDecimalNode extends LayoutContainer {

    public RepeatDecimalNode(FormulaLayout layout, List<LayoutNode> nodes) {
        super(layout, nodes);
    }

    @Override
    protected void measure() {
        super.measure();
        int lw = Math.round(layout.getParam(FormulaLayout.LayoutParam.LINE_WIDTH));
        // With a line width of 2, the children move down by 4. Height and baseline grow by the
        // same 4, so the row's line moves with the digits.
        int shift = 2 * lw;
        for (LayoutNode child : children) {
            child.setBounds(child.getX(), child.getY() + shift, child.getWidth(), child.getHeight());
        }
        height += shift;
        baseline += shift;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint line = layout.getLinePaint();
        // Using half the stroke width puts the whole stroke inside the box's top edge.
        float y = line.getStrokeWidth() / 2;
        canvas.drawLine(0, y, width, y, line);
        super.draw(canvas);
    }

    public static int build(FormulaLayout layout, ExpressionList formula, ArrayList<LayoutNode> parts, int i) {
        int close = Arguments.findClose(formula, i);
        ArrayList<LayoutNode> nodes = new ArrayList<>();
        nodes.add(Arguments.hidden(layout, formula.get(i)));
        nodes.addAll(NodeBuilder.buildNodes(layout, formula.slice(i + 1, close)));
        parts.add(new RepeatDecimalNode(layout, nodes));
        // The closing token goes into the outer parts after the node, not into the barred row, so
        // the bar stops before it.
        Arguments.addClose(layout, formula, close, parts);
        return Arguments.last(formula, close);
    }
}
