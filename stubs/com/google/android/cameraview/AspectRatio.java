// A stand-in for com.google.android.cameraview.AspectRatio (google/cameraview, not published), not the real library.
package com.google.android.cameraview;

public class AspectRatio {
    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** The ratio x:y in lowest terms. */
    public static AspectRatio of(int x, int y) {
        int a = x, b = y;
        while (b != 0) {
            int c = a % b;
            a = b;
            b = c;
        }
        return new AspectRatio(x / a, y / a);
    }

    public int getX() { return x; }

    public int getY() { return y; }

    public float toFloat() { return (float) x / y; }
}
