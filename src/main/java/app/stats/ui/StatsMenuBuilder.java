/*
 * Builds the statistics popup menu from the view's current mode and edit state, and attaches a
 * StatsMenuListener for the clicks. The mode list, the data entry and the calculation items always
 * appear. Row-editing items appear only while editing; the sum, variable, distribution or
 * regression, and min/max submenus appear only outside it. The listener matches items by title
 * text, so each label written here must equal the text it is compared against.
 */
package app.stats.ui;

import android.support.v7.view.ContextThemeWrapper;
import android.text.Html;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;
import android.widget.PopupMenu;

import app.matrix.MatrixContract;
import app.stats.regression.RegressionType;

import com.soltavik.calc.graph.R;

import java.util.ArrayList;

class StatsMenuBuilder {
    protected NegativeArraySizeException pendingError;

    private final MatrixContract.MatrixHostEditor editorPresenter;

    private final StatsView view;

    StatsMenuBuilder(StatsView statsView, MatrixContract.MatrixHostEditor editorPresenter) {
        this.view = statsView;
        this.editorPresenter = editorPresenter;
    }

    private void buildMenu(Menu menu) {
        RegressionType regressionType = view.getRegressionType();
        boolean inputSingleVariableData = regressionType.isSingleVariable();

        SubMenu mode = menu.addSubMenu(editorPresenter.getString(R.string.stat_select_type));
        // Each type's label is HTML; the listener converts it the same way and compares plain text
        // to find the chosen type.
        for (RegressionType type : RegressionType.values()) {
            mode.add(Html.fromHtml(type.getLabel()));
        }
        menu.add(editorPresenter.getString(R.string.stat_data));

        String[] items;

        // The editing state is checked twice: here to add row actions, and below to stop before
        // the value submenus.
        if (editorPresenter.getDisplayView().isEditing()) {
            SubMenu modify = menu.addSubMenu(R.string.editor_menu);
            items = new String[]{
                    editorPresenter.getString(R.string.stat_insert_a_row),
                    editorPresenter.getString(R.string.stat_delete_a_row),
                    editorPresenter.getString(R.string.stat_delete_all)};
            for (String item : items) {
                modify.add(item);
            }
        }

        String calculate;
        // Single-variable modes get one calculate item. Paired modes get paired and regression
        // calculations, plus an item titled with the graph_regression string and a " [Pro]"
        // suffix, which the listener recognises by prefix.
        if (inputSingleVariableData) {
            calculate = editorPresenter.getString(R.string.stat_1_variable_calc);
        } else {
            menu.add(editorPresenter.getString(R.string.stat_2_variable_calc));
            menu.add(editorPresenter.getString(R.string.stat_regression_calc));
            calculate = editorPresenter.getString(R.string.graph_regression) + " [Pro]";
        }
        menu.add(calculate);
        // While editing the menu ends here, so the value-insertion submenus never appear alongside
        // the row actions.
        if (editorPresenter.getDisplayView().isEditing()) return;

        if (inputSingleVariableData) {
            items = new String[]{"\u2211x\u00b2", "\u2211x", "\u2211x\u00b3", "\u2211x\u2074"};
        } else {
            items = new String[]{"\u2211x\u00b2", "\u2211x", "\u2211y\u00b2", "\u2211y", "\u2211xy", "\u2211x\u00b3",
                    "\u2211x\u00b2y", "\u2211x\u2074"};
        }

        SubMenu sumMenu = menu.addSubMenu(R.string.sum_menu);
        for (String item : items) {
            sumMenu.add(item);
        }

        // These labels are compared verbatim in StatsMenuListener; changing the text here without
        // changing it there leaves the item with only the base listener's handling.
        if (inputSingleVariableData) {
            items = new String[]{"n (Number of items)", "Mean_x (Mean of x)", "\u03c3x (Population standard derivation)",
                    "sx (Sample standard derivation)"};
        } else {
            items = new String[]{"n (Number of items)", "Mean_x (Mean of x)", "\u03c3x (Population standard derivation)",
                    "sx (Sample standard derivation)", "Mean_y", "\u03c3y (Population standard derivation)",
                    "sy (Sample standard derivation)"};
        }
        SubMenu variableMenu = menu.addSubMenu(R.string.variable_menu);
        for (String item : items) {
            variableMenu.add(item);
        }

        if (inputSingleVariableData) {
            items = new String[]{"P", "Q", "R", "\u21e8t"};
            SubMenu distribution = menu.addSubMenu(R.string.distribution_menu);
            for (String item : items) {
                distribution.add(item);
            }
        } else {
            SubMenu regression = menu.addSubMenu(R.string.regression_menu);
            ArrayList<String> labels = new ArrayList<>();
            labels.add("A Coefficient");
            labels.add("B Coefficient");
            // Quadratic regression adds a third coefficient and omits the correlation item. It
            // lists A, B, C and the two estimate items, while other paired types list A, B, the
            // two estimates and r.
            if (regressionType == RegressionType.QUADRATIC_REG) {
                labels.add("C Coefficient");
            }
            labels.add("x\u0302");
            labels.add("y\u0302");
            if (regressionType != RegressionType.QUADRATIC_REG) {
                labels.add("r Correlation");
            }
            for (String label : labels) {
                regression.add(label);
            }
        }

        if (inputSingleVariableData) {
            items = new String[]{"min(x)", "max(x)", "Q1", "Median", "Q3"};
        } else {
            items = new String[]{"min(x)", "max(x)", "min(y)", "max(y)"};
        }
        SubMenu minMaxMenu = menu.addSubMenu(R.string.min_max_menu);
        for (String item : items) {
            minMaxMenu.add(item);
        }
    }

    public void show(final View anchor) {

        // The popup uses a themed context wrapper for its style. Each call builds a fresh menu and
        // listener, so the menu reflects the mode and edit state at the moment it is shown.
        ContextThemeWrapper context = new ContextThemeWrapper(editorPresenter.getContext(), R.style.SmallPopupMenuStyle);
        PopupMenu menu = new PopupMenu(context, anchor);
        this.buildMenu(menu.getMenu());

        PopupMenu.OnMenuItemClickListener listener = new StatsMenuListener(view, anchor);
        menu.setOnMenuItemClickListener(listener);
        menu.show();
    }

    protected UnknownError getFailure() {
        return null;
    }

    public NoSuchMethodError getFallbackError() {
        return null;
    }

    public CharSequence getTitle() {
        return null;
    }
}
