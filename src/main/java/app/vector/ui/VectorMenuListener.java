/*
 * Handles the vector popup menu and the dimension dialog it opens, acting on the owning
 * VectorFragment. Data items put the matrix view into edit mode on one of the vectors A to D.
 * Dimension items open a MatrixDimensionFragment whose callback, onDimensionSet, resizes that
 * vector to one row of the chosen length and then edits it. Other items insert the dot-product
 * operator, the Normalize or VectorAngle function, or a vector reference into the expression, and
 * every click is then passed on to the base listener.
 */
package app.vector.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.results.MatrixDimensionFragment;
import app.graph.menu.MenuItemClickListener;
import app.ops.api.Operators;
import app.ops.names.FunctionFactory;
import calc.vector.VectorFactory;

import com.soltavik.calc.graph.R;

import java.io.CharArrayReader;

class VectorMenuListener extends MenuItemClickListener implements PopupMenu.OnMenuItemClickListener, MatrixDimensionFragment.DimensionListener {
    /**
     * Kept as a VectorFragment so calls can use its own methods, such as getMatrixViewContract and
     * insertTokens.
     */
    private final VectorFragment fragment;

    VectorMenuListener(VectorFragment fragment, View anchor) {
        super(fragment, anchor);
        this.fragment = fragment;
    }

    public CharArrayReader getReader() {
        return null;
    }

    @Override
    public void onDimensionSet(int whichMat, int dimension) {
        // whichMat is the menu item id that was passed to MatrixDimensionFragment.newInstance, so
        // it is one of the four dimension ids; any other value does nothing. For example, picking
        // the B dimension item and entering 3 resizes vector B to 1 by 3 and opens it for editing.
        switch (whichMat) {
            case R.id.btn_dim_vec_a:
                // resize(1, dimension) gives one row and dimension columns, and runs before edit
                // mode is turned on.
                VectorFactory.newAVector().resize(1, dimension);
                fragment.getMatrixViewContract().setEditMode(true);
                fragment.getMatrixViewContract().updateStatus(VectorFactory.newAVector());
                break;

            case R.id.btn_dim_vec_b:
                VectorFactory.newBVector().resize(1, dimension);
                fragment.getMatrixViewContract().setEditMode(true);
                fragment.getMatrixViewContract().updateStatus(VectorFactory.newBVector());
                break;

            case R.id.btn_dim_vec_c:
                VectorFactory.newCVector().resize(1, dimension);
                fragment.getMatrixViewContract().setEditMode(true);
                fragment.getMatrixViewContract().updateStatus(VectorFactory.newCVector());
                break;

            case R.id.btn_dim_vec_d:
                VectorFactory.newDVector().resize(1, dimension);
                fragment.getMatrixViewContract().setEditMode(true);
                fragment.getMatrixViewContract().updateStatus(VectorFactory.newDVector());
                break;
        }
    }

    public IncompatibleClassChangeError createError() {
        return null;
    }

    protected IncompatibleClassChangeError createFailure() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // There is no default case, so any id not listed here goes straight to the base listener
        // below.
        switch (item.getItemId()) {
            case R.id.btn_data_vec_a:
                fragment.getMatrixViewContract().setEditMode(true);
                fragment.getMatrixViewContract().updateStatus(VectorFactory.newAVector());
                break;
            case R.id.btn_data_vec_b:
                fragment.getMatrixViewContract().setEditMode(true);
                fragment.getMatrixViewContract().updateStatus(VectorFactory.newBVector());
                break;
            case R.id.btn_data_vec_c:
                fragment.getMatrixViewContract().setEditMode(true);
                fragment.getMatrixViewContract().updateStatus(VectorFactory.newCVector());
                break;
            case R.id.btn_data_vec_d:
                fragment.getMatrixViewContract().setEditMode(true);
                fragment.getMatrixViewContract().updateStatus(VectorFactory.newDVector());
                break;

            // The four dimension ids share one branch. The item id is handed to the dialog so that
            // onDimensionSet can tell which vector to resize, and this listener is registered to
            // receive the chosen size.
            case R.id.btn_dim_vec_a:
            case R.id.btn_dim_vec_b:
            case R.id.btn_dim_vec_c:
            case R.id.btn_dim_vec_d: {
                MatrixDimensionFragment dialog = MatrixDimensionFragment.newInstance(item.getItemId());
                dialog.setListener(this);
                // The dialog is shown through the editor view's picker rather than as a menu
                // action.
                fragment.getEditorView().showPicker(dialog);
                break;
            }
            case R.id.btn_dot_product:
                // Inserts the dot-product operator tokens at the fragment's current input
                // position.
                fragment.insertTokens(Operators.dotProduct());
                break;
            case R.id.btn_normalize:
                // Functions are looked up by name, so each string must be a name FunctionFactory
                // accepts.
                fragment.insertFunction(FunctionFactory.named("Normalize"));
                break;
            case R.id.btn_vector_angle:
                fragment.insertFunction(FunctionFactory.named("VectorAngle"));
                break;
            case R.id.btn_vec_a:
                // Inserts a reference to vector A into the expression without opening it for
                // editing, unlike the data items above.
                fragment.insertTokens(VectorFactory.newAVector());
                break;
            case R.id.btn_vec_b:
                fragment.insertTokens(VectorFactory.newBVector());
                break;
            case R.id.btn_vec_c:
                fragment.insertTokens(VectorFactory.newCVector());
                break;
            case R.id.btn_vec_d:
                fragment.insertTokens(VectorFactory.newDVector());
                break;
            case R.id.btn_vec_ans:
                fragment.insertTokens(VectorFactory.newAnsVector());
                break;
        }

        // Runs after every branch, including the handled ones, so the base listener's return value
        // decides what the popup menu is told about the click.
        return super.onMenuItemClick(item);
    }
}
