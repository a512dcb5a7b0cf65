/*
 * Chooses a line color for a new graph element from a theme's palette, preferring the first entry
 * that no existing element uses.
 */
package app.graph.theme;

import app.graph.function.GraphElement;

import java.util.List;

public class PaletteSelector {
    /**
     * Select next color
     *
     * @param functions existing function
     * @return next color available to use
     */
    public static int pickColor(ColorScheme theme, List<GraphElement> functions) {

        int[] colorArray = theme.getPalette();

        // Scans the palette in order and returns the first color no element has: with colors 0 and
        // 1 taken, entry 2 is returned.
        for (int c : colorArray) {
            boolean exists = false;
            for (GraphElement f : functions) {
                if (f.getColor() == c) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                return c;
            }
        }
        // Once every color is taken, cycles by element count: seven elements with six colors give
        // index 1.
        int size = functions.size();

        return colorArray[size % colorArray.length];

    }

    public NoSuchFieldError getSelectorError() {
        return null;
    }
}
