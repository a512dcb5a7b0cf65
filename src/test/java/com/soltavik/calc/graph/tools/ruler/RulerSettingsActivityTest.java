/*
 * Robolectric test of the ruler settings list. It checks the three rows' titles and summaries,
 * picks new values from two rows' choice dialogs, and checks that a freshly built activity shows
 * the new values. open() takes the list as the first child of the content view and lays it out so
 * its rows exist. row() joins a row's title and summary with ": ".
 */
package com.soltavik.calc.graph.tools.ruler;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltavik.calc.graph.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The ruler settings list their values and keep a new one after leaving and coming back. */
@RunWith(RobolectricTestRunner.class)
public class RulerSettingsActivityTest {

    private static RecyclerView open() {
        RulerSettingsActivity activity = Robolectric.buildActivity(RulerSettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The list is expected to be the first child of content, and the cast fails if it is not.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.content)).getChildAt(0);
        // Laid out at exactly 1000 by 3000 pixels so every row is bound. getChildAt(position)
        // matches the adapter position only while all rows fit and none are scrolled off.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private static String row(RecyclerView list, int position) {
        View item = list.getChildAt(position);
        return ((TextView) item.findViewById(android.R.id.title)).getText() + ": "
                + ((TextView) item.findViewById(android.R.id.summary)).getText();
    }

    private static void pick(RecyclerView list, int position, int entry) {
        // Clicking a row opens a choice dialog. clickOnItem picks an entry by index, and idling
        // lets the row's summary update.
        list.getChildAt(position).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Shadows.shadowOf(dialog).clickOnItem(entry);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickedValuesAreShownAndKept() {
        RecyclerView list = open();
        assertEquals("Left ruler: Centimetres", row(list, 0));
        assertEquals("Right ruler: Inches", row(list, 1));
        assertEquals("Angle measure: Degree", row(list, 2));

        // As the checks after it show, entry 0 of the right-ruler dialog is Centimetres and entry
        // 1 of the angle dialog is Radian.
        pick(list, 1, 0);
        pick(list, 2, 1);
        assertEquals("Right ruler: Centimetres", row(list, 1));

        // A new activity in the same test reads the stored values, not the ones held by the first
        // list.
        list = open();
        assertEquals("Left ruler: Centimetres", row(list, 0));
        assertEquals("Right ruler: Centimetres", row(list, 1));
        assertEquals("Angle measure: Radian", row(list, 2));
    }
}
