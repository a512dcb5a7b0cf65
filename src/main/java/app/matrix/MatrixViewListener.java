/*
 * Grid commands that the matrix view accepts: undo, selection moves and stepping to the next cell.
 */
package app.matrix;

/**
 * matrix view listener
 */

public interface MatrixViewListener {
    void undo();
    void moveLeft();
    void moveRight();
    void moveUp();
    void moveDown();
    void moveBack();
    void selectNext();
}
