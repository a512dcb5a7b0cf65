/*
 * Handles popup menu selections for an anchor view. Each click is logged, then either the
 * graph-type menu opens on the same anchor or the host is asked to show hyperbolic functions. Any
 * other item is ignored, and every click is reported as handled.
 */
package app.graph.menu;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.keyboard.CalcEngine;

import com.soltavik.calc.graph.R;
import com.soltavik.common.debug.DebugLog;

/**
 * Menu listener
 */

public class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    protected CalcEngine host;
    private View anchor;

    public MenuItemClickListener(CalcEngine host, View anchor) {
        this.host = host;
        this.anchor = anchor;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        DebugLog.logMenuClick(item, anchor);

        int id = item.getItemId();
        switch (id) {
            case R.id.action_eng_symbol:
                new GraphTypeMenuListener(host.getPresenter(), host).showMenu(anchor);
                break;
            case R.id.action_hyperbolic_function:
                host.showHyperbolicFunctions(item.getActionView());
                break;
        }
        return true;
    }
}
