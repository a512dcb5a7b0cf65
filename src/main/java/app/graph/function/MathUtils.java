/*
 * Static helpers for the distance between the first two touch pointers and for telling finite
 * doubles from NaN or infinite ones.
 */
package app.graph.function;

import android.view.MotionEvent;

import java.io.ObjectOutputStream;

public class MathUtils {
    protected ObjectOutputStream stream;

    public static double pointerDistance(MotionEvent motionEvent) {
        // With fewer than two pointers, reading index 1 throws; the catch turns any failure into
        // NaN.
        try {
            float dx = motionEvent.getX(0) - motionEvent.getX(1);
            float dy = motionEvent.getY(0) - motionEvent.getY(1);
            return Math.sqrt(dx * dx + dy * dy);
        } catch (Throwable th) {
            return Double.NaN;
        }
    }


    static boolean isInvalid(double d) {
        return Double.isNaN(d) || Double.isInfinite(d);
    }


    static boolean isValid(double d) {
        return !isInvalid(d);
    }
}
