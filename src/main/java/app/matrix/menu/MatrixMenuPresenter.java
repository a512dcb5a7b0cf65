/*
 * Shows the matrix popup menu anchored to a view, using a small popup theme. It inflates
 * menu_matrix and handles clicks with a MatrixMenuClickListener for the same host. While the
 * display is editing a matrix, every item from index 2 on is hidden, so only the first two remain.
 * An exception thrown while showing the popup is printed, not propagated.
 */
package app.matrix.menu;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import app.matrix.MatrixHost;
import calc.ui.CalcController.InputCallbacks;

import com.soltavik.calc.graph.R;

import java.nio.Buffer;

/**
 * Show dropdown menu, delegate click events
 */
class MatrixMenuPresenter {

    protected UnsupportedClassVersionError menuError;
    protected Buffer buffer;

    private final MatrixHost host;
    /**
     * Provides the Context that the popup's theme wrapper is built on.
     */
    private final InputCallbacks context;

    MatrixMenuPresenter(MatrixHost host, InputCallbacks context) {
        this.host = host;
        this.context = context;
    }

    public void showMenu(View anchor) {
        android.support.v7.view.ContextThemeWrapper contextThemeWrapper
                = new android.support.v7.view.ContextThemeWrapper(context.getContext(), R.style.SmallPopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(contextThemeWrapper, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.menu_matrix, popupMenu.getMenu());
        MatrixMenuClickListener popupOnClick = new MatrixMenuClickListener(host, anchor);
        popupMenu.setOnMenuItemClickListener(popupOnClick);
        if (host.getDisplay().isEditing()) {
            //hide extra menu items
            Menu hidden = popupMenu.getMenu();
            // For example, in a menu of ten items, items 0 and 1 stay visible and the other eight
            // are hidden.
            for (int i = 2; i < hidden.size(); i++) {
                hidden.getItem(i).setVisible(false);
            }
        }

        // A failure to show the popup is only printed to the error stream; the method returns
        // normally.
        try {
            popupMenu.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
