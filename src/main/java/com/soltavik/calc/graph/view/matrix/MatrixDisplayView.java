/*
 * Keeps an ExpressionMatrix and draws it as a vertical stack of row layouts, one BaseDisplayView
 * per cell, rebuilt in full whenever the matrix, its shape or the column titles change. The cells
 * list mirrors those views row by row, so getItemAt, highlight and notifySelected index it by the
 * same row and column as the matrix. Selection is a single MatrixIndex: setSelected stores it,
 * recolours every cell and, for a valid index, hands the cell to the listener. setValueAt records
 * one undo step, which setMatrix, insertRow and removeRow drop because the stored index may no
 * longer name the same cell.
 */
package com.soltavik.calc.graph.view.matrix;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.calc.output.OutputFormat;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMatrix;
import app.graph.control.GraphDisplay;
import app.graph.ui.MatrixEditor;
import app.graph.ui.MatrixIndex;
import app.matrix.expr.AbstractMatrix;
import app.view.ScrollableView;

import com.soltavik.calc.graph.view.display.BaseDisplayView;

/**
 * Grid of cells showing a matrix (matrix and vector editors, statistics data, table and solver
 * coefficients). The grid shows the matrix it is given and writes edits into it. A tap on a cell
 * selects it and hands its tokens to the OnCellClickListener.
 */
public class MatrixDisplayView extends LinearLayout implements MatrixEditor {
    /**
     * Background of the selected cell; highlight gives every other cell Color.TRANSPARENT.
     */
    private static final int SELECTED_COLOR = 0x3300BCD4;

    /**
     * Row-major cell views, rebuilt by rebuild: the outer size equals the matrix rows and each
     * inner list has one view per column, and getItemAt, setValueAt and undo index into it
     * directly.
     */
    private final ArrayList<ArrayList<BaseDisplayView>> cells = new ArrayList<>();
    private ExpressionMatrix matrix;
    private List<CharSequence> columnTitles;
    /**
     * Null when nothing is selected; setMatrix and removeRow clear it when it falls outside the
     * new shape.
     */
    private MatrixIndex selected;
    private OnCellClickListener listener;
    private ScrollableView scrollView;
    /**
     * Size given to every cell; 0 or less leaves the cells' and titles' default sizes in rebuild.
     */
    private float cellTextSize;
    /**
     * The cell changed last and its value before: undo puts it back.
     */
    private MatrixIndex undoIndex;
    private ExpressionList undoValue;

    public MatrixDisplayView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MatrixDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnCellClickListener(OnCellClickListener listener) {
        this.listener = listener;
    }

    public void setScrollView(ScrollableView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void setMatrix(ExpressionMatrix entries) {
        this.matrix = entries;
        // A selection that no longer fits is dropped so later lookups stay inside the grid; e.g. a
        // selection at row 2 is cleared when the new matrix has 2 rows.
        if (selected != null && (entries == null || selected.row >= entries.getRows()
                || selected.column >= entries.getColumns())) {
            selected = null;
        }
        // The undo step points into the previous matrix, so it is forgotten.
        undoIndex = null;
        rebuild();
    }

    @Override
    public void setMatrix(AbstractMatrix dim) {
        // the cells of the token itself, so edits reach the stored matrix
        setMatrix(dim.getMatrix());
    }

    public ExpressionMatrix getMatrixData() {
        return matrix;
    }

    public int getRowSize() {
        // 0 when no matrix is set.
        return matrix == null ? 0 : matrix.getRows();
    }

    public void setColumnTitles(List<CharSequence> titles) {
        this.columnTitles = titles;
        rebuild();
    }

    public void setCellTextSize(float size) {
        // Existing cells change now; the stored size lets rebuild give new cells the same size.
        this.cellTextSize = size;
        for (ArrayList<BaseDisplayView> row : cells) {
            for (BaseDisplayView cell : row) {
                cell.setTextSize(size);
            }
        }
    }

    @Override
    public GraphDisplay getItemAt(int row, int column) {
        // Row and column must be inside the grid, or cells.get throws IndexOutOfBoundsException.
        return cells.get(row).get(column);
    }

    /**
     * Puts a row holding the given cells at the given position.
     */
    public void insertRow(int row, ExpressionList[] entries) {
        // Does nothing while no matrix is set; otherwise the matrix changes first and the grid is
        // rebuilt from it. The undo step is dropped because rows at and after the insert position
        // move down by one.
        if (matrix == null) {
            return;
        }
        matrix.insertRow(row, entries);
        undoIndex = null;
        rebuild();
    }

    @Override
    public void setRowContents(int row, ExpressionList[] entries) {
        // Writes entries into columns 0 to entries.length - 1 of the row, then rebuilds; the undo
        // step is kept.
        for (int i = 0; i < entries.length; i++) {
            matrix.setCell(row, i, entries[i]);
        }
        rebuild();
    }

    @Override
    public void insertRow(int i) {
        // One empty ExpressionList per column gives the new row the matrix's width before it goes
        // through insertRow(int, ExpressionList[]).
        ExpressionList[] row = new ExpressionList[matrix.getColumns()];
        for (int j = 0; j < row.length; j++) {
            row[j] = new ExpressionList();
        }
        insertRow(i, row);
    }

    @Override
    public void removeRow(int index) {
        matrix.removeRow(index);
        // Only a selection past the new last row is cleared; e.g. with 4 rows and row 3 selected,
        // removing row 1 leaves 3 rows and clears it, while a selection at row 2 stays at index 2
        // and now points at the row that moved up.
        if (selected != null && selected.row >= matrix.getRows()) {
            selected = null;
        }
        undoIndex = null;
        rebuild();
    }

    @Override
    public void setSelected(int x, int y) {
        // x is the row and y the column. An out-of-range index, including -1, clears the selection
        // and only recolours; a valid one recolours and then reports the cell to the listener as
        // editable.
        if (matrix == null || x < 0 || y < 0 || x >= matrix.getRows() || y >= matrix.getColumns()) {
            selected = null;
            highlight();
            return;
        }
        selected = new MatrixIndex(x, y);
        highlight();
        notifySelected(true);
    }

    /**
     * true selects the first cell, false clears the selection.
     */
    public void setSelected(boolean select) {
        setSelected(select ? 0 : -1, select ? 0 : -1);
    }

    public MatrixIndex getSelectedIndex() {
        return selected;
    }

    @Override
    public void setValueAt(int selectedRow, int selectedColumn, OutputFormat outputFormat, boolean highlight) {
        // Saves the cell's old value as the only undo step before overwriting it, so a second edit
        // replaces the first one's undo.
        undoIndex = new MatrixIndex(selectedRow, selectedColumn);
        undoValue = matrix.getCell(selectedRow, selectedColumn);
        matrix.setCell(selectedRow, selectedColumn, new ExpressionList(outputFormat.getComponents()));
        // Only this cell's view is refreshed, not the whole grid.
        cells.get(selectedRow).get(selectedColumn).setExpression(matrix.getCell(selectedRow, selectedColumn));
        // Selecting the cell also reports it to the listener.
        if (highlight) {
            setSelected(selectedRow, selectedColumn);
        }
    }

    /**
     * Puts back the value of the cell changed last.
     */
    public void undo() {
        // Undo is single-step: with no recorded step it does nothing.
        if (undoIndex == null || matrix == null) {
            return;
        }
        matrix.setCell(undoIndex.row, undoIndex.column, undoValue);
        cells.get(undoIndex.row).get(undoIndex.column).setExpression(undoValue);
        // Selecting the restored cell reports its old value to the listener.
        setSelected(undoIndex.row, undoIndex.column);
        // Clearing it makes a repeated undo a no-op instead of applying the same value again.
        undoIndex = null;
    }

    public void moveLeft() {
        // With no selection every move selects cell (0, 0).
        if (selected == null) {
            setSelected(true);
        } else if (selected.column > 0) {
            setSelected(selected.row, selected.column - 1);
        } else {
            // From column 0 the move wraps to the last column of the previous row, and from row 0
            // to the last row; e.g. in a 3x2 matrix (0, 0) goes to ((0 + 3 - 1) % 3, 1) = (2, 1).
            // Adding getRows() before subtracting 1 keeps the left operand of % non-negative.
            setSelected((selected.row + matrix.getRows() - 1) % matrix.getRows(), matrix.getColumns() - 1);
        }
    }

    public void moveRight() {
        if (selected == null) {
            setSelected(true);
        } else if (selected.column < matrix.getColumns() - 1) {
            setSelected(selected.row, selected.column + 1);
        } else {
            // From the last column the move wraps to column 0 of the next row, and after the last
            // row to row 0; e.g. in a 3x2 matrix (2, 1) goes to (0, 0).
            setSelected((selected.row + 1) % matrix.getRows(), 0);
        }
    }

    public void moveUp() {
        if (selected == null) {
            setSelected(true);
        } else {
            // Stays in the same column; row 0 wraps to the last row.
            setSelected((selected.row + matrix.getRows() - 1) % matrix.getRows(), selected.column);
        }
    }

    public void moveDown() {
        if (selected == null) {
            setSelected(true);
        } else {
            // Stays in the same column; the last row wraps to row 0.
            setSelected((selected.row + 1) % matrix.getRows(), selected.column);
        }
    }

    /**
     * The next cell in reading order, after the last one the first.
     */
    public void selectNext() {
        moveRight();
    }

    private void notifySelected(boolean showCursor) {
        // Does nothing without a listener or a selection.
        if (listener == null || selected == null) {
            return;
        }
        // The listener gets a new ExpressionList built from the stored cell, not the list held in
        // the matrix.
        ExpressionList tokens = new ExpressionList(matrix.getCell(selected.row, selected.column));
        listener.onCellClick(cells.get(selected.row).get(selected.column), tokens,
                selected.row, selected.column, showCursor);
    }

    private void highlight() {
        // Every cell is visited, so the previously selected one is reset in the same pass and the
        // old selection need not be remembered.
        for (int i = 0; i < cells.size(); i++) {
            for (int j = 0; j < cells.get(i).size(); j++) {
                boolean on = selected != null && selected.row == i && selected.column == j;
                cells.get(i).get(j).setBackgroundColor(on ? SELECTED_COLOR : Color.TRANSPARENT);
            }
        }
    }

    /**
     * Discards all child views and the cells list and creates them again from the matrix, so a
     * view got from getItemAt before is no longer on screen. When titles are shown they form the
     * first child, so matrix row i is child i + 1.
     */
    private void rebuild() {
        removeAllViews();
        cells.clear();
        if (columnTitles != null && !columnTitles.isEmpty()) {
            LinearLayout titleRow = new LinearLayout(getContext());
            for (CharSequence title : columnTitles) {
                TextView view = new TextView(getContext());
                view.setText(title);
                view.setGravity(Gravity.CENTER);
                if (cellTextSize > 0) {
                    // Titles get three quarters of the cell size, in pixels.
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellTextSize * 0.75f);
                }
                titleRow.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Titles are still shown without a matrix, but no cells.
        if (matrix == null) {
            return;
        }
        // 8 dp of padding on every side of each cell, converted to pixels for the current density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        for (int i = 0; i < matrix.getRows(); i++) {
            LinearLayout rowView = new LinearLayout(getContext());
            ArrayList<BaseDisplayView> row = new ArrayList<>();
            for (int j = 0; j < matrix.getColumns(); j++) {
                // The click listener captures these copies, because the loop variables change and
                // the anonymous class needs effectively final values.
                final int r = i;
                final int c = j;
                BaseDisplayView cell = new BaseDisplayView(getContext());
                cell.setPadding(padding, padding, padding, padding);
                if (cellTextSize > 0) {
                    cell.setTextSize(cellTextSize);
                }
                ExpressionList value = matrix.getCell(i, j);
                // A null cell is shown as an empty expression.
                cell.setExpression(value == null ? new ExpressionList() : value);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelected(r, c);
                    }
                });
                // Width 0 with weight 1 shares the row width equally among the columns, matching
                // the title row above.
                rowView.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                row.add(cell);
            }
            cells.add(row);
            addView(rowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Reapplies the kept selection to the new views.
        highlight();
    }

    /**
     * Called from notifySelected whenever a valid cell is selected, whether by a tap, a move, undo
     * or setValueAt with highlight.
     */
    public interface OnCellClickListener {
        /**
         * A cell was chosen: its view, a copy of its tokens, its row and column (the table and the
         * solver read the cell's value by them), and whether the cell is to be edited (true) or
         * only shown (false).
         */
        void onCellClick(GraphDisplay display, ExpressionList expressionTokens, int displayCursor,
                         int inputCursor, boolean showCursor);
    }
}
