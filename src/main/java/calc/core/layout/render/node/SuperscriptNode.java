/*
 * Builds and measures exponents. build hides a power operator just before the exponent and takes
 * the last visible node as the base. It lays out the bracket contents with the smaller script
 * layout, then appends this node and the closing part. The base is not a child and is only read
 * for its baseline during measure, so that baseline must be current when measure runs.
 */
package calc.core.layout.render.node;

import android.graphics.Paint;

import app.formula.matrix.ExpressionList;
import app.formula.render.layout.box.LayoutContainer;
import app.layout.render.FormulaLayout;
import app.ops.TokenType;
import calc.layout.NodeBuilder;

import java.util.ArrayList;

/**
 * An exponent: smaller text, raised so that it starts near the top of the node before it.
 */
public class SuperscriptNode extends LayoutContainer {
    private final LayoutContainer exponent;
    private final LayoutNode base;

    public SuperscriptNode(FormulaLayout layout, LayoutContainer exponent, LayoutNode base) {
        super(layout);
        this.exponent = exponent;
        this.base = base;
        children.add(exponent);
    }

    @Override
    protected void measure() {
        exponent.layout();
        Paint.FontMetricsInt fm = layout.getPaint().getFontMetricsInt();
        int ascent = -fm.ascent;
        // With no base, the font's ascent is used as the base's height above the line.
        int baseAscent = base != null ? base.getBaseline() : ascent;
        // how far the exponent's baseline is above the line: it starts near the top of the base,
        // and its lowest part stays above the lower part of the base
        int exponentDescent = exponent.getHeight() - exponent.getBaseline();
        // Example: ascent 20, base baseline 20, and an exponent with baseline 10 and height 13
        // give candidates 9, 12 and 8. So raise is 12, and baseline and height are both 22.
        int raise = Math.max(Math.round(ascent * 0.45f),
                Math.max(baseAscent - Math.round(exponent.getBaseline() * 0.8f),
                        exponentDescent + Math.round(ascent * 0.25f)));
        exponent.setBounds(0, 0, exponent.getWidth(), exponent.getHeight());
        width = exponent.getWidth() + Math.round(layout.getParam(FormulaLayout.LayoutParam.LINE_WIDTH));
        baseline = exponent.getBaseline() + raise;
        // The height reaches at least the baseline, so the box extends down to the text line.
        height = Math.max(exponent.getHeight(), baseline);
    }

    /**
     * The superscript bracket holds the exponent. A power sign before it is not shown; the node
     * before that is the base.
     */
    public static int build(FormulaLayout layout, ExpressionList formula, ArrayList<LayoutNode> parts, int i) {
        int last = parts.size() - 1;
        if (last >= 0 && parts.get(last) instanceof SymbolNode) {
            SymbolNode power = (SymbolNode) parts.get(last);
            if (power.getToken() != null && power.getToken().getType() == TokenType.OPERATOR_POWER) {
                Arguments.hide(power);
            }
        }
        LayoutNode base = null;
        for (int k = last; k >= 0 && base == null; k--) {
            LayoutNode node = parts.get(k);
            // Hidden symbols, such as the power sign just hidden, are skipped. Any non-symbol node
            // or visible symbol becomes the base, which stays null when there is none.
            if (!(node instanceof SymbolNode) || ((SymbolNode) node).isVisible()) {
                base = node;
            }
        }
        int close = Arguments.findClose(formula, i);
        FormulaLayout script = layout.script();
        ArrayList<LayoutNode> nodes = new ArrayList<>();
        nodes.add(Arguments.hidden(script, formula.get(i)));
        nodes.addAll(NodeBuilder.buildNodes(script, formula.slice(i + 1, close)));
        LayoutContainer exponent = Arguments.row(script, nodes);
        parts.add(new SuperscriptNode(layout, exponent, base));
        Arguments.addClose(layout, formula, close, parts);
        return Arguments.last(formula, close);
    }
}
