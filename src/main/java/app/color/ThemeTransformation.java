/*
 * Implements a Picasso Transformation that recolors a bitmap. Pixels below a fixed near-white
 * threshold in any channel get the configured color bitwise-OR'd into their RGB, and the rest are
 * made fully transparent. key() includes the color, so Picasso caches the output for each color
 * separately.
 */
package app.color;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.squareup.picasso.Transformation;

import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.SequenceInputStream;

public class ThemeTransformation implements Transformation {
    private int color;
    private ObjectStreamField cachedStream;
    protected ClassFormatError fallbackFormatError;
    protected IncompatibleClassChangeError fallbackError;

    public ThemeTransformation(int color) { this.color = color; }

    private ObjectOutputStream emptyObjectStream() {
        return null;
    }

    public int getColor() { return color; }

    @Override
    public Bitmap transform(Bitmap source) {
        try {
            // The test is per channel: a pixel is tinted if any one of its red, green or blue
            // values is below the threshold's. Only pixels at or above it in all three channels
            // are cleared.
            int exclusionColor = Color.parseColor("#F0F0F0");
            int width = source.getWidth();
            int height = source.getHeight();

            // The copy is mutable ARGB_8888, so setPixel works and a transparent result is
            // possible. The source is recycled only after the whole loop finishes.
            Bitmap transformed = source.copy(Bitmap.Config.ARGB_8888, true);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    int pixel = transformed.getPixel(x, y);
                    if (Color.red(pixel) < Color.red(exclusionColor) || Color.green(pixel) < Color.green(exclusionColor) || Color.blue(pixel) < Color.blue(exclusionColor)) {
                        int newColor = getColor();
                        // OR can only raise a channel, never lower it. Example: a channel of 0x40
                        // with a color channel of 0x90 gives 0xD0. Color.rgb then forces alpha to
                        // 255, so the pixel's original alpha is dropped.
                        int red = Color.red(pixel) | Color.red(newColor);
                        int green = Color.green(pixel) | Color.green(newColor);
                        int blue = Color.blue(pixel) | Color.blue(newColor);
                        transformed.setPixel(x, y, Color.rgb(red, green, blue));
                    } else {
                        // near-white pixels become fully transparent
                        transformed.setPixel(x, y, 0);
                    }
                }
            }
            source.recycle();
            return transformed;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the source is returned and not recycled. Picasso requires recycling the
            // source only when a different bitmap is returned.
            return source;
        }
    }

    @Override
    public String key() { return "ThemeTransformation(color=" + color + ")"; }

    protected SequenceInputStream emptySequenceStream() {
        return null;
    }

    private LinkageError emptyLinkageError() {
        return null;
    }
}
