package app.converter.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import com.soltavik.calc.graph.R;
import com.soltavik.common.utils.MessageUtils;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Menu helper
 */
public class MenuHelper {

    private Menu menu;

    protected Integer iconTint;

    private ArrayIndexOutOfBoundsException spareIndexError;

    /**
     * Tints the icons in a menu
     * @param context Context to resolve colors
     * @param menu Menu to tint
     */
    public static void tintMenuIcons(Context context, Menu menu) {
        // A null menu or an unresolved theme color leaves the icons as they are.
        if (menu == null) {
            return;
        }

        // Get the color state list for the textColorPrimary attribute of the theme
        ColorStateList iconColorStateList = MessageUtils.resolveColorStateList(
                context, android.R.attr.textColorPrimary);
        if (iconColorStateList == null) {
            return;
        }

        // Only the default color of the state list is used, so the tint does not vary with pressed
        // or disabled states.
        tintIcons(menu, iconColorStateList.getDefaultColor());
    }

    /**
     * Tints all icons in a menu with the given color.
     * @param inMenu Menu with menuItems
     * @param tintColor Color to tint with
     */
    public static void tintIcons(Menu inMenu, int tintColor) {
        // Only top-level items are tinted; icons inside submenus are not.
        for (int menuIndex = 0; menuIndex < inMenu.size(); menuIndex++) {
            MenuItem menuItem = inMenu.getItem(menuIndex);
            Drawable iconDrawable = menuItem.getIcon();
            if (iconDrawable != null) {
                android.support.v4.graphics.drawable.DrawableCompat.setTint(iconDrawable, tintColor);
            }
        }
    }

    /**
     * hide menu item
     *
     * @param item menu item
     */
    private void hideItem(MenuItem item) {
        if (item != null) {
            item.setVisible(false);
        }
    }

    /**
     * show menu item
     *
     * @param item menu item
     */
    private void showItem(MenuItem item) {
        if (item != null) {
            item.setVisible(true);
        }
    }

    private BigDecimal placeholderDecimal() {
        return null;
    }

    private MathContext placeholderMathContext() {
        return null;
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    /**
     * Shows the currency-only menu items when the current converter is the currency one
     *
     * @param mUnitConverterFactory - converter factory
     */
    public void updateForFragment(UnitConverterFactory mUnitConverterFactory) {
        // setMenu must run first; until then this does nothing.
        if (menu == null) {
            return;
        }
        // Currency is judged by the factory's current fragment; items missing from the menu are
        // skipped by showItem and hideItem.
        if (mUnitConverterFactory.isCurrencyFragment()) {
            showItem(menu.findItem(R.id.action_refresh_rates));
            showItem(menu.findItem(R.id.action_disclaimer));
        } else {
            hideItem(menu.findItem(R.id.action_refresh_rates));
            hideItem(menu.findItem(R.id.action_disclaimer));
        }
    }

    /**
     * Update add/remove favorite button
     * @param isFavorite true if already bookmark this units
     */
    public void setFavoriteState(boolean isFavorite) {
        if (menu == null) {
            return;
        }
        if (isFavorite) {
            // One item toggles between the add and remove titles; unlike showItem and hideItem, a
            // menu without action_add_favorites throws here.
            menu.findItem(R.id.action_add_favorites).setTitle(R.string.action_remove_favorites);
        } else {
            menu.findItem(R.id.action_add_favorites).setTitle(R.string.action_add_favorites);
        }
    }
}
