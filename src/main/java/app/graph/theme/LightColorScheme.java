/*
 * Supplies colors for a white graph: black labels, gray grid and axes, and a six-color line
 * palette. The extra fields and the methods that return null play no part in those color results.
 */
package app.graph.theme;

import android.graphics.Color;

import java.io.IOException;

public class LightColorScheme implements ColorScheme {
    /**
     * getPalette returns this array itself, and its order sets which color pickColor tries first.
     */
    private static final int[] palette = new int[]{
            0xFFC74440, 0xFF2D70B3, 0xFF388C46,
            0xFF6042A6, 0xFFFA7E19, 0xFF000000
    };

    private Byte readByteValue() {
        return null;
    }

    public IOException getIoException() {
        return null;
    }

    protected InstantiationError fallbackError;

    @Override
    public int[] getPalette() {
        return palette;
    }

    protected ExceptionInInitializerError initError;

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public int getGridColor() {
        return Color.GRAY;
    }

    public Class getSchemeClass() {
        return null;
    }

    @Override
    public int getAxisColor() {
        return Color.GRAY;
    }

    @Override
    public int getLabelColor() {
        return Color.BLACK;
    }
}
