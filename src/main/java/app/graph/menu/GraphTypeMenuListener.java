/*
 * Offers a popup listing each operator in OperatorRegistry.operators by display name, and inserts
 * the one picked as a single token through the engine. showMenu builds the popup with a small
 * style and registers this object as its click listener, so onMenuItemClick receives the picks.
 * Items are added by title only, so a pick is matched back to its operator by comparing title
 * text.
 */
package app.graph.menu;

import android.support.v7.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import calc.ui.CalcController.InputCallbacks;
import app.keyboard.CalcEngine;
import app.ops.api.EngineerOperator;
import app.engine.expr.ops.OperatorRegistry;
import app.editor.token.Token;
import com.soltavik.calc.graph.R;

import java.nio.ReadOnlyBufferException;
import java.util.List;

public class GraphTypeMenuListener implements PopupMenu.OnMenuItemClickListener {
    protected Iterable options;
    public ReadOnlyBufferException readOnlyError;
    private List<EngineerOperator> graphTypes;
    private InputCallbacks fragment;
    private CalcEngine presenter;
    private StringIndexOutOfBoundsException indexError;

    GraphTypeMenuListener(InputCallbacks inputCallbacks, CalcEngine calcPresenter) {
        this.fragment = inputCallbacks;
        this.presenter = calcPresenter;
        // Only a reference to the registry list is kept, so the menu shows the list's contents at
        // the time showMenu runs.
        graphTypes = OperatorRegistry.operators;
    }


    public void showMenu(View v) {
        // Wraps the fragment's context in the small popup style so that the menu is drawn with it.
        ContextThemeWrapper context = new ContextThemeWrapper(fragment.getContext(), R.style.SmallPopupMenuStyle);
        PopupMenu popup = new PopupMenu(context, v);

        for (EngineerOperator graphType : graphTypes) {
            popup.getMenu().add(graphType.getDisplayName());
        }
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        //noinspection ConstantConditions
        for (EngineerOperator graphType : graphTypes) {
            // The first operator whose display name equals the title wins, so duplicate names
            // resolve to the earliest in the list.
            if (graphType.getDisplayName().equals(menuItem.getTitle().toString())) {
                presenter.insertTokens(new Token[]{graphType});
                return true;
            }
        }
        // Returning false tells the popup that the click was not handled when no name matches.
        return false;
    }
}
