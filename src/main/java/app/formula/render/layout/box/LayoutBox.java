/*
 * Holds an integer rectangle that subclasses fill in during layout; the getters only read the four
 * protected fields.
 */
package app.formula.render.layout.box;

/**
 * A rectangle of a laid-out formula. Left and top are relative to the box that holds it.
 */
public abstract class LayoutBox {
    protected int left;
    protected int top;
    protected int width;
    protected int height;

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
