/*
 * Keeps a grid of ExpressionList cells in a two-dimensional array and converts it to and from the
 * nested ExpressionMap that writeTo produces: keys "row", "col" and "value", where value is a list
 * of rows, each holding one map per cell. Counts come from the array itself, the width from its
 * first row, so a matrix without rows reports 0 by 0. Members differ in what they share. setCell
 * and fill store duplicates, putCell, replaceCells and shareFrom keep the caller's objects,
 * copyFrom and setCells copy only the outer array, and copy and clone share the very array.
 */
package app.formula.matrix;

import app.editor.token.Token;
import app.token.number.DigitTokens;
import app.token.number.NumberToken;
import app.serial.TokenParser;
import app.serial.TokenSerializer;
import app.serial.UnknownTokenException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("rawtypes")
public class ExpressionMatrix implements Serializable, Cloneable {

    /**
     * Row and column pair compared by value; hashCode is rows*31+columns, so 2 by 3 hashes to 65.
     */
    public static class Dimensions {
        private final int rows;
        private final int columns;

        public Dimensions(int rows, int columns) {
            this.rows = rows;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            if(this == o) return true;
            if(!(o instanceof Dimensions)) return false;

            Dimensions that = (Dimensions) o;

            if(rows != that.rows) return false;
            return columns == that.columns;
        }

        @Override
        public int hashCode() {
            return rows*31+columns;
        }
    }

    private ExpressionList[][] cells;

    public ExpressionMatrix(int rows, int columns) {
        cells = new ExpressionList[rows][columns];
        for(int i = 0; i < rows; i++) {
            for(int j = 0; j < columns; j++) {
                // Each cell gets its own empty list, so no cell starts null.
                cells[i][j] = new ExpressionList();
            }
        }
    }

    public ExpressionMatrix(ExpressionMap data) {
        TokenParser parser = new TokenParser();
        // Checking all three keys first makes a missing one throw UnknownTokenException before any
        // conversion runs.
        data.requireKeys("row", "col", "value");

        int rows = data.getInt("row");
        int columns = data.getInt("col");
        List value = data.getList("value");
        cells = new ExpressionList[rows][columns];

        // Extra rows or cells are ignored, and too few throw IndexOutOfBoundsException; a row that
        // is not a List, or a cell that is not an ExpressionMap (even a plain Map), throws
        // UnknownTokenException.
        for(int i = 0; i < rows; i++) {
            if(!(value.get(i) instanceof List)) {
                throw new UnknownTokenException(data);
            }
            //noinspection unchecked
            List row = (List)value.get(i);
            for(int j = 0; j < columns; j++) {
                if(!(row.get(j) instanceof ExpressionMap)) {
                    throw new UnknownTokenException(data);
                }
                cells[i][j] = parser.parse((ExpressionMap) row.get(j));
            }
        }
    }

    public ExpressionMatrix(double[][] values) {
        if(values.length == 0) {
            this.cells = new ExpressionList[0][0];
            return;
        }
        // Width comes from the first row only: shorter later rows throw
        // ArrayIndexOutOfBoundsException and longer ones are cut. {{1, 2}, {3, 4}} gives a 2 by 2
        // matrix of single NumberToken cells.
        this.cells = new ExpressionList[values.length][values[0].length];
        for (int row = 0; row < values.length; row++) {
            for (int col = 0; col < values[0].length; col++) {
                this.cells[row][col] = new ExpressionList(new NumberToken(values[row][col]));
            }
        }
    }

    public ExpressionMatrix(int[][] values) {
        if(values.length == 0) {
            this.cells = new ExpressionList[0][0];
        } else {
            this.cells = new ExpressionList[values.length][values[0].length];
            for (int row = 0; row < values.length; row++) {
                for (int col = 0; col < values[0].length; col++) {
                    this.cells[row][col] = new ExpressionList(new NumberToken(values[row][col]));
                }
            }
        }
    }

    public ExpressionMatrix(ExpressionList[][] expressions, boolean copy) {
        // clone copies only the outer array, so either way the row arrays and their lists are
        // shared.
        this.cells = copy ? expressions.clone() : expressions;
    }

    public ExpressionList getCell(int row, int col) {
        return cells[row][col];
    }

    public void setCell(int row, int col, ExpressionList content) {
        cells[row][col] = content.duplicate();
    }

    public void setCellList(int row, int col, List<Token> content) {
        cells[row][col] = new ExpressionList(content);
    }

    public void insertRow(int rowIndex, ExpressionList[] newRow) {
        // An empty matrix takes newRow's length as its width; otherwise the current width holds
        // and newRow is cut to it, or throws ArrayIndexOutOfBoundsException if shorter. rowIndex
        // runs from 0 up to the row count.
        ExpressionList[][] result = new ExpressionList[this.cells.length+1][cells.length == 0 ? newRow.length : getColumns()];
        System.arraycopy(this.cells, 0, result, 0, rowIndex);
        // Rows from rowIndex shift down one: with 2 rows and rowIndex 1, old row 1 moves to index
        // 2.
        System.arraycopy(this.cells, rowIndex, result, rowIndex+1, this.cells.length-rowIndex);
        ExpressionList[] compatibleRow = new ExpressionList[result[0].length];
        System.arraycopy(newRow, 0, compatibleRow , 0, compatibleRow.length);
        result[rowIndex] = compatibleRow;
        this.cells = result;
    }

    public void copyFrom(ExpressionMatrix source) {
        if (source == null) return;
        // Only the outer array is cloned, so row arrays and cells stay shared with source.
        this.cells = source.cells.clone();
    }

    public void fill(ExpressionList value) {
        for (int row = 0; row < getRows(); row++) {
            for (int col = 0; col < getColumns(); col++) {
                // A separate duplicate per cell keeps list edits in one cell out of the others.
                this.cells[row][col] = value.duplicate();
            }
        }
    }

    public void writeTo(ExpressionMap target) {
        TokenSerializer serializer = new TokenSerializer();
        target.put("row", getRows());
        target.put("col", getColumns());

        List<Object> value = new ArrayList<>();

        for (int row = 0; row < getRows(); row++) {
            List<Object> cellRow = new ArrayList<>();
            for (int col = 0; col < getColumns(); col++) {
                ExpressionMap currentCell = new ExpressionMap();
                // Each cell is written into its own fresh map, in the shape the ExpressionMap
                // constructor reads back.
                serializer.write(getCell(row, col), currentCell);
                cellRow.add(currentCell);
            }
            value.add(cellRow);
        }

        target.put("value", value);
    }

    public void setCells(ExpressionList[][] cells) {
        this.cells = cells.clone();
    }

    public ExpressionList[] getRow(int rowIndex) {
        return cells[rowIndex];
    }

    public ExpressionList[][] getCells() {
        return cells;
    }

    public int getRowCount() {
        return cells.length;
    }

    public void removeRow(int rowIndex) {
        // An empty matrix gives size -1 here and throws NegativeArraySizeException; the allocated
        // inner arrays are replaced by the copied rows.
        ExpressionList[][] newList = new ExpressionList[cells.length-1][getColumns()];

        System.arraycopy(this.cells, 0, newList, 0, rowIndex);
        System.arraycopy(this.cells, rowIndex+1, newList, rowIndex, this.cells.length-rowIndex-1);

        this.cells = newList;
    }

    public void resize(int rows, int columns) {
        int currentRows = getRows();

        // Each row is rebuilt at the new width, keeping the cells that fit and filling added
        // columns with new empty lists.
        if(getColumns() != columns) {
            for(int row = 0; row < currentRows; row++) {
                ExpressionList[] currentRow = cells[row];
                cells[row] = new ExpressionList[columns];

                for(int i = 0; i < columns; i++) {
                    if(i >= currentRow.length) {
                        cells[row][i] = new ExpressionList();
                    } else {
                        cells[row][i] = currentRow[i];
                    }
                }
            }
        }

        // Rows are added or dropped at the bottom: a 2 by 2 resized to 3 by 1 keeps each row's
        // first cell, then appends one row holding one empty cell.
        if(rows > getRows()) {
            for(int i = 1; i  <= rows - currentRows; i++) {
                ExpressionList[] newRow = new ExpressionList[columns];
                for(int j = 0; j < newRow.length; j++) {
                    newRow[j] = ExpressionList.newList();
                }

                insertRow(getRows(), newRow);
            }
        } else if (rows < currentRows) {
            while(getRows() > rows) {
                removeRow(getRows()-1);
            }
        }
    }

    public void putCell(int row, int col, ExpressionList content) {
        cells[row][col] = content;
    }

    public void shareFrom(ExpressionMatrix source) {
        if (source == null) return;
        this.cells = source.cells;
    }

    public void replaceCells(ExpressionList[][] cells) {
        this.cells = cells;
    }

    public void resetCells() {
        for (ExpressionList[] row : cells) {
            for (ExpressionList cell : row) {
                // Resets the list in place, so a list also held elsewhere, as after putCell or
                // shareFrom, changes there too.
                cell.setSingle(DigitTokens.zero());
            }
        }
    }

    @Override
    public Object clone() {
        return copy();
    }

    public ExpressionList[][] getCellArray() {
        return cells;
    }

    public int[] getSize() {
        int rows = getRowCount();

        return rows > 0
                ? new int[] {rows, getRow(0).length}
                : new int[] {0, 0};
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof ExpressionMatrix)) return false;

        ExpressionMatrix that = (ExpressionMatrix) o;

        // deepEquals compares cells with ArrayList equality, token by token in order; hashCode
        // uses deepHashCode to match.
        return Arrays.deepEquals(getCells(), that.getCells());
    }

    public int getRows() {
        return getSize()[0];
    }

    public int getColumns() {
        return getSize()[1];
    }

    public Dimensions getDimensions() {
        return new Dimensions(getRows(), getColumns());
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(getCells());
    }

    public ExpressionMatrix copy() {
        ExpressionMatrix cloned = null;

        try {
            // Object.clone copies the field, so the copy shares this cells array and setCell on
            // one shows in the other. Since the class implements Cloneable, the exception is not
            // thrown and the result is not null.
            cloned = (ExpressionMatrix) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return cloned;
    }

    @Override
    public String toString() {
        return "ArrayExpression{" +
                "array=" + Arrays.deepToString(cells) +
                '}';
    }
}
