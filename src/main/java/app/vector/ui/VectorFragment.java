/*
 * Adapts the matrix input screen to vector mode: it reports CalcMode.VECTOR, inflates the vector
 * menu and routes popup choices to a VectorMenuListener bound to this fragment. While the matrix
 * view is editing, the popup hides every entry from index 2 on, and beginInput does nothing. When
 * idle with an empty expression, refreshDisplay shows the word "Vector" as a placeholder result.
 * New input after a matrix result starts from the Ans vector.
 */
package app.vector.ui;

import android.support.v7.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.output.ExpressionResult;
import app.calc.output.MatrixResult;
import app.editor.token.StringToken;
import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.matrix.MatrixContract;
import app.matrix.menu.MatrixFragment;
import calc.mode.CalcMode;
import calc.mode.ModeEntry;
import calc.vector.VectorFactory;

import com.soltavik.calc.graph.R;

import java.io.NotActiveException;
import java.io.RandomAccessFile;

public class VectorFragment extends MatrixFragment {
    protected NotActiveException menuHost;
    private IncompatibleClassChangeError menuFlag;
    private RandomAccessFile file;

    private void showPopupMenu(View anchor) {
        final ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.SmallPopupMenuStyle);
        final PopupMenu popupMenu = new PopupMenu(wrapper, anchor);
        Menu menu = popupMenu.getMenu();

        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_vector, menu);
        popupMenu.setOnMenuItemClickListener(new VectorMenuListener(this, anchor));

        // In edit mode only the first two menu items stay visible; for example, a five-item menu
        // hides items 2, 3 and 4.
        if (getMatrixViewContract().isEditing()) {
            int maxPos = menu.size();
            for (int i = 2; i < maxPos; i++) {
                menu.getItem(i).setVisible(false);
            }
        }
        // A failure to show the popup is printed and swallowed, so openMenu still returns
        // normally.
        try {
            popupMenu.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.menu_vector, menu);
    }

    @Override
    protected ModeEntry getMode() {
        return CalcMode.VECTOR;
    }

    @Override
    protected void refreshDisplay() {
        super.refreshDisplay();
        // The placeholder is shown only when a view exists, no vector is being edited and the
        // expression is empty; otherwise the base refresh output is left unchanged.
        if (display != null && !getMatrixViewContract().isEditing() && getExpression().isEmpty()) {
            ExpressionResult result = new ExpressionResult(new ExpressionList(new StringToken("Vector")));
            getMatrixViewContract().showResult(result);
        }
    }

    @Override
    protected void beginInput(Token first) {
        if (getMatrixViewContract().isEditing()) {
            return;
        }
        // After a matrix result, input restarts from a single Ans vector token with the cursor
        // after it at index 1, and the passed first token is not used.
        if (getResult() instanceof MatrixResult) {
            expression.clear();
            expression.add(VectorFactory.newAnsVector());
            display.setCursorIndex(1);
        } else {
            super.beginInput(first);
        }
    }

    @Override
    public boolean openMenu(View view) {
        showPopupMenu(view);
        return false;
    }

    @Override
    public boolean handleTouchButton(View view) {
        refreshDisplay();
        return false;
    }

    /**
     * Exposes the display as the matrix view contract; the menu listener reaches edit mode and
     * status updates through this method.
     */
    protected MatrixContract.MatrixViewContract getMatrixViewContract() {
        return getDisplay();
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createMenuListener(View view) {
        return new VectorMenuListener(this, view);
    }
}
