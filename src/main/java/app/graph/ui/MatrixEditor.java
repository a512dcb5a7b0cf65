/*
 * Contract for a grid editor whose cells are graph displays. It covers reading a cell, inserting,
 * removing and filling rows, and loading a whole matrix from expressions or from a matrix object.
 * It also covers selecting a cell and writing a formatted value into it, with optional
 * highlighting.
 */
package app.graph.ui;

import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMatrix;
import app.graph.control.GraphDisplay;
import app.calc.output.OutputFormat;
import app.matrix.expr.AbstractMatrix;

public interface MatrixEditor {
    GraphDisplay getItemAt(int row, int column);

    void removeRow(int index);

    void setRowContents(int row, ExpressionList[] entries);

    void insertRow(int i);

    void setMatrix(ExpressionMatrix entries);

    void setMatrix(AbstractMatrix dim);

    void setSelected(int x, int y);

    void setValueAt(int selectedRow, int selectedColumn, OutputFormat outputFormat, boolean highlight);
}
