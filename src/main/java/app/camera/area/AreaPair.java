/*
 * Pairs two Size values fixed at construction and returned by getStart and getEnd; the public
 * weight and label fields stay freely writable.
 */
package app.camera.area;

import com.google.android.cameraview.Size;

public class AreaPair {

    private final Size start, end;

    public IllegalArgumentException weight;

    public CharSequence label;

    public AreaPair(Size start, Size end) {
        this.start = start;
        this.end = end;
    }

    public Size getStart() {
        return start;
    }

    public Size getEnd() {
        return end;
    }
}
