/*
 * A test driver that builds the main screen once per instance and offers chainable steps: picking
 * a mode in the mode dialog, pressing keys, choosing popup-menu items and typing into the matrix
 * grid. Each step ends by idling the main looper so that posted UI work has run before the next
 * step. Evaluations run in the background, so the readers result, output, drawn and shown poll
 * with short sleeps up to a fixed limit instead of reading at once. press is the building block
 * the other steps call.
 */
package com.soltavik.calc.graph.main;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.core2.format.CellFormat;
import app.graph.ui.MatrixIndex;
import app.keyboard.CalcEngine;
import app.keyboard.FullKeyboardFragment;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.view.display.BaseDisplayView;
import com.soltavik.calc.graph.view.matrix.MatrixDisplayView;

import calc.mode.ModeEntry;
import calc.mode.ModeRegistry;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

/** The main screen started as the app starts, a mode picked in its mode dialog, keys pressed. */
public class ModeScreen {
    /**
     * setup() takes the activity through create, start, resume and visible, so a test can press
     * keys as soon as it holds a ModeScreen.
     */
    public final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Opens the mode dialog with the MODE key and taps the entry with this title. */
    public ModeScreen pickMode(String title) {
        press(R.id.btn_modes);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // An exact 1000×6000 px layout makes the RecyclerView create rows for every entry that
        // fits. Only laid-out children are searched, so an entry beyond that height is reported as
        // missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // contentEquals compares against whatever CharSequence the TextView holds, spans
            // included; the first exact match is clicked.
            if (title.contentEquals(((TextView) item.findViewById(R.id.txt_name)).getText())) {
                item.performClick();
                ShadowLooper.idleMainLooper();
                return this;
            }
        }
        // Reached when no laid-out row has exactly this title.
        throw new AssertionError("no mode " + title);
    }

    /** Opens the mode dialog with the MODE key and taps this mode's entry, scrolled to by its place in the list. */
    public ModeScreen pickMode(ModeEntry mode) {
        press(R.id.btn_modes);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // indexOf gives -1 for a mode not in the registry; no row is then found, and the click
        // below throws.
        int position = ModeRegistry.getAllModes().indexOf(mode);
        list.scrollToPosition(position);
        // The scroll is only requested here; idling lets the layout run, so that the row at this
        // position has a view holder.
        ShadowLooper.idleMainLooper();
        // The click goes to the row's root_view child rather than to the item view itself.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.root_view).performClick();
        ShadowLooper.idleMainLooper();
        return this;
    }

    /**
     * Each id is clicked and the looper idled before the next, so keys land in order. With no ids
     * it does nothing and still returns this for chaining.
     */
    public ModeScreen press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        return this;
    }

    /** Opens the mode's popup menu (hyp key) and taps the item, in a submenu or not, whose title starts so. */
    public ModeScreen menu(String title) {
        press(R.id.btn_hyp);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = find(popup.getMenu(), title);
        if (item == null) {
            throw new AssertionError("no menu item " + title);
        }
        // The listener registered on the popup is called directly with the found item, the same
        // callback a tap on that item reaches.
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        ShadowLooper.idleMainLooper();
        return this;
    }

    /** Opens the mode's popup menu (hyp key) and taps the item with this id, in a submenu or not. */
    public ModeScreen menu(int itemId) {
        press(R.id.btn_hyp);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // findItem also searches submenus. An id the menu lacks gives null, which is handed to the
        // listener as it is.
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        ShadowLooper.idleMainLooper();
        return this;
    }

    /**
     * Depth-first: each item's submenu is searched before the item's own title, so a match inside
     * a submenu wins over a parent whose title also starts with the prefix. Items are visited in
     * menu order, and the first hit is returned; null means nothing matched. Example: for a parent
     * titled Delete that holds Delete all, find(menu, "Delete") returns Delete all.
     */
    private static MenuItem find(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            MenuItem inner = item.hasSubMenu() ? find(item.getSubMenu(), title) : null;
            if (inner != null || item.getTitle().toString().startsWith(title)) {
                return inner != null ? inner : item;
            }
        }
        return null;
    }

    /** Lets the background work (an evaluation) deliver until done, at most 5 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms give the 5 s limit. On timeout it returns quietly, leaving the
        // caller's own assertion to fail.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The matrix grid's cell (matrix, vector and statistics tables). */
    public BaseDisplayView cell(int row, int column) {
        return (BaseDisplayView) ((MatrixDisplayView) activity.findViewById(R.id.matrix_display_view)).getItemAt(row, column);
    }

    /** The matrix grid's cells, row by row: "a,b;c,d;". */
    public String cells() {
        MatrixDisplayView grid = activity.findViewById(R.id.matrix_display_view);
        StringBuilder text = new StringBuilder();
        // Rows come from getRowSize and columns from the matrix data, so every row gives the same
        // number of cells. Example: a 2×2 grid holding 1, 2 and 3, 4 yields 1,2;3,4;.
        for (int r = 0; r < grid.getRowSize(); r++) {
            for (int c = 0; c < grid.getMatrixData().getColumns(); c++) {
                text.append(c == 0 ? "" : ",").append(CellFormat.toPlainString(cell(r, c).getExpression()));
            }
            text.append(';');
        }
        return text.toString();
    }

    /** Types the keys and = into the grid's selected cell; waits until the value is in and the selection moved on. */
    public ModeScreen enter(int... keys) throws InterruptedException {
        MatrixDisplayView grid = activity.findViewById(R.id.matrix_display_view);
        // The selection before typing is kept to detect the move. The wait compares by reference,
        // so it ends as soon as getSelectedIndex returns a different object.
        MatrixIndex selected = grid.getSelectedIndex();
        press(keys).press(R.id.btn_equals);
        await(() -> grid.getSelectedIndex() != selected);
        return this;
    }

    /** Picks the type, empties its table (one per kind, shared by all screens) and types the values down the x column. */
    public void table(String type, int... keys) throws InterruptedException {
        // Clearing before typing keeps values entered by earlier tests out of the table.
        menu(type).menu("Delete all");
        for (int key : keys) {
            enter(key);
        }
    }

    /** Taps a cell, then for each value deletes what the cell holds (a default) and types the value, down the column. */
    public void column(int row, int column, int... keys) throws InterruptedException {
        cell(row, column).performClick();
        for (int key : keys) {
            // Each value is typed as delete, the key and =, so the cell's default is replaced
            // rather than appended to. enter waits for the selection to move on before the next
            // value.
            enter(R.id.btn_delete, key);
        }
    }

    /** The result line once the menu item (= when null) has changed it. */
    public String result(String item) throws InterruptedException {
        // Captured before the action so the wait can detect a change. A result equal to the
        // previous one makes the loop run out its 5 s and then returns the unchanged text.
        String before = text(R.id.display_output);
        if (item == null) {
            press(R.id.btn_equals);
        } else {
            menu(item);
        }
        await(() -> !text(R.id.display_output).equals(before));
        return text(R.id.display_output);
    }

    public CalcEngine presenter() {
        // The keyboard fragment is found by its tag, and its presenter is returned as a
        // CalcEngine; the cast fails if the tag names another fragment type.
        return ((FullKeyboardFragment) activity.getSupportFragmentManager().findFragmentByTag(CalculatorActivity.KEYBOARD_TAG)).getPresenter();
    }

    public String text(int id) {
        return CellFormat.toPlainString(((BaseDisplayView) activity.findViewById(id)).getExpression());
    }

    /** The symbols the display draws for its tokens (numbers in their base, as SymbolNode draws them). */
    public String drawn(int id) throws InterruptedException {
        // Called only to wait for the result line to fill, so the expression read below is the one
        // after evaluation.
        output();
        StringBuilder text = new StringBuilder();
        // Each token's symbol is appended with no separator.
        for (app.editor.token.Token token : ((BaseDisplayView) activity.findViewById(id)).getExpression()) {
            text.append(token.getSymbol());
        }
        return text.toString();
    }

    /** The texts the display draws, once the result is in. */
    public String shown(int id) throws InterruptedException {
        output();
        return drawnText(activity.findViewById(id));
    }

    /** The texts the view draws, in the order it draws them (brackets and bars are lines, not text). */
    public static String drawnText(View view) {
        StringBuilder text = new StringBuilder();
        // The bitmap is at least 1×1 because a bitmap can't be created with a zero size, as for a
        // view not yet laid out. The anonymous Canvas records only drawText(String, float, float,
        // Paint); text drawn through the other overloads is not collected.
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String drawn, float x, float y, Paint paint) {
                text.append(drawn);
            }
        });
        return text.toString();
    }

    /** The result line once the evaluation in the background has put something there. */
    public String output() throws InterruptedException {
        // Polls while the output is empty, at most 250 × 20 ms = 5 s. An output that stays empty
        // is returned as the empty string.
        for (int i = 0; i < 250 && text(R.id.display_output).isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return text(R.id.display_output);
    }
}
