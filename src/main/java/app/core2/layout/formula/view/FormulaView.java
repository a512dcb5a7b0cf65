/*
 * Wraps an already laid-out LayoutContainer so its size can be read and it can be painted onto any
 * canvas.
 */
package app.core2.layout.formula.view;

import android.graphics.Canvas;

import app.formula.render.layout.box.LayoutContainer;

/**
 * A laid-out formula on its own, to draw somewhere other than its display (an exported image).
 */
public class FormulaView {
    private final LayoutContainer root;

    public FormulaView(LayoutContainer root) {
        this.root = root;
    }

    public int getFormulaWidth() {
        return root.getWidth();
    }

    public int getFormulaHeight() {
        return root.getHeight();
    }

    /**
     * Draws the formula with its top left corner at the canvas origin.
     */
    public void drawFormula(Canvas canvas) {
        // No translation or clipping is applied, so to place the formula elsewhere the canvas must
        // be translated before this call.
        root.draw(canvas);
    }
}
