/*
 * Read-only graph preferences: angle and parameter ranges, grid kind, which decorations to draw,
 * and the colour scheme.
 */
package app.calc.settings;

import app.graph.theme.ColorScheme;

/**
 * Preferences of the graph view.
 */
public interface GraphSettings {

    /**
     * Start of the polar angle range.
     */
    double getMinAngleRadian();

    /**
     * End of the polar angle range that getMinAngleRadian starts.
     */
    double getMaxAngleRadian();

    /**
     * Start of the parameter (t) range.
     */
    double getMinAxisValue();

    /**
     * End of the parameter (t) range.
     */
    double getMaxAxisValue();

    /**
     * Rectangular grid when true, polar grid otherwise.
     */
    boolean isCoordinateCartesian();

    boolean isGraphShowAxes();

    boolean isGraphShowGrid();

    boolean isGraphShowLabel();

    ColorScheme getGraphTheme();
}
