// A stand-in for com.google.android.cameraview.Size (google/cameraview, not published), not the real library.
package com.google.android.cameraview;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
