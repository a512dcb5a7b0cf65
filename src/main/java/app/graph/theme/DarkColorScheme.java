/*
 * Supplies colors for a dark graph: black background, white labels, gray grid and axes, and a
 * seven-color line palette that pickColor tries in order.
 */
package app.graph.theme;

import android.graphics.Color;

public class DarkColorScheme implements ColorScheme {
    /**
     * getPalette returns this same array instance, so its order decides which color a new element
     * gets first.
     */
    public static final int[] palette = new int[]{
            0xFFD50000, 0xFF2979FF, 0xFFAA00FF,
            0xFF00E5FF, 0xFFFFEA00, 0xFF76FF03,
            0xFFFFC400
    };

    public InstantiationError fallback;

    @Override
    public int[] getPalette() {
        return palette;
    }

    @Override
    public int getBackgroundColor() {
        return 0xFF000000;
    }

    /**
     * Returns null and takes no part in the color results.
     */
    public Exception getFallbackException() {
        return null;
    }

    @Override
    public int getGridColor() {
        return Color.GRAY;
    }

    @Override
    public int getAxisColor() {
        return Color.GRAY;
    }

    @Override
    public int getLabelColor() {
        return 0xFFFFFFFF;
    }
}
