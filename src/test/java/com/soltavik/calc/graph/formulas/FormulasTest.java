/*
 * Opens the formulas screen from the main screen's button and checks its drawer groups, its
 * content cards, the search action, and that a starred formula survives recreation as the one
 * favourite. The helpers flatten all text views into a '|'-separated string, so an assertion can
 * look for a whole label between separators. firstStar takes the first CompoundButton as the star.
 * The ActivityController is kept so that recreate can rebuild the screen, which must then load the
 * favourite it stored.
 */
package com.soltavik.calc.graph.formulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.color.FormulaListAdapter;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The formulas screen, its categories, search and favourites. */
@RunWith(RobolectricTestRunner.class)
public class FormulasTest {

    /**
     * Pre-order walk that appends each TextView's text followed by '|', so "|Name|" matches a
     * whole label anywhere after the first, and "Name|" at the start matches the first.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static String cards(FormulasActivity activity) {
        // Pending main-thread work runs first, so the string reflects the latest change, such as a
        // submitted search.
        ShadowLooper.idleMainLooper();
        StringBuilder out = new StringBuilder();
        texts(activity.findViewById(R.id.content), out);
        return out.toString();
    }

    /**
     * Depth-first search that returns the first CompoundButton, or null if the subtree has none; a
     * CompoundButton root is returned without searching its children.
     */
    private static CompoundButton firstStar(View view) {
        if (view instanceof CompoundButton) return (CompoundButton) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompoundButton found = firstStar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void opensFromMainSearchesAndKeepsFavourites() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_math_formulas).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(FormulasActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<FormulasActivity> controller = Robolectric.buildActivity(FormulasActivity.class, intent).setup();
        FormulasActivity formulas = controller.get();
        ExpandableListView drawer = formulas.findViewById(R.id.navigation_list_view);
        FormulaListAdapter groups = (FormulaListAdapter) drawer.getExpandableListAdapter();
        // The trimming keeps the first category of each list; favourites come first.
        assertTrue(groups.getGroupCount() >= 3);
        // Group 0 is the favourites and starts empty; group 1 is the first category, and the
        // subtitle shows the screen opens on it.
        assertEquals("Favourites", groups.getFormula(0).resolveText(formulas));
        assertEquals(0, groups.getChildrenCount(0));
        assertEquals("Algebra", groups.getFormula(1).resolveText(formulas));
        assertEquals("Algebra", formulas.getSupportActionBar().getSubtitle());
        assertTrue(cards(formulas).startsWith("Algebra|"));
        assertTrue(cards(formulas).contains("|Bézout's identity|"));

        Toolbar toolbar = formulas.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Submitting the query (second argument true) switches the subtitle and the cards to
        // search results; the plain "bezout" still finds "Bézout's identity", while another
        // Algebra formula, "Square of a sum", drops out.
        search.setQuery("bezout", true);
        assertEquals("Search results", formulas.getSupportActionBar().getSubtitle());
        assertTrue(cards(formulas).contains("|Bézout's identity|"));
        assertTrue(!cards(formulas).contains("Square of a sum"));

        drawer.expandGroup(1);
        // The first star in the result cards belongs to Bézout's identity, as the favourites check
        // after recreation confirms.
        CompoundButton star = firstStar(formulas.findViewById(R.id.content).findViewById(R.id.recycler_view));
        assertNotNull(star);
        star.performClick();
        // recreate destroys and rebuilds the activity, so the favourite must outlive the instance;
        // the old views and adapter must not be used afterwards, which is why both are fetched
        // again.
        controller.recreate();
        formulas = controller.get();
        groups = (FormulaListAdapter) ((ExpandableListView) formulas.findViewById(R.id.navigation_list_view)).getExpandableListAdapter();
        assertEquals(1, groups.getChildrenCount(0));
        assertEquals("Bézout's identity", groups.getChildFormula(0, 0).resolveText(formulas));
    }
}
