/*
 * Lays out formula nodes in a row. measure lays out every child, stretches the matched visible
 * brackets to the height of what they enclose, lays out the superscripts again because their size
 * depends on the node before them, and then arrangeRow places the children left to right on a
 * shared baseline and sets this node's width, height and baseline. draw paints an outline box when
 * the row is an empty placeholder, then paints each child translated to its own left and top.
 * findTokenBounds walks the same tree to map a token back to a rectangle in this node's
 * coordinates.
 */
package app.formula.render.layout.box;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.editor.token.Token;
import app.layout.render.FormulaLayout;
import calc.core.layout.render.node.LayoutNode;
import calc.core.layout.render.node.SuperscriptNode;
import calc.core.layout.render.node.SymbolNode;
import editor.math.bracket.BracketToken;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * A node that holds other nodes. This class lays them out in a row on a common baseline, with
 * visible brackets stretched over what they enclose; the structures (fraction, root, ...) extend
 * it and place their parts themselves.
 */
public class LayoutContainer extends LayoutNode {
    /**
     * The children in reading order; stretchBrackets pairs brackets by index in this list, and
     * arrangeRow places the children from left to right in this order.
     */
    protected final ArrayList<LayoutNode> children = new ArrayList<>();
    /**
     * An empty row inside a structure shows an empty box, so there is something to see and tap.
     */
    private boolean placeholder;
    /**
     * Set by arrangeRow: true only when placeholder is on and no child is visible; draw then
     * paints the outline box.
     */
    private boolean empty;

    public LayoutContainer(FormulaLayout layout) {
        super(layout);
    }

    public LayoutContainer(FormulaLayout layout, List<? extends LayoutNode> nodes) {
        super(layout);
        children.addAll(nodes);
    }

    public void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }

    public int getChildCount() {
        return children.size();
    }

    public LayoutNode getChild(int index) {
        return children.get(index);
    }

    /**
     * The width of what is drawn.
     */
    public int getContentWidth() {
        return width;
    }

    @Override
    protected void measure() {
        for (LayoutNode child : children) {
            // Every child is measured before any brackets are stretched, because stretchBrackets
            // reads each child's baseline and height.
            child.layout();
        }
        // Stretching changes the size of the bracket nodes, so it has to run before the
        // superscript pass and before arrangeRow reads the final sizes.
        stretchBrackets();
        for (LayoutNode child : children) {
            if (child instanceof SuperscriptNode) {
                // sized from the node before it, which may have been stretched
                child.layout();
            }
        }
        arrangeRow(children);
    }

    /**
     * Places the nodes side by side on one baseline and sets this node's size from them.
     */
    protected void arrangeRow(List<LayoutNode> nodes) {
        // On Android fm.ascent is negative, so -fm.ascent further down is the text's height above
        // the baseline.
        Paint.FontMetricsInt fm = layout.getPaint().getFontMetricsInt();
        int ascent = 0;
        int descent = 0;
        boolean visible = false;
        for (LayoutNode child : nodes) {
            // ascent is the tallest extent above the baseline and descent the deepest below it;
            // for example children with (baseline, height) of (10, 14) and (16, 20) give ascent 16
            // and descent 4.
            ascent = Math.max(ascent, child.getBaseline());
            descent = Math.max(descent, child.getHeight() - child.getBaseline());
            // Any node that is not a SymbolNode counts as visible; a SymbolNode counts only when
            // isVisible says so, so a row of hidden symbols is treated as empty.
            visible |= !(child instanceof SymbolNode) || ((SymbolNode) child).isVisible();
        }
        // a row shows at least one line of text, so an empty row still has a height
        ascent = Math.max(ascent, -fm.ascent);
        descent = Math.max(descent, fm.descent);
        int x = 0;
        for (LayoutNode child : nodes) {
            // top = ascent - child baseline puts every child's baseline at y = ascent; with ascent
            // 16, a child whose baseline is 10 gets top 6.
            child.setBounds(x, ascent - child.getBaseline(), child.getWidth(), child.getHeight());
            x += child.getWidth();
        }
        empty = !visible && placeholder;
        // An empty placeholder is made at least as wide as the glyph "8" so that it has an area to
        // tap; otherwise the width is the sum of the child widths.
        width = empty ? Math.max(x, Math.round(layout.getPaint().measureText("8"))) : x;
        height = ascent + descent;
        baseline = ascent;
    }

    /**
     * Each pair of visible brackets reaches over the tallest node between them; a bracket left
     * open reaches to the end of the row, one closed without an opening from the start.
     */
    private void stretchBrackets() {
        // open is a stack of the indices of opening brackets not yet closed, and pairs collects
        // [start, end] index pairs in which -1 stands for the start of the row and children.size()
        // for its end.
        ArrayDeque<Integer> open = new ArrayDeque<>();
        ArrayList<int[]> pairs = new ArrayList<>();
        for (int i = 0; i < children.size(); i++) {
            BracketToken bracket = visibleBracket(children.get(i));
            if (bracket == null) continue;
            if (bracket.isOpening()) {
                open.push(i);
            } else if (!open.isEmpty() && matches(visibleBracket(children.get(open.peek())), bracket)) {
                pairs.add(new int[]{open.pop(), i});
            } else if (open.isEmpty()) {
                // A closer with nothing open reaches from the start of the row.
                pairs.add(new int[]{-1, i});
            }
        }
        while (!open.isEmpty()) {
            // Openers left on the stack reach to the end of the row.
            pairs.add(new int[]{open.pop(), children.size()});
        }
        for (int[] pair : pairs) {
            int ascent = 0;
            int descent = 0;
            // Only the nodes strictly between the two brackets count; for example the pair [2, 6]
            // scans children 3 to 5, and an empty pair leaves ascent and descent at 0.
            for (int k = pair[0] + 1; k < pair[1]; k++) {
                LayoutNode child = children.get(k);
                ascent = Math.max(ascent, child.getBaseline());
                descent = Math.max(descent, child.getHeight() - child.getBaseline());
            }
            // The bounds checks skip the sentinel ends -1 and children.size(), which name no node.
            if (pair[0] >= 0) stretch(children.get(pair[0]), ascent, descent);
            if (pair[1] < children.size()) stretch(children.get(pair[1]), ascent, descent);
        }
    }

    /**
     * The cast holds because only nodes accepted by visibleBracket, which are all SymbolNodes,
     * ever enter pairs.
     */
    private static void stretch(LayoutNode node, int ascent, int descent) {
        ((SymbolNode) node).stretch(ascent, descent);
    }

    private static boolean matches(BracketToken open, BracketToken close) {
        // The opener's closing type has to equal the closer's type, so brackets of different kinds
        // never pair.
        return BracketToken.closingTypeOf(open.getType()) == close.getType();
    }

    private static BracketToken visibleBracket(LayoutNode node) {
        // Hidden bracket symbols give null, so they are neither paired nor stretched.
        if (node instanceof SymbolNode && ((SymbolNode) node).isVisible()) {
            Token token = ((SymbolNode) node).getToken();
            if (token instanceof BracketToken) return (BracketToken) token;
        }
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (empty) {
            Paint line = layout.getLinePaint();
            float lw = line.getStrokeWidth();
            Paint.FontMetricsInt fm = layout.getPaint().getFontMetricsInt();
            // Since fm.ascent is negative, the box reaches from the baseline up to three quarters
            // of the font ascent, and it is inset by the stroke width on both sides so the stroke
            // stays inside the node's width.
            canvas.drawRect(lw, baseline + fm.ascent * 0.75f, width - lw, baseline, line);
        }
        for (LayoutNode child : children) {
            // save, translate and restore let each child draw in coordinates relative to its own
            // left and top, which is the convention LayoutBox describes.
            canvas.save();
            canvas.translate(child.getLeft(), child.getTop());
            child.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * The box of the token's node relative to this node, or null when no node shows it.
     */
    public Rect findTokenBounds(Token token) {
        for (LayoutNode child : children) {
            Rect found = null;
            // Tokens are matched by identity, not by equality, so two equal tokens at different
            // places resolve to their own boxes.
            if (child instanceof TokenBox && ((TokenBox) child).getToken() == token) {
                found = new Rect(0, 0, child.getWidth(), child.getHeight());
            } else if (child instanceof LayoutContainer) {
                // Nested containers are searched depth first, and the first match in row order
                // wins.
                found = ((LayoutContainer) child).findTokenBounds(token);
            }
            if (found != null) {
                // Each level adds its child's offset on the way back up, so the rectangle ends up
                // in the coordinates of the node it was first called on.
                found.offset(child.getLeft(), child.getTop());
                return found;
            }
        }
        return null;
    }
}
