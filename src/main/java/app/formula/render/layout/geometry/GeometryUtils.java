/*
 * A static helper for the distance from a point to a line segment; the private constructor keeps
 * it from being instantiated.
 */
package app.formula.render.layout.geometry;

public class GeometryUtils {

    private GeometryUtils() {
    }

    /**
     * Distance from the point (px, py) to the segment from (x1, y1) to (x2, y2).
     */
    public static double distance(double x1, double y1, double x2, double y2, double px, double py) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        double lengthSquared = dx * dx + dy * dy;
        double t = 0;
        // A zero-length segment leaves t at 0, so the result is the distance to (x1, y1) and there
        // is no division by zero.
        if (lengthSquared > 0) {
            // t projects the point onto the segment's line as a fraction of its length and is
            // clamped to [0, 1]; for the segment (0,0)-(10,0) and the point (15,3), t = 1.5 is
            // clamped to 1 and the distance is hypot(5, 3), about 5.83.
            t = ((px - x1) * dx + (py - y1) * dy) / lengthSquared;
            t = Math.max(0, Math.min(1, t));
        }
        double cx = x1 + t * dx;
        double cy = y1 + t * dy;
        return Math.hypot(px - cx, py - cy);
    }
}
