/*
 * Defines the drawing surface that graph elements and the editor work through. It covers mapping
 * between graph coordinates and pixels (including angle and radius pairs), moving the window by
 * zoom, reset or explicit bounds, and the element list. The element list has its tangent,
 * derivative, trace and intersection toggles. The surface can also export the current picture as a
 * bitmap.
 */
package com.soltavik.calc.graph.graph;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.graph.function.Evaluable;
import app.graph.function.GraphElement;
import app.graph.theme.ColorScheme;
import app.calc.settings.GraphSettings;

import java.util.ArrayList;

public interface GraphSurface {
    double pixelToX(float f);

    int polarToScreenX(double d, double d2);

    void clear();

    void zoom(double d);

    void drawGraph(Canvas canvas);

    void addElement(GraphElement graphElement);

    void applyGraphSettings(GraphSettings graphSettings);

    boolean hasTangentAt(Evaluable evaluable);

    /**
     * In GraphView the return value is the mode actually in effect, which is false when no
     * Cartesian function is present.
     */
    boolean setTangentMode(boolean z);

    double pixelToY(float f);

    int toScreenX(double d);

    int polarToScreenY(double d, double d2);

    boolean isTangentMode();

    boolean hasDerivativeAt(Evaluable evaluable);

    boolean setDerivativeMode(boolean z);

    int toScreenY(double d);

    boolean isDerivativeMode();

    boolean setTracePoints(boolean z);

    boolean hasFunction();

    boolean setIntersectionPoints(boolean z);

    void resetWindow();

    boolean hasFreeIntersection();

    boolean hasSolvedIntersection();

    Bitmap getBitmap();

    ArrayList<GraphElement> getGraphObjects();

    int getHeight();

    double getMaxX();

    double getMaxY();

    double getMinX();

    double getMinY();

    ColorScheme getTheme();

    int getWidth();

    /**
     * GraphView returns {minX, maxX, minY, maxY, xScale, yScale}, which is a different order from
     * setWindow's parameters.
     */
    double[] getWindowRange();

    void setParamBounds(double d, double d2);

    void setPolarBounds(double d, double d2);

    /**
     * GraphView reads the arguments as (minX, minY, maxX, maxY, xScale, yScale).
     */
    void setWindow(double d, double d2, double d3, double d4, double d5, double d6);
}
