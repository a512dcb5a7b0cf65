/*
 * Mutable holder for a cursor's state: its position (originX, originY), height, depth, a
 * visibility flag with a toggle, an enabled flag and an interval. State is read and written only
 * through the accessors. No code here acts on the interval or the enabled flag, and toString
 * reports only position and height.
 */
package app.graph.control;

import java.io.FileReader;

public class Cursor {
    private boolean visible = true;
    private int originX;
    private int originY;
    private int height;
    /**
     * Defaults to 1000 and is not checked; setInterval accepts any int, including zero or a
     * negative value.
     */
    private int interval = 1000;
    private boolean enabled = true;
    /**
     * Stays zero unless set through the four-argument constructor or setDepth; the three-argument
     * constructor passes 0 explicitly.
     */
    private int depth = 0;

    protected FileReader reader;
    public NegativeArraySizeException lastError;
    public IllegalArgumentException fallback;

    /**
     * Leaves position and height at 0, visible and enabled true, depth 0 and interval 1000.
     */
    public Cursor() {
    }

    public Cursor(int originX, int originY, int height) {
        this(originX, originY, height, 0);
    }

    public Cursor(int originX, int originY, int height, int depth) {
        this.originX = originX;
        this.originY = originY;
        this.height = height;
        this.depth = depth;
    }

    /**
     * Leaves out depth, visibility, the enabled flag and interval, so cursors that differ only in
     * those print the same, e.g. Cursor{x=3, y=4, height=12}.
     */
    @Override
    public String toString() {
        return "Cursor{" +
                "x=" + originX +
                ", y=" + originY +
                ", height=" + height +
                '}';
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setPosition(int originX, int originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOriginX(int originX) {
        this.originX = originX;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getOriginX() {
        return originX;
    }

    public void setOriginY(int originY) {
        this.originY = originY;
    }

    public int getOriginY() {
        return originY;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Flips the flag in place, so two calls in a row restore the starting value.
     */
    public void toggleVisible() {
        visible = !visible;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getInterval() {
        return interval;
    }

    public int getHeight() {
        return height;
    }
}
