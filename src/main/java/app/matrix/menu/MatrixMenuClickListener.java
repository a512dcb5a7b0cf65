/*
 * Handles items of the matrix popup menu by acting on the MatrixHost. Operator and function items
 * insert tokens, and the plain matrix items insert matrix references. The data items open a matrix
 * in the display editor. The dimension items first show MatrixSizePicker and open the editor only
 * after a size is picked. Every path ends in the base class's onMenuItemClick, whose result is
 * returned.
 */
package app.matrix.menu;

import android.view.MenuItem;
import android.view.View;

import app.editor.token.Token;
import app.graph.menu.MenuItemClickListener;
import app.matrix.MatrixHost;
import app.matrix.MatrixSizePicker;
import app.matrix.expr.AbstractMatrix;
import app.matrix.expr.MatrixFunctions;
import app.matrix.expr.Matrices;
import app.ops.api.Operators;
import app.ops.names.FunctionFactory;

import com.soltavik.calc.graph.R;

/**
 * Process click event on dropdown menu
 */
class MatrixMenuClickListener extends MenuItemClickListener {

    MatrixMenuClickListener(MatrixHost host, View anchor) {
        super(host, anchor);
    }

    /**
     * The constructor accepts only a MatrixHost, so this cast holds for objects built through it.
     */
    private MatrixHost getHost() {
        return (MatrixHost) host;
    }

    /**
     * The dimension item and the data item for the same letter map to the same matrix factory; for
     * example, both btn_dim_mat_b and btn_data_mat_b give newMatrixB(). Any other id gives null.
     */
    private AbstractMatrix matrixForMenuId(int itemId) {
        switch (itemId) {
            case R.id.btn_dim_mat_a:
            case R.id.btn_data_mat_a:
                return Matrices.newMatrixA();
            case R.id.btn_dim_mat_b:
            case R.id.btn_data_mat_b:
                return Matrices.newMatrixB();
            case R.id.btn_dim_mat_c:
            case R.id.btn_data_mat_c:
                return Matrices.newMatrixC();
            case R.id.btn_dim_mat_d:
            case R.id.btn_data_mat_d:
                return Matrices.newMatrixD();
        }
        return null;
    }

    /**
     * Show a dialog to adapt matrix size
     *
     * @param item - menu item of matrix
     */
    private void handleMatrixItem(MenuItem item) {
        final AbstractMatrix matrix = matrixForMenuId(item.getItemId());
        // Ids outside the mapping show no dialog; onMenuItemClick only sends the four dimension
        // ids here.
        if (matrix == null) {
            return;
        }
        // The matrix's current shape becomes the picker's initial selection. The listener captures
        // this same matrix instance, so the chosen size is applied to it.
        MatrixSizePicker dialog = MatrixSizePicker.newInstance(
                new MatrixSizePicker.OnSizeSelectedListener() {
                    @Override
                    public void onSizeSelected(int row, int col) {
                        applyMatrixSize(matrix, row, col);
                    }
                }, matrix.getShape());
        getHost().getEditorView().showPicker(dialog);
    }

    /**
     * row and col are the one-based counts from the picker; tapping the cell in the third row and
     * second column calls resize(3, 2). The matrix is resized before the editor shows it.
     */
    private void applyMatrixSize(AbstractMatrix matrix, int row, int col) {
        matrix.resize(row, col);
        getHost().getDisplay().setEditMode(true);
        getHost().getDisplay().updateStatus(matrix);
    }

    private Iterable items() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Ids not listed here do nothing in this method and still reach the base handler below.
        switch (item.getItemId()) {
            case R.id.btn_dot_product:
                getHost().insertTokens(new Token[]{Operators.dotProduct()});
                break;
            case R.id.btn_fun_rank:
                getHost().insertFunction(MatrixFunctions.rankFunction());
                break;
            case R.id.btn_fun_det:
                getHost().insertFunction(MatrixFunctions.detFunction());
                break;
            case R.id.btn_fun_identity:
                // The identity-matrix function is looked up by name rather than through
                // MatrixFunctions.
                getHost().insertFunction(FunctionFactory.named("IdentityMatrix"));
                break;
            case R.id.btn_fun_tran:
                getHost().insertFunction(MatrixFunctions.transposeFunction());
                break;
            // Data items open the matrix in the editor at its current size, without the size
            // dialog.
            case R.id.btn_data_mat_a:
                getHost().getDisplay().setEditMode(true);
                getHost().getDisplay().updateStatus(Matrices.newMatrixA());
                break;
            case R.id.btn_data_mat_b:
                getHost().getDisplay().setEditMode(true);
                getHost().getDisplay().updateStatus(Matrices.newMatrixB());
                break;
            case R.id.btn_data_mat_c:
                getHost().getDisplay().setEditMode(true);
                getHost().getDisplay().updateStatus(Matrices.newMatrixC());
                break;
            case R.id.btn_data_mat_d:
                getHost().getDisplay().setEditMode(true);
                getHost().getDisplay().updateStatus(Matrices.newMatrixD());
                break;
            case R.id.btn_dim_mat_a:
            case R.id.btn_dim_mat_b:
            case R.id.btn_dim_mat_c:
            case R.id.btn_dim_mat_d:
                handleMatrixItem(item);
                break;
            // These items insert a matrix reference token into the expression instead of opening
            // the editor.
            case R.id.btn_mat_a:
                getHost().insertTokens(new Token[]{Matrices.newMatrixA()});
                break;
            case R.id.btn_mat_b:
                getHost().insertTokens(new Token[]{Matrices.newMatrixB()});
                break;
            case R.id.btn_mat_c:
                getHost().insertTokens(new Token[]{Matrices.newMatrixC()});
                break;
            case R.id.btn_mat_d:
                getHost().insertTokens(new Token[]{Matrices.newMatrixD()});
                break;
            case R.id.btn_mat_ans:
                getHost().insertTokens(new Token[]{Matrices.newMatrixAnswer()});
                break;
        }
        return super.onMenuItemClick(item);
    }
}
