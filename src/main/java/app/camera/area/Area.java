package app.camera.area;

import android.graphics.RectF;

import java.io.Writer;
import java.math.BigDecimal;

public class Area {

    public static final Area CENTER = new Area();

    public static final Area START = new Area();

    public static final Area END = new Area();

    public static final Area FULL = new Area();

    public int x, y, width, height;

    public RectF horizontal, vertical, bounds;

    protected BigDecimal precise;

    private AbstractMethodError error;

    private Writer writer;

    /**
     * Recomputes the center point of this {@link Area} and its three rectangles around it.
     * @param xOffset Horizontal offset from coordinates
     * @param yOffset Vertical offset from coordinates
     * @param size The size of the horizontal and vertical rectangles
     * @param dragThreshold The length by which the horizontal and vertical rectangles are extended
     * @param swipeThreshold The size of the bounds rectangle
     */
    public void update(int xOffset, int yOffset, int size, int dragThreshold, int swipeThreshold) {
        // Here width and height hold the centre point's coordinates, not a size.
        width = x + xOffset;
        height = y + yOffset;
        // The four constants are told apart by identity. CENTER and START extend the horizontal
        // rectangle right by dragThreshold; END and FULL extend it left.
        if (this == CENTER || this == START) {
            // size / 2 is integer division, so an odd size loses one unit. Example: CENTER with
            // x=100, xOffset=10, y=50, size=40, dragThreshold=30 gives (90, 30, 150, 70).
            horizontal = new RectF(width - size / 2, height - size / 2,
                    width + size / 2 + dragThreshold, height + size / 2);
        } else {
            horizontal = new RectF(width - size / 2 - dragThreshold,
                    height - size / 2, width + size / 2, height + size / 2);
        }
        // CENTER and END extend the vertical rectangle downward; START and FULL extend it upward.
        if (this == CENTER || this == END) {
            vertical = new RectF(width - size / 2, height - size / 2,
                    width + size / 2, height + size / 2 + dragThreshold);
        } else {
            vertical = new RectF(width - size / 2, height - size / 2 - dragThreshold,
                    width + size / 2, height + size / 2);
        }
        // A square with side swipeThreshold, centred on the same point.
        bounds = new RectF(width - swipeThreshold / 2, height - swipeThreshold / 2,
                width + swipeThreshold / 2, height + swipeThreshold / 2);
    }
}
