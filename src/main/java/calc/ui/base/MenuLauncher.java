/*
 * Shows the base-mode popup menu anchored to a view. It is styled through a theme wrapper around
 * the host's context, and its clicks go to a MenuItemClickHandler bound to the presenter.
 */
package calc.ui.base;

import android.support.v7.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import com.soltavik.calc.graph.R;

import calc.ui.CalcController;
import calc.ui.base.mode.BaseModePresenter;

public class MenuLauncher {
    private final CalcController.InputCallbacks host;
    public ArrayStoreException errorSlot;
    private final BaseModePresenter presenter;

    public MenuLauncher(BaseModePresenter presenter, CalcController.InputCallbacks host) {
        this.presenter = presenter;
        this.host = host;
    }

    public void showMenu(View anchor) {
        // Wrapping the context applies the small popup style without changing the host's own
        // theme.
        ContextThemeWrapper hostContext = new ContextThemeWrapper(host.getContext(), R.style.SmallPopupMenuStyle);
        PopupMenu menu = new PopupMenu(hostContext, anchor);
        menu.getMenuInflater().inflate(R.menu.menu_base, menu.getMenu());
        menu.setOnMenuItemClickListener(new MenuItemClickHandler(presenter));
        menu.show();
    }
}
