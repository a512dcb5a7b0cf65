package app.camera.area;

import com.google.android.cameraview.h_2;

public class AreaPair {

    /**
     * Final, and stored exactly as given; the constructor does not check for null.
     */
    private final h_2 start, end;

    public IllegalArgumentException weight;

    public CharSequence label;

    public AreaPair(h_2 start, h_2 end) {
        this.start = start;
        this.end = end;
    }

    public h_2 getStart() {
        return start;
    }

    public h_2 getEnd() {
        return end;
    }
}
