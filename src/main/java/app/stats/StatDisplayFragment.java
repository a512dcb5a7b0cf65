/*
 * Matrix display fragment that switches to a statistics data table whenever the current screen is
 * a StatsView. In that mode it sets the column titles to x, y and frequency, and it resets an
 * emptied table to one blank row. Completing a row fills its empty cells with defaults and adds a
 * new row at the end. onNext deletes the selected row and onPrevious inserts a blank one. On any
 * other screen, each overridden method defers to MatrixDisplayFragment.
 */
package app.stats;

import android.view.View;

import app.calc.output.ExpressionResult;
import app.ops.TokenType;
import app.matrix.expr.AbstractMatrix;
import app.editor.token.Token;
import app.token.number.DigitTokens;
import app.matrix.MatrixDisplayFragment;
import app.stats.regression.RegressionType;
import app.stats.ui.StatsFragment;
import app.stats.ui.StatsView;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMatrix;
import app.graph.ui.MatrixIndex;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.view.matrix.MatrixDisplayView;
import com.soltavik.common.debug.DebugLog;

import java.io.InvalidObjectException;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public class StatDisplayFragment extends MatrixDisplayFragment implements StatContracts.RowActionListener, MatrixDisplayView.OnCellClickListener {
    public static final String TAG8 = "StatDisplayFragment";
    protected UnknownError cachedError;
    private VirtualMachineError errorState;
    private InvalidObjectException pendingError;
    private ShortBuffer scratchBuffer;

    public static StatDisplayFragment create() {
        return new StatDisplayFragment();
    }

    /**
     * Builds one fresh empty cell per column for a new row. The width comes from the current
     * matrix when it has one; otherwise, or when it reports 0 columns, it falls back to
     * countColumns.
     */
    private ExpressionList[] createColumns() {
        int column = 0;
        ExpressionMatrix matrix = matrixView.getMatrixData();
        if (matrix != null) {
            column = matrix.getColumns();
        }
        if (column == 0) {
            column = countColumns();
        }
        ExpressionList[] list = new ExpressionList[column];
        for (int i = 0; i < list.length; i++) {
            list[i] = new ExpressionList();
        }
        return list;
    }

    /**
     * Columns by layout: single-variable gives 1 (x), or 2 with frequency. Paired gives 2 (x, y),
     * or 3 with frequency.
     */
    private int countColumns() {
        // The cast assumes a StatsView screen. Callers in this class reach this method only after
        // isStatMode() is true.
        StatsView statsView = (StatsView) StatSession.screen().get();
        boolean oneResult = StatSession.frequencyColumn().get();
        boolean plus = statsView.getRegressionType().isSingleVariable();
        int column;
        if (plus) {
            if (oneResult) column = 2;
            else column = 1;
        } else {
            if (oneResult) column = 3;
            else column = 2;
        }
        return column;
    }

    /**
     * Does nothing until the matrix view exists. The argument is the row position handed to
     * insertRow.
     */
    private void insertEmptyRow(int row) {
        if (matrixView == null)
            return;
        matrixView.insertRow(row, createColumns());
    }

    @Override
    public void onEmptyEvent() {
        if (matrixView == null) return;
        if (isStatMode()) {
            // Statistic mode, reset the matrix to a single row of empty cells
            ExpressionMatrix matrix = matrixView.getMatrixData();
            if (matrix != null) {
                // The matrix shrinks to one row of the expected width. Every cell is then replaced
                // with a new empty cell, and the selection returns to the first cell.
                matrix.resize(1, countColumns());
                ExpressionList[] cells = createColumns();
                for (int i = 0; i < cells.length; i++) {
                    matrix.putCell(0, i, cells[i]);
                }
                matrixView.setMatrix(matrix);
                matrixView.setSelected(0, 0);
            }
        } else {
            super.onEmptyEvent();
        }
    }

    @Override
    public void updateStatus(AbstractMatrix m) {
        if (getInputView() == null)
            return;
        // Only these two type names get statistics column titles. Every other matrix goes straight
        // to the base update.
        if (m.getTypeName().equals("Single-Variable(X, Freq)")
                || m.getTypeName().equals("Paired-variable(X, Y)")) {
            //statistic mode
            int shape = m.getShape()[1];
            // The frequency title is added only when the shape has more columns than the variables
            // need: 2 for paired data, 1 for single-variable data.
            if (m.getType() == TokenType.VAR_STAT_PAIRED) {
                ArrayList<CharSequence> list = new ArrayList<>();
                list.add("x");
                list.add("y");
                if (shape > 2) {
                    list.add(getString(R.string.frequency));
                }
                if (matrixView != null) {
                    matrixView.setColumnTitles(list);
                }
            } else {
                ArrayList<CharSequence> list = new ArrayList<>();
                list.add("x");
                if (shape > 1) {
                    list.add(getString(R.string.frequency));
                }
                if (matrixView != null) {
                    matrixView.setColumnTitles(list);
                }
            }
            super.updateStatus(m);

            // stat mode, hide name
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
        } else {
            super.updateStatus(m);
        }
    }

    @Override
    public boolean isBusy() {
        // In statistics mode the fragment never reports itself busy, whatever the base class
        // state.
        if (isStatMode()) {
            return false;
        }
        return super.isBusy();
    }

    @Override
    public void moveBack() {
        if (!isStatMode()) {
            super.moveBack();
            return;
        }
        // Nothing is filled without a selection and matrix data, but the display is still
        // refreshed.
        MatrixIndex idx = matrixView != null ? matrixView.getSelectedIndex() : null;
        if (idx != null && matrixView.getMatrixData() != null) {
            ExpressionMatrix matrix = matrixView.getMatrixData();
            ExpressionList[] editing = matrix.getRow(idx.row);
            boolean isEmpty = true;
            for (ExpressionList cell : editing) {
                if (!cell.isEmpty()) {
                    isEmpty = false;
                    break;
                }
            }
            // A row whose cells are all empty is left as it is. This early return also skips
            // refreshDisplay.
            if (isEmpty) {
                if (DebugLog.enabled)
                    DebugLog.log(TAG8, (Object) "moveNextEntry: all is empty");
                return;
            }
            RegressionType type = ((StatsView) StatSession.screen().get()).getRegressionType();
            // Only the expected columns are filled, capped at the row's length. A row shorter than
            // countColumns therefore cannot be indexed past its end.
            int columns = Math.min(countColumns(), editing.length);
            // Empty cells get defaults: x gets 0, the second column gets 1 for single-variable
            // data (frequency) and 0 otherwise (y), and a third column (frequency) gets 1. For
            // example, a paired row [3, empty, empty] becomes [3, 0, 1].
            for (int i = 0; i < columns; i++) {
                if (editing[i] == null || editing[i].isEmpty()) {
                    switch (i) {
                        case 0:
                            matrixView.setValueAt(idx.row, i, new ExpressionResult(
                                    new ExpressionList(new Token[]{DigitTokens.zero()}))
                                    , false);
                            break;
                        case 1:
                            if (type == RegressionType.SINGLE_VAR)
                                matrixView.setValueAt(idx.row, i, new ExpressionResult(
                                        new ExpressionList(new Token[]{DigitTokens.one()}))
                                        , false);
                            // y column, default value is 0
                            else matrixView.setValueAt(idx.row, i, new ExpressionResult(
                                    new ExpressionList(new Token[]{DigitTokens.zero()}))
                                    , false);
                            break;
                        case 2:
                            matrixView.setValueAt(idx.row, i, new ExpressionResult(
                                    new ExpressionList(new Token[]{DigitTokens.one()}))
                                    , false);
                            break;
                    }
                }
            }
            // Completing the last row passes the row count, one past the last index, to
            // insertEmptyRow. With 3 rows, editing row 2 passes 3.
            if (idx.row == matrix.getRows() - 1) {
                insertEmptyRow(matrix.getRows());
            }
            // The entry moves on to the same column of the next row.
            matrixView.moveDown();
        }
        // Refreshing here also covers the path where the base moveBack did not run.
        refreshDisplay();
    }

    @Override
    public void onNext() {
        if (matrixView == null) {
            return;
        }
        if (isStatMode()) {
            MatrixIndex idx = matrixView.getSelectedIndex();
            if (matrixView.getMatrixData() == null) return;
            if (idx != null) {
                // The selected row is deleted. A table that becomes empty gets a new blank row so
                // there is always something to select.
                matrixView.removeRow(idx.row);
                if (matrixView.getRowSize() == 0) {
                    insertEmptyRow(0);
                    matrixView.setSelected(0, 0);
                } else {
                    // Selection moves to the row above in the same column, clamped at row 0.
                    // Deleting row 0 of 3 selects the new row 0.
                    matrixView.setSelected(Math.max(0, idx.row - 1), idx.column);
                }
            }
        }
    }

    @Override
    public void onPrevious() {
        if (matrixView == null) {
            return;
        }
        if (isStatMode()) {
            MatrixIndex idx = matrixView.getSelectedIndex();
            if (matrixView.getMatrixData() == null) return;
            if (idx != null) {
                // The selection is cleared before insertEmptyRow runs at the selected row, then the
                // same index is selected again.
                matrixView.setSelected(-1, -1);
                insertEmptyRow(idx.row);
                matrixView.setSelected(idx.row, idx.column);
            } else {
                // Without a selection, the blank row goes at the top and its first cell is
                // selected.
                insertEmptyRow(0);
                matrixView.setSelected(0, 0);
            }
        }
    }

    /**
     * Busy shows the progress; not busy hides it.
     */
    @Override
    public void setBusy(boolean busy) {
        if (busy) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    /**
     * True while the keyboard side is the statistics screen.
     */
    private boolean isStatMode() {
        // Every mode check in this class rests on this test, including the guards before the
        // StatsView casts.
        return StatSession.screen().get() instanceof StatsView;
    }

    protected UnsatisfiedLinkError getUnusedError() {
        return null;
    }
}
