/*
 * Tests the chemistry lookup screens reached from the main menu. open taps a menu item on a
 * freshly built MainActivity, then builds the ChemistryActivity from the intent that Robolectric
 * recorded, so the intent's extras pick the lookup type. The data loads and the search runs off
 * the main thread. search and equations therefore poll: they sleep, drain the looper and check the
 * list until rows appear or the time runs out. rows forces a layout so the RecyclerView creates
 * its row views, then joins each row's name and description.
 */
package com.soltavik.calc.graph.chemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The main menu's chemistry items look up substances and reactions. */
@RunWith(RobolectricTestRunner.class)
public class ChemistryActivityTest {

    /** Opens the chemistry item of the main screen's menu and starts the screen it asks for. */
    private static ChemistryActivity open(int item) {
        // Drains the looper once after setup so the toolbar's menu has been filled before an item
        // is triggered.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.getToolbar().getMenu().performIdentifierAction(item, 0);
        // Robolectric records a started intent without launching it, so the next line builds the
        // activity by hand from that same intent.
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ChemistryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChemistryActivity.class, intent).setup().get();
    }

    /**
     * Types into the box until the data has loaded and the search has filled the list (or, when
     * nothing should match, shown the empty view); returns the rows as "name | data" entries.
     */
    private static String search(ChemistryActivity activity, int box, String text, boolean none) throws InterruptedException {
        EditText edit = activity.findViewById(box);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View empty = activity.findViewById(R.id.empty_view);
        // Tries up to 250 times, sleeping 20 ms each time, which is about 5 s. The text is set
        // again on every pass, so a search typed before the data finished loading is run again
        // afterwards.
        for (int i = 0; i < 250; i++) {
            edit.setText(text);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            // When no match is expected, the loop waits for the empty view; otherwise it waits for
            // at least one adapter item. On a timeout it falls through and returns whatever rows
            // exist.
            if (none ? empty.getVisibility() == View.VISIBLE : list.getAdapter().getItemCount() > 0) break;
        }
        return rows(activity);
    }

    private static String rows(ChemistryActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A RecyclerView creates children only when it is measured and laid out. The 8000 px
        // height leaves room for every row these searches return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 8000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row becomes "name | description || ", so an empty list gives the empty string.
            rows.append(((TextView) row.findViewById(R.id.txt_name)).getText()).append(" | ")
                    .append(((TextView) row.findViewById(R.id.txt_description)).getText()).append(" || ");
        }
        return rows.toString();
    }

    @Test
    public void atomicItemFindsSubstancesByFormulaPrefix() throws Exception {
        ChemistryActivity activity = open(R.id.action_chemistry_atomic);
        String rows = search(activity, R.id.edit_atomic, "H2", false);
        assertEquals("H2 | Name: Hydrogen\nMolar mass: 2\nDensity: 0.0899 g/l\nColour: colourless\n"
                + "State: gas\nBoiling point: -252.87 °C\nMelting point: -259.14 °C\n"
                + "Electronegativity: 2.20\nIon charge: +1 || "
                + "H2O | Name: Water\nMolar mass: 18\nDensity: 1 g/cm3\nColour: colourless\n"
                + "State: liquid\nBoiling point: 100 °C\nMelting point: 0 °C || ", rows);
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());

        // Xe matches nothing, so no rows are laid out and the result is empty.
        assertEquals("", search(activity, R.id.edit_atomic, "Xe", true));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    /** A substance's buttons list the reactions it goes into and the ones that make it. */
    @Test
    public void substanceButtonsListItsReactions() throws Exception {
        ChemistryActivity activity = open(R.id.action_chemistry_atomic);
        search(activity, R.id.edit_atomic, "H2", false);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Row 0 is H2, the first match for the prefix, as the previous test shows.
        list.getChildAt(0).findViewById(R.id.btn_reactants).performClick();
        assertEquals("2H2+O2→2H2O | H2+Cl2→2HCl | ", equations(activity));
        // The reaction list replaces the search area, which is hidden until back is pressed.
        assertEquals(View.GONE, activity.findViewById(R.id.container_search).getVisibility());

        // Back brings the search back, and the list is searched again because the reaction list
        // replaced its rows.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        search(activity, R.id.edit_atomic, "H2", false);
        list = activity.findViewById(R.id.recycler_view);
        list.getChildAt(0).findViewById(R.id.btn_products).performClick();
        assertEquals("2H2O→2H2+O2 | ", equations(activity));
    }

    /** The shared menu's home shortcut reopens the same lookup. */
    @Test
    public void pinsAHomeShortcutToTheLookup() {
        ChemistryActivity activity = open(R.id.action_chemistry_atomic);
        ShadowLooper.idleMainLooper();
        // The toolbar's create-shortcut action must be handled, shown by the true return, and must
        // pin exactly one shortcut.
        assertTrue(activity.getToolbar().getMenu().performIdentifierAction(R.id.action_create_shortcut, 0));
        List<ShortcutInfo> pinned = activity.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("Chemistry: substances", pinned.get(0).getShortLabel().toString());
        assertEquals(ChemistryActivity.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
        // The "type" extra is how the pinned intent asks for the substance lookup again.
        assertEquals("atomic", pinned.get(0).getIntent().getStringExtra("type"));
    }

    /** The reactions the equation list shows once it has loaded. */
    private static String equations(ChemistryActivity activity) throws InterruptedException {
        // Polls for about 5 s. The adapter is checked for null because the list may not have one
        // yet while the reactions load.
        for (int i = 0; i < 250; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) break;
        }
        // Drops each description: " | [^|]* ||" becomes " |", so "2H2+O2→2H2O | Conditions… || "
        // turns into "2H2+O2→2H2O | ". A description that contained '|' would not be stripped.
        return rows(activity).replaceAll(" \\| [^|]*\\|\\|", " |");
    }

    @Test
    public void equationsItemFindsReactionsByReactants() throws Exception {
        ChemistryActivity activity = open(R.id.action_chemistry_equations);
        String rows = search(activity, R.id.edit_reactants, "H2+O2", false);
        // The reaction search matches H2+O2 to one reaction, whose description lists its
        // conditions, process and phenomenon.
        assertEquals("2H2+O2→2H2O | Conditions: Temperature: > 550 °C\nProcess: combustion\n"
                + "Phenomenon: Hydrogen burns with a pale blue flame || ", rows);

        assertEquals("", search(activity, R.id.edit_reactants, "Xe", true));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }
}
