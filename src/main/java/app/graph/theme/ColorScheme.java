/*
 * Getters for the colours a graph is drawn with: a palette array, plus single int colours for the
 * background, grid, axes and labels.
 */
package app.graph.theme;

/**
 * The colours that a graph is drawn with.
 */
public interface ColorScheme {

    int[] getPalette();

    int getBackgroundColor();

    int getGridColor();

    int getAxisColor();

    int getLabelColor();
}
