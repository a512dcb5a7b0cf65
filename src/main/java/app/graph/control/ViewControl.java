/*
 * A package-private contract for the cursor and for editing at it: an enable flag, getting and
 * setting the index, stepwise moves, delete, clear, and a request to scroll the cursor into view.
 */
package app.graph.control;

/**
 * The input side of a display: the cursor and editing at it. Package-private like ZoomControl.
 */
interface ViewControl {
    void setCursorEnable(boolean enable);

    boolean isCursorEnable();

    void setCursorIndex(int index);

    int getCursorIndex();

    void moveCursorLeft();

    void moveCursorRight();

    void deleteAtCursor();

    void clearInput();

    void setNeedsScrollToCursor();
}
