/*
 * Base of the formula box tree. Each subclass's measure sets width, height and baseline; layout
 * runs measure and then an optional Adjuster. The parent then calls setBounds to place the node
 * relative to its own box. draw expects the canvas to be already moved to the node's corner.
 */
package calc.core.layout.render.node;

import android.graphics.Canvas;

import app.formula.render.layout.box.LayoutBox;
import app.layout.render.FormulaLayout;

/**
 * A measured part of a formula. layout() sets the size and the baseline (the distance from the
 * top to the line the text stands on); the node that holds it sets the position. draw paints the
 * node with its top left corner at the canvas origin.
 */
public abstract class LayoutNode extends LayoutBox {
    protected final FormulaLayout layout;
    protected int baseline;
    private Adjuster adjuster;

    protected LayoutNode(FormulaLayout layout) {
        this.layout = layout;
    }

    public FormulaLayout getLayout() {
        return layout;
    }

    public int getX() {
        return left;
    }

    public int getY() {
        return top;
    }

    /**
     * The width of the box.
     */
    public int getSize() {
        return width;
    }

    public int getBaseline() {
        return baseline;
    }

    /**
     * The parents shown pass the child's own measured width and height here, so this moves a child
     * without resizing it. Passing other sizes overrides what measure set.
     */
    public void setBounds(int x, int y, int width, int height) {
        this.left = x;
        this.top = y;
        this.width = width;
        this.height = height;
    }

    public void setAdjuster(Adjuster adjuster) {
        this.adjuster = adjuster;
    }

    /**
     * Measures the node, then lets its adjuster change the box.
     */
    public final void layout() {
        measure();
        if (adjuster != null) {
            // The adjuster sees the node after measure, so it can change the measured box before
            // the parent positions it.
            adjuster.adjust(this);
        }
    }

    protected abstract void measure();

    public abstract void draw(Canvas canvas);
}
