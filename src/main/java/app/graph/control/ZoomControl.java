/*
 * Package-private contract for attaching a scrollable view and for switching zoom and gesture
 * detection on or off.
 */
package app.graph.control;

import app.view.ScrollableView;

interface ZoomControl {
    void setScrollView(ScrollableView scrollView);

    void setZoomEnable(boolean b);

    void setEnableGestureDetector(boolean enable);
}
