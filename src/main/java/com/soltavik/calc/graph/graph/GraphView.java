/*
 * Plots graph elements over a movable window of graph coordinates. The window bounds are shared
 * state: the toScreen and pixelTo methods map through them, touch drags and pinches shift or scale
 * them, and setWindow replaces them. Once the view has a width, setWindow recomputes the y range
 * from the x range and the aspect ratio. Elements live in two lists: graphObjects (grids,
 * functions, root plots), drawn first, and interactiveObjects (tangent lines and value markers),
 * drawn on top and fed every touch event. Turning on tangent or derivative mode arms a point pick,
 * and the next finger lift attaches an element to the function nearest vertically to that point.
 */
package com.soltavik.calc.graph.graph;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.graph.grid.GridLayerBase;
import app.graph.grid.LinearGridLayer;
import app.graph.grid.PolarGridLayer;
import app.graph.function.CartesianFunction;
import app.graph.function.Evaluable;
import app.graph.function.FunctionRootPlot;
import app.graph.function.FunctionValueMarker;
import app.graph.function.GraphElement;
import app.graph.function.MathUtils;
import app.graph.function.ParametricFunction;
import app.graph.function.PolarFunction;
import app.graph.function.TangentLine;
import app.graph.function.TouchableGraphElement;
import app.graph.theme.ColorScheme;
import app.graph.theme.DarkColorScheme;
import app.calc.settings.GraphSettings;

import com.soltavik.common.collect.CollectionFilter;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.MessageUtils;
import com.soltavik.function.Filter;

import java.util.ArrayList;
import java.util.Iterator;

public class GraphView extends View implements GraphSurface {
    private static final String TAG = "class_vmqahMUkGbDASHxzKHIgKNAApOZneX";
    /**
     * Both sizes are static and shared by every GraphView. setupView overwrites them from 3 dp and
     * 12 sp each time a view is constructed, so these pixel defaults hold only before the first
     * construction.
     */
    public static int lineWidth = 5;
    public static int textSize = 30;
    private double maxX = 3.0d;
    private double maxY = 5.0d;
    private double minX = -3.0d;
    private double minY = -5.0d;
    /**
     * The scales are only stored, grown by zoom and reported by getWindowRange here; the
     * coordinate mappings do not read them.
     */
    private double xScale = 1.0d;
    private double yScale = 1.0d;
    /**
     * Last pointer position in pixels, used as the anchor for each incremental drag step.
     */
    private double touchX;
    private double touchY;
    /**
     * Pointer distance seen on the previous two-finger event; zero means there is no baseline yet,
     * so the first move only records one.
     */
    private double pinchDistance;
    /**
     * Set by a one-finger down and cleared as soon as two pointers are seen, so a pinch does not
     * turn into a drag when one finger remains.
     */
    private boolean pendingDrag;
    private boolean dragging;
    /**
     * Passed to every element's draw call; it is true from the first plain move until the finger
     * lifts.
     */
    private boolean touchMoving = false;

    /**
     * pickingPoint is armed when tangent or derivative mode turns on, and every finger lift clears
     * it, so each arming allows one pick.
     */
    private boolean derivativeMode = false, tangentMode = false, pickingPoint = false;
    private int backgroundColor = Color.BLACK;
    private ArrayList<GraphElement> graphObjects = new ArrayList<>();
    private ArrayList<TouchableGraphElement> interactiveObjects = new ArrayList<>();
    private ColorScheme theme = new DarkColorScheme();

    public GraphView(Context context) {
        super(context);
        setupView(context);
    }

    public GraphView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupView(context);
    }

    public GraphView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setupView(context);
    }

    /**
     * Converts the pixel movement since the last anchor into graph units and shifts both bounds of
     * each axis, so the window size is kept. Example with width 1000 and x range 6: the finger
     * moves 100 px left, d = 100 then 6*100/1000 = 0.6, and the window moves right by 0.6, so the
     * content follows the finger. The y delta is taken the other way round because screen y grows
     * downward.
     */
    private void dragByTouch(MotionEvent motionEvent) {
        try {
            double d = this.touchX - ((double) motionEvent.getX());
            double y = ((double) motionEvent.getY()) - this.touchY;
            d = ((this.maxX - this.minX) * d) / ((double) getWidth());
            y = ((this.maxY - this.minY) * y) / ((double) getHeight());
            this.minX += d;
            this.maxX += d;
            this.minY += y;
            this.maxY += y;
            // The anchor is reset after every step, so the next move event applies only its own
            // increment.
            this.touchX = (double) motionEvent.getX();
            this.touchY = (double) motionEvent.getY();
            invalidate();
        } catch (Throwable th) {
            // a failed drag step is ignored
        }
    }

    /**
     * Runs on every finger lift; the zeroed pinchDistance makes the next pinch start from a fresh
     * baseline.
     */
    private void resetTouchState() {
        this.touchX = 0.0d;
        this.touchY = 0.0d;
        this.pinchDistance = 0.0d;
        this.pendingDrag = false;
        this.dragging = false;
        this.touchMoving = false;
    }

    private void setupView(Context context) {
        MessageUtils.init(context);
        // MessageUtils is initialised with the context before its dp and sp conversions are used.
        GraphView.lineWidth = MessageUtils.dpToPx(context, 3);
        GraphView.textSize = MessageUtils.spToPx(context, 12);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // During construction the width is still zero, so setWindow keeps these y bounds instead
        // of deriving them from the aspect ratio.
        setWindow(-3.0d, -5.0d, 3.0d, 5.0d, 1.0d, 1.0d);
        // The three flags are given in the order applyGraphSettings passes them: grid, axes,
        // labels.
        this.graphObjects.add(new LinearGridLayer(true, true, true));
        this.backgroundColor = this.theme.getBackgroundColor();
    }

    @Override
    public double pixelToX(float pixel) {
        // Linear map from pixel to x. Example with width 1000 and window -3..3: pixel 250 gives
        // 0.25*6 - 3 = -1.5. Before layout the width is 0, and the float division yields a
        // non-finite value.
        return (pixel / getWidth()) * (this.maxX - this.minX) + this.minX;
    }

    /**
     * d is the angle and d2 the radius. The angle is wrapped into [-PI, PI] by whole turns, and
     * then x = r*cos(angle) is mapped through toScreenX. Example: angle 7.0 becomes about 0.717,
     * and radius 2 gives x ≈ 1.51.
     */
    @Override
    public int polarToScreenX(double d, double d2) {
        // bring the angle into [-PI, PI]
        double angle = d;
        while (angle > Math.PI) {
            angle -= 2 * Math.PI;
        }
        double angle1 = angle;
        while (angle1 < -3.141592653589793d) {
            angle1 += 2 * Math.PI;
        }
        return this.toScreenX(d2 * Math.cos(angle1));
    }

    @Override
    public void clear() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) "makeBlankGraph() called");
        }
        // The grid layer is removed too, so nothing but the background is drawn until
        // applyGraphSettings or addElement adds elements again.
        this.graphObjects.clear();
        this.interactiveObjects.clear();

        this.derivativeMode = false;
        this.tangentMode = false;
        this.pickingPoint = false;
        // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
        this.postInvalidate();
    }

    /**
     * A positive factor widens the window (zoom out) and a negative one narrows it; each range
     * ends up multiplied by (1 + factor). Zooming in is refused once the smaller range is below
     * 1e-4. Zooming out is refused once the larger range is above 1e6, but only while the smaller
     * range is still at least 1e-4.
     */
    @Override
    public void zoom(double factor) {
        double xRange = this.maxX - this.minX;
        double yRange = this.maxY - this.minY;
        double smallerRange = Math.min(xRange, yRange);
        double largerRange = Math.max(xRange, yRange);
        if (smallerRange < 1.0E-4d) {
            if (factor < 0.0d) {
                invalidate();
                return;
            }
        } else if (largerRange > 1000000.0d && factor > 0.0d) {
            invalidate();
            return;
        }
        // Each edge moves by half of range*factor. Example: x range 6 and factor 0.5 move each
        // side out by 1.5, giving range 9. A factor below -1 makes the new range negative, which
        // the swaps below turn back into min < max.
        this.maxX += (xRange * factor) / 2.0d;
        this.minX -= (xRange * factor) / 2.0d;

        this.minY -= (yRange * factor) / 2.0d;
        this.maxY += (yRange * factor) / 2.0d;

        // reverse x/y max/min if needed
        if (this.minX > this.maxX) {
            double temp = this.minX;
            this.minX = this.maxX;
            this.maxX = temp;
        }
        if (this.minY > this.maxY) {
            double temp = this.minY;
            this.minY = this.maxY;
            this.maxY = temp;
        }

        // The scales grow by the same factor as the ranges.
        this.xScale += this.xScale * factor;
        this.yScale += this.yScale * factor;
        invalidate();
    }

    @Override
    public void drawGraph(Canvas canvas) {
        canvas.drawColor(this.backgroundColor);
        // A single try covers the whole pass, so an exception from one element stops the remaining
        // elements from being drawn in that frame.
        try {
            // Elements are drawn in list order, so later elements paint over earlier ones;
            // interactive elements come last and are always on top.
            Iterator<GraphElement> it = this.graphObjects.iterator();
            while (it.hasNext()) {
                GraphElement graphElement = it.next();
                graphElement.draw(this, canvas, this.touchMoving);
            }
            Iterator<TouchableGraphElement> it2 = this.interactiveObjects.iterator();
            while (it2.hasNext()) {
                TouchableGraphElement tge = it2.next();
                tge.draw(this, canvas, this.touchMoving);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void addElement(GraphElement graphElement) {
        this.graphObjects.add(graphElement);
        this.postInvalidate();
    }

    @Override
    public void applyGraphSettings(GraphSettings graphSettings) {
        // Existing grid layers are removed first, so repeated calls leave exactly one grid.
        CollectionFilter.removeMatching(this.graphObjects, new Filter<GraphElement>() {
            @Override
            public boolean accept(GraphElement graphElement) {
                return graphElement instanceof GridLayerBase;
            }
        });
        ArrayList<GraphElement> arrayList;
        GridLayerBase gridLayer;
        if (graphSettings.isCoordinateCartesian()) {
            arrayList = this.graphObjects;
            gridLayer = new LinearGridLayer(graphSettings.isGraphShowGrid(), graphSettings.isGraphShowAxes(), graphSettings.isGraphShowLabel());
        } else {
            arrayList = this.graphObjects;
            gridLayer = new PolarGridLayer(graphSettings.isGraphShowGrid(), graphSettings.isGraphShowAxes(), graphSettings.isGraphShowLabel());
        }
        // The new grid is appended at the end of the list, after any functions already present.
        arrayList.add(gridLayer);

        this.theme = graphSettings.getGraphTheme();
        this.backgroundColor = this.theme.getBackgroundColor();
        // The parameter and angle bounds reach only parametric and polar elements already in the
        // list; elements added later do not get them from this call.
        this.setParamBounds(graphSettings.getMinAxisValue(), graphSettings.getMaxAxisValue());
        this.setPolarBounds(graphSettings.getMinAngleRadian(), graphSettings.getMaxAngleRadian());
        this.postInvalidate();
    }

    @Override
    public boolean hasTangentAt(Evaluable evaluable) {
        Iterator<TouchableGraphElement> it = this.interactiveObjects.iterator();
        while (it.hasNext()) {
            TouchableGraphElement touchableGraphElement = it.next();
            // The match uses equals on the function, so a tangent counts for any function equal to
            // the one passed.
            if ((touchableGraphElement instanceof TangentLine) && ((TangentLine) touchableGraphElement).getFunction().equals(evaluable)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turning the mode off removes every tangent line. Turning it on succeeds only if a Cartesian
     * function is present; it keeps existing tangents and arms a point pick. The return value is
     * the resulting mode. A failed request leaves pickingPoint unchanged.
     */
    @Override
    public boolean setTangentMode(boolean z) {
        boolean z2 = true;
        if (!z) {
            Iterator<TouchableGraphElement> it = this.interactiveObjects.iterator();
            while (it.hasNext()) {
                if (it.next() instanceof TangentLine) {
                    it.remove();
                }
            }
        }
        if (!z || !hasFunction()) {
            z2 = false;
        }
        this.tangentMode = z2;
        if (z2) {
            this.pickingPoint = true;
        }
        this.postInvalidate();
        return z2;
    }

    /**
     * Screen y grows downward, so pixel 0 maps to maxY and the bottom edge to minY. Example with
     * height 1000 and window -5..5: f = 250 gives 750*10/1000 - 5 = 2.5.
     */
    @Override
    public double pixelToY(float f) {
        double height = getHeight() - f;
        return ((height * (this.maxY - this.minY)) / ((double) getHeight())) + this.minY;
    }

    @Override
    public int toScreenX(double x) {
        // Inverse of pixelToX, truncated toward zero. Example: x = -1.5 on width 1000 and window
        // -3..3 gives 1000*1.5/6 = 250. Values outside the window map outside 0..width.
        return (int) (((double) getWidth()) * (x - this.minX) / (this.maxX - this.minX));
    }

    /**
     * Same wrapping as polarToScreenX, using y = r*sin(angle) mapped through toScreenY.
     */
    @Override
    public int polarToScreenY(double d, double d2) {
        // bring the angle into [-PI, PI]
        double angle = d;
        while (angle > Math.PI) {
            angle -= 2 * Math.PI;
        }
        double angle1 = angle;
        while (angle1 < -3.141592653589793d) {
            angle1 += 2 * Math.PI;
        }
        return this.toScreenY(d2 * Math.sin(angle1));
    }

    @Override
    public boolean isTangentMode() {
        return this.tangentMode;
    }

    @Override
    public boolean hasDerivativeAt(Evaluable evaluable) {
        Iterator<TouchableGraphElement> it = this.interactiveObjects.iterator();
        while (it.hasNext()) {
            TouchableGraphElement touchableGraphElement = it.next();
            if ((touchableGraphElement instanceof FunctionValueMarker) && ((FunctionValueMarker) touchableGraphElement).getFunction().equals(evaluable)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors setTangentMode for FunctionValueMarker elements: off removes them all, and on
     * requires a Cartesian function and arms a point pick.
     */
    @Override
    public boolean setDerivativeMode(boolean z) {
        boolean z2 = true;
        if (!z) {
            Iterator<TouchableGraphElement> it = this.interactiveObjects.iterator();
            while (it.hasNext()) {
                if (it.next() instanceof FunctionValueMarker) {
                    it.remove();
                }
            }
        }
        if (!z || !hasFunction()) {
            z2 = false;
        }
        this.derivativeMode = z2;
        if (z2) {
            this.pickingPoint = true;
        }
        this.postInvalidate();
        return z2;
    }

    @Override
    public int toScreenY(double y) {
        double height = (double) getHeight();
        double height2 = (double) getHeight();
        // Flipped like pixelToY. Example with height 1000 and window -5..5: y = 2.5 gives 1000 -
        // 7.5*1000/10 = 250.
        return (int) (height - (((y - this.minY) * height2) / (this.maxY - this.minY)));
    }

    @Override
    public boolean isDerivativeMode() {
        return this.derivativeMode;
    }

    /**
     * When turned on, a FunctionRootPlot with no second function is appended for each Cartesian
     * function, and the method returns whether any were added. When turned off, only those
     * single-function plots are removed, intersection plots are kept, and the method returns true.
     */
    @Override
    public boolean setTracePoints(boolean z) {
        boolean z2 = true;
        if (z) {
            boolean z3 = false;
            // The size is taken before the loop, so plots appended during it are not visited
            // again.
            int graphObjectsLength = this.graphObjects.size();
            int i = 0;
            while (i < graphObjectsLength) {
                GraphElement graphElement = (GraphElement) this.graphObjects.get(i);
                boolean z4 = z3;
                if (graphElement instanceof CartesianFunction) {
                    this.graphObjects.add(new FunctionRootPlot((CartesianFunction) graphElement, null));
                    z4 = true;
                }
                i++;
                z3 = z4;
            }
            if (!z3) {
                z2 = false;
            }
            this.postInvalidate();
            return z2;
        }
        CollectionFilter.removeMatching(this.graphObjects, new Filter<GraphElement>() {
            @Override
            public boolean accept(GraphElement graphElement) {
                return (graphElement instanceof FunctionRootPlot) && ((FunctionRootPlot) graphElement).getSubtrahendFunction() == null;
            }
        });
        this.postInvalidate();
        return true;
    }

    /**
     * Only CartesianFunction instances count; this check gates the tangent and derivative modes.
     */
    @Override
    public boolean hasFunction() {
        Iterator<GraphElement> it = this.graphObjects.iterator();
        while (it.hasNext()) {
            if (it.next() instanceof CartesianFunction) {
                return true;
            }
        }
        return false;
    }

    /**
     * When turned on, a FunctionRootPlot is appended for each unordered pair of Cartesian
     * functions in the list (i < j). Example: three functions give the pairs (0,1), (0,2) and
     * (1,2), so three plots. A pair that throws is printed and skipped. When turned off, only
     * plots that have a second function are removed.
     */
    @Override
    public boolean setIntersectionPoints(boolean attachIntersectionPoints) {
        if (attachIntersectionPoints) {
            boolean addedIntersection = false;
            int graphObjectsLength = this.graphObjects.size();
            for (int i = 0; i < graphObjectsLength; i++) {
                GraphElement graphElement = this.graphObjects.get(i);
                if (graphElement instanceof CartesianFunction) {
                    int j = i + 1;
                    while (j < graphObjectsLength) {
                        try {
                            if (this.graphObjects.get(j) instanceof CartesianFunction) {
                                this.graphObjects.add(new FunctionRootPlot((CartesianFunction) this.graphObjects.get(i), (CartesianFunction) this.graphObjects.get(j)));
                                addedIntersection = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        j++;
                    }
                }
            }
            this.postInvalidate();
            return addedIntersection;
        }
        CollectionFilter.removeMatching(this.graphObjects, new Filter<GraphElement>() {
            @Override
            public boolean accept(GraphElement graphElement) {
                return (graphElement instanceof FunctionRootPlot) && ((FunctionRootPlot) graphElement).getSubtrahendFunction() != null;
            }
        });
        this.postInvalidate();
        return true;
    }

    /**
     * Sets x to -4..4 and derives the y half-range from the aspect ratio. Example: 1000x1500 gives
     * 8/1000*1500/2 = 6, so y is -6..6.
     */
    @Override
    public void resetWindow() {
        int height = this.getHeight();
        double width = this.getWidth();
        double height2 = (double) height;
        height2 = ((8.0d / width) * height2) / 2.0d;
        this.setWindow(-4.0d, -height2, 4.0d, height2, 1.0d, 1.0d);
        this.postInvalidate();
    }

    // only the first root plot in the list is inspected
    @Override
    public boolean hasFreeIntersection() {
        for (GraphElement iterator : this.graphObjects) {
            if (iterator instanceof FunctionRootPlot) {
                // True when the first root plot has no second function (a trace plot).
                return ((FunctionRootPlot) iterator).getSubtrahendFunction() == null;
            }
        }
        return false;
    }

    // only the first root plot in the list is inspected
    @Override
    public boolean hasSolvedIntersection() {
        for (GraphElement iterator : this.graphObjects) {
            if (iterator instanceof FunctionRootPlot) {
                // True when the first root plot has a second function (an intersection plot).
                return ((FunctionRootPlot) iterator).getSubtrahendFunction() != null;
            }
        }
        return false;
    }

    @Override
    public Bitmap getBitmap() {
        // Renders synchronously at the view's current size, in a format with no alpha channel.
        // Creating the bitmap throws IllegalArgumentException while the width or height is zero.
        Bitmap bmp = Bitmap.createBitmap(this.getWidth(), this.getHeight(),
                Bitmap.Config.RGB_565);
        drawGraph(new Canvas(bmp));
        return bmp;
    }

    @Override
    public ArrayList<GraphElement> getGraphObjects() {
        // Returns the live list, so changes made by callers appear in the next drawing directly.
        return this.graphObjects;
    }

    @Override
    public double getMaxX() {
        return this.maxX;
    }

    @Override
    public double getMaxY() {
        return this.maxY;
    }

    @Override
    public double getMinX() {
        return this.minX;
    }

    @Override
    public double getMinY() {
        return this.minY;
    }

    @Override
    public ColorScheme getTheme() {
        return this.theme;
    }

    @Override
    public double[] getWindowRange() {
        return new double[]{this.minX, this.maxX, this.minY, this.maxY, this.xScale, this.yScale};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.drawGraph(canvas);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Reapplying the current window lets setWindow recompute the y range for the new aspect
        // ratio while keeping the x range. Example: x -3..3 on 1000x1500 gives y -4.5..4.5.
        this.setWindow(
                this.minX,
                this.minY,
                this.maxX,
                this.maxY,
                this.xScale,
                this.yScale);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.isEnabled()) {
            return false;
        }
        // Every interactive element sees every event, whatever the mode, before the view handles
        // it.
        if (!this.interactiveObjects.isEmpty()) {
            Iterator<TouchableGraphElement> it = this.interactiveObjects.iterator();
            while (it.hasNext()) {
                TouchableGraphElement touchableGraphElement = it.next();
                touchableGraphElement.onTouch(this, event);
            }
        }

        // The actions are compared unmasked: 0 is down, 2 is move, 1 is up. Second-finger down and
        // up events carry other codes and reach none of these branches, so the method returns
        // false for them.
        if (event.getAction() == 0) {
            // In a picking mode, a down only redraws and does not start a drag or a pinch.
            if (this.derivativeMode || this.tangentMode) {
                this.invalidate();
                return true;
            }
            if (event.getPointerCount() == 2) {
                this.pinchDistance = MathUtils.pointerDistance(event);
                this.pendingDrag = false;
                return true;
            }
            this.touchX = (double) event.getX();
            this.touchY = (double) event.getY();
            this.pendingDrag = true;
            return true;
        } else if (event.getAction() == 2) {
            if (this.derivativeMode || this.tangentMode) {
                this.touchMoving = false;
                if (this.pickingPoint) {
                    return true;
                }
                this.invalidate();
                return true;
            }
            if (event.getPointerCount() == 2) {
                double ptrDistance = MathUtils.pointerDistance(event);
                // With no baseline yet, the first two-finger move only records the distance, which
                // also avoids dividing by zero.
                if (this.pinchDistance != 0.0d) {
                    // The factor is (old - new) / old. Example: fingers spreading from 200 px to
                    // 250 px give -0.25, so each range shrinks to 75%.
                    this.zoom((this.pinchDistance - ptrDistance) / this.pinchDistance);
                }
                this.pinchDistance = ptrDistance;
                this.pendingDrag = false;
            } else if (event.getPointerCount() == 1 && this.pendingDrag) {
                this.dragByTouch(event);
            }
            // Only this branch sets touchMoving; the drag and zoom calls above already request the
            // redraw.
            this.touchMoving = true;
            return true;
        } else if (event.getAction() == 1) {
            this.resetTouchState();
            if (this.pickingPoint) {
                double x = this.pixelToX(event.getX());
                double y = this.pixelToY(event.getY());
                // Finds the Evaluable element whose value at the lifted x is closest to the lifted
                // y. Example: at (1, 2), f(x) = x² gives |1 - 2| = 1 and g(x) = 2x gives 0, so g
                // is chosen. A NaN value never passes the comparison and is skipped.
                double d = Double.MAX_VALUE;
                Evaluable nearestFunction = null;
                for (GraphElement graphElement : this.graphObjects) {
                    if (graphElement instanceof Evaluable) {
                        double d2 = Math.abs(((Evaluable) graphElement).evaluate(x) - y);
                        if (d > d2) {
                            nearestFunction = ((Evaluable) graphElement);
                            d = d2;
                        }
                    }
                }
                if (nearestFunction != null) {
                    // At most one marker and one tangent are kept per function. The new element
                    // receives the same up event so it can place itself at the lifted point.
                    if (this.derivativeMode && !this.hasDerivativeAt(nearestFunction)) {
                        FunctionValueMarker functionValueMarker = new FunctionValueMarker(nearestFunction);
                        this.interactiveObjects.add(functionValueMarker);
                        functionValueMarker.onTouch(this, event);
                    }
                    if (this.tangentMode && !this.hasTangentAt(nearestFunction)) {
                        TangentLine tangentLine = new TangentLine(nearestFunction);
                        this.interactiveObjects.add(tangentLine);
                        tangentLine.onTouch(this, event);
                    }
                }
            }
            this.pickingPoint = false;
            this.invalidate();
        }
        return false;
    }

    @Override
    public void setParamBounds(double minT, double maxT) {
        for (GraphElement graphElement : this.graphObjects) {
            if (graphElement instanceof ParametricFunction) {
                ((ParametricFunction) graphElement).setStartT(minT);
                ((ParametricFunction) graphElement).setEndT(maxT);
            }
        }
    }

    @Override
    public void setPolarBounds(double start, double end) {
        for (GraphElement graphElement : this.graphObjects) {
            if (graphElement instanceof PolarFunction) {
                ((PolarFunction) graphElement).setStartPolar(start);
                ((PolarFunction) graphElement).setEndPolar(end);
            }
        }
    }

    @Override
    public void setWindow(double minX, double minY, double maxX, double maxY, double newXScale, double newYScale) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;

        // Once laid out, the y range is rebuilt centred on zero from the x range and the aspect
        // ratio. The minY and maxY arguments are then ignored, and any vertical offset is lost.
        // Example: x -4..4 on 800x600 gives maxY = 8/800*600/2 = 3, so y is -3..3.
        if (this.getWidth() > 0) {
            double width = this.getWidth();
            double height = this.getHeight();
            this.maxY = ((maxX - minX) / width) * height / 2.0d;
            this.minY = -this.maxY;
        } else {
            this.maxY = maxY;
        }
        this.xScale = newXScale;
        this.yScale = newYScale;
        this.postInvalidate();
    }
}
