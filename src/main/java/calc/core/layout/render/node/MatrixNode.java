/*
 * Lays out a matrix as a grid of cell rows between an opening bracket and an optional closing one.
 * build takes one of three paths. A matrix value token without a bracket has its stored cells
 * built directly. Any other token without a bracket becomes a plain box. A bracketed call is split
 * into rows and cells, with its structure tokens kept in the cells as hidden nodes. measure sizes
 * columns and rows from the cells, stretches the brackets to the grid, and aligns the grid's
 * baseline with the opening bracket's.
 */
package calc.core.layout.render.node;

import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMatrix;
import app.formula.render.layout.box.LayoutContainer;
import app.layout.render.FormulaLayout;
import app.matrix.expr.AbstractMatrix;
import calc.layout.BoxFactory;
import calc.layout.NodeBuilder;

import java.util.ArrayList;

/**
 * A matrix or vector: its rows of cells in a grid between square brackets. The tokens are the
 * function, the outer bracket, and the rows (each a bracket of cells separated by separators),
 * separated by separators.
 */
public class MatrixNode extends LayoutContainer {
    private final SymbolNode open;
    private final SymbolNode close;
    /**
     * Rows may differ in length; a short row leaves its last columns empty.
     */
    private final ArrayList<ArrayList<LayoutContainer>> rows;

    public MatrixNode(FormulaLayout layout, SymbolNode open, ArrayList<ArrayList<LayoutContainer>> rows,
                      SymbolNode close) {
        super(layout);
        this.open = open;
        this.close = close;
        this.rows = rows;
        children.add(open);
        for (ArrayList<LayoutContainer> row : rows) {
            children.addAll(row);
        }
        if (close != null) {
            children.add(close);
        }
    }

    @Override
    protected void measure() {
        float textSize = layout.getParam(FormulaLayout.LayoutParam.TEXT_SIZE);
        // At a text size of 20, the column gap is 12 and the row gap is 4.
        int gapX = Math.round(textSize * 0.6f);
        int gapY = Math.round(textSize * 0.2f);
        int columns = 0;
        for (ArrayList<LayoutContainer> row : rows) {
            columns = Math.max(columns, row.size());
        }
        int[] columnWidth = new int[columns];
        int[] rowAscent = new int[rows.size()];
        int[] rowDescent = new int[rows.size()];
        for (int r = 0; r < rows.size(); r++) {
            ArrayList<LayoutContainer> row = rows.get(r);
            for (int c = 0; c < row.size(); c++) {
                LayoutContainer cell = row.get(c);
                cell.layout();
                columnWidth[c] = Math.max(columnWidth[c], cell.getWidth());
                // Each row is as tall as its tallest ascent plus its deepest descent, so cells
                // with different baselines still share one row line.
                rowAscent[r] = Math.max(rowAscent[r], cell.getBaseline());
                rowDescent[r] = Math.max(rowDescent[r], cell.getHeight() - cell.getBaseline());
            }
        }
        int gridHeight = 0;
        for (int r = 0; r < rows.size(); r++) {
            gridHeight += rowAscent[r] + rowDescent[r] + (r > 0 ? gapY : 0);
        }
        // gridBaseline is counted from the grid top as half the grid height plus the axis height.
        // For example, two rows of ascent 15 and descent 5 with a gap of 4 give a height of 44 and
        // a baseline of 22 plus the axis height.
        int gridBaseline = gridHeight / 2 + Math.round(layout.getParam(FormulaLayout.LayoutParam.AXIS_HEIGHT));

        open.layout();
        // The bracket is given the grid's extent above and below gridBaseline, and its resulting
        // baseline becomes the matrix's baseline.
        open.stretch(gridBaseline, gridHeight - gridBaseline);
        baseline = open.getBaseline();
        // Placing the grid top here puts the grid's baseline on the bracket's baseline.
        int gridTop = baseline - gridBaseline;
        int x = open.getWidth();
        int y = gridTop;
        for (int r = 0; r < rows.size(); r++) {
            ArrayList<LayoutContainer> row = rows.get(r);
            int cellX = x;
            for (int c = 0; c < row.size(); c++) {
                LayoutContainer cell = row.get(c);
                cell.setBounds(cellX + (columnWidth[c] - cell.getWidth()) / 2,
                        y + rowAscent[r] - cell.getBaseline(), cell.getWidth(), cell.getHeight());
                cellX += columnWidth[c] + gapX;
            }
            // The gap added after the last row is never used, and gridHeight leaves it out.
            y += rowAscent[r] + rowDescent[r] + gapY;
        }
        int gridWidth = 0;
        for (int c = 0; c < columns; c++) {
            // The gap is counted only between columns, matching how cellX advances.
            gridWidth += columnWidth[c] + (c > 0 ? gapX : 0);
        }
        // The opening bracket is placed at the top left corner, so the node's top is the bracket's
        // top.
        open.setBounds(0, 0, open.getWidth(), open.getHeight());
        x += gridWidth;
        height = open.getHeight();
        if (close != null) {
            close.layout();
            close.stretch(gridBaseline, gridHeight - gridBaseline);
            // The closing bracket sits on the shared baseline, which need not put its top at 0.
            // That is why height takes whichever bracket reaches lower.
            close.setBounds(x, baseline - close.getBaseline(), close.getWidth(), close.getHeight());
            x += close.getWidth();
            height = Math.max(height, close.getY() + close.getHeight());
        }
        width = x;
    }

    public static int build(FormulaLayout layout, ExpressionList formula, ArrayList<LayoutNode> parts,
                            Token token, int i) {
        // For a matrix value with its own rows, the opening bracket gets no token and the closing
        // bracket carries the token.
        if (!Arguments.hasBracket(formula, i) && token instanceof AbstractMatrix) {
            // a value that holds its own rows (a result): its cells between brackets; the closing
            // bracket holds the token's cursor place
            ArrayList<ArrayList<LayoutContainer>> rows = new ArrayList<>();
            ExpressionMatrix matrix = ((AbstractMatrix) token).getMatrix();
            for (int r = 0; r < matrix.getRows(); r++) {
                ArrayList<LayoutContainer> row = new ArrayList<>();
                for (ExpressionList cell : matrix.getRow(r)) {
                    row.add(Arguments.row(layout, NodeBuilder.buildNodes(layout, cell)));
                }
                rows.add(row);
            }
            parts.add(new MatrixNode(layout, BoxFactory.createBracketOpen(layout, null), rows,
                    BoxFactory.createBracketClose(layout, token)));
            // Both unbracketed paths add a single node and return i, so the caller resumes at the
            // same index.
            return i;
        }
        if (!Arguments.hasBracket(formula, i)) {
            parts.add(BoxFactory.createBox(layout, token));
            return i;
        }
        parts.add(Arguments.hidden(layout, token));
        // Each part of the outer bracket is one row. Part r starts with the token before it: the
        // outer bracket for row 0, and a separator for later rows.
        Arguments matrix = Arguments.read(formula, i + 1);
        ArrayList<ArrayList<LayoutContainer>> rows = new ArrayList<>();
        for (int r = 0; r < matrix.parts.size(); r++) {
            ExpressionList rowTokens = matrix.parts.get(r);
            ArrayList<LayoutContainer> row = new ArrayList<>();
            // The first row starts with the outer bracket, which is drawn as the matrix bracket;
            // a later row starts with the separator before it, which only holds a cursor place.
            ExpressionList lead = r > 0 ? new ExpressionList(rowTokens.get(0)) : new ExpressionList();
            // A row whose second token opens a bracket is read as cells; any other row becomes a
            // single cell.
            if (rowTokens.size() > 1 && Arguments.isOpening(rowTokens.get(1))) {
                Arguments cells = Arguments.read(rowTokens, 1);
                for (int c = 0; c < cells.parts.size(); c++) {
                    ExpressionList cellTokens = new ExpressionList();
                    if (c == 0) {
                        cellTokens.addAll(lead);
                    }
                    // leading counts the lead plus the cell's first token. With a lead, both the
                    // separator and the token after it are hidden; in row 0, only the cell's first
                    // token is hidden.
                    int leading = cellTokens.size() + 1;
                    cellTokens.addAll(cells.parts.get(c));
                    ExpressionList rest = new ExpressionList();
                    if (c == cells.parts.size() - 1) {
                        // The last cell takes every token from the row's close position to the
                        // row's end and hides them as trailing tokens. The min keeps the slice
                        // valid when the close index lies past the row's end.
                        rest = rowTokens.slice(Math.min(cells.close, rowTokens.size()), rowTokens.size());
                        cellTokens.addAll(rest);
                    }
                    row.add(cell(layout, cellTokens, leading, rest.size()));
                }
            } else {
                ExpressionList cellTokens = new ExpressionList(lead);
                cellTokens.addAll(rowTokens.slice(1, rowTokens.size()));
                // Here leading is only the lead's size, 0 or 1, so in row 0 no token of the cell
                // is hidden.
                row.add(cell(layout, cellTokens, lead.size(), 0));
            }
            rows.add(row);
        }
        SymbolNode open = BoxFactory.createBracketOpen(layout, formula.get(i + 1));
        // When the outer bracket is never closed, matrix.close is at or past the end, and the
        // matrix is drawn without a closing bracket.
        SymbolNode close = matrix.close < formula.size()
                ? BoxFactory.createBracketClose(layout, formula.get(matrix.close)) : null;
        parts.add(new MatrixNode(layout, open, rows, close));
        return Arguments.last(formula, matrix.close);
    }

    /**
     * One cell; its first leading and last trailing tokens belong to the structure and are not
     * shown.
     */
    private static LayoutContainer cell(FormulaLayout layout, ExpressionList tokens, int leading, int trailing) {
        // Only SymbolNodes are hidden; any other node in a leading or trailing position stays
        // visible.
        ArrayList<LayoutNode> nodes = NodeBuilder.buildNodes(layout, tokens);
        for (int k = 0; k < nodes.size(); k++) {
            if ((k < leading || k >= nodes.size() - trailing) && nodes.get(k) instanceof SymbolNode) {
                Arguments.hide((SymbolNode) nodes.get(k));
            }
        }
        return Arguments.row(layout, nodes);
    }
}
