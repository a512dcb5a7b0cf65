/*
 * Toolbar operations a graph display must support: zoom in, zoom out, reset zoom, show or hide
 * axes, and toggle the grid.
 */
package app.graph.control;

public interface ToolbarActions {
    void zoomIn();

    void zoomOut();

    void resetZoom();

    void showAxes();

    void hideAxes();

    void toggleGrid();
}
