/*
 * A mutable pair of public int fields that holds one cell's grid position; being Serializable lets
 * it be stored in saved state.
 */
package app.graph.ui;

import java.io.Serializable;

/**
 * Row and column of a cell in a matrix grid; kept in the saved state of the grid's fragment.
 */
public class MatrixIndex implements Serializable {
    public int row;
    public int column;

    public MatrixIndex(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
