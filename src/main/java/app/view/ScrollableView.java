/*
 * Abstracts a scrollable view: callers read its size and scroll offsets, jump to an edge by
 * direction, or scroll smoothly to given coordinates.
 */
package app.view;

public interface ScrollableView {

    public abstract void scrollToEdge(int verticalDirection, int horizontalDirection);

    public abstract int getHeight();

    public abstract int getScrollX();

    public abstract int getScrollY();

    public abstract int getWidth();

    public abstract void smoothScrollTo(int newX, int newY);

}
