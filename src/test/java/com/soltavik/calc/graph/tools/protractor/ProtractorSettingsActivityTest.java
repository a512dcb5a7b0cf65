/*
 * Robolectric test of the protractor settings screen. On first start it checks the default unit,
 * thickness and colour. It then checks that a radian choice survives a pause and resume of the
 * same activity, and that unit, thickness 12 and colour 4 are read back by a new activity after
 * the old one is destroyed. Each open() builds a separate activity, and all of them share the
 * stored settings.
 */
package com.soltavik.calc.graph.tools.protractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltavik.calc.graph.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The protractor's angle unit, thickness and colour are kept after leaving and coming back. */
@RunWith(RobolectricTestRunner.class)
public class ProtractorSettingsActivityTest {

    private static ActivityController<ProtractorSettingsActivity> open() {
        ActivityController<ProtractorSettingsActivity> controller =
                Robolectric.buildActivity(ProtractorSettingsActivity.class).setup();
        // Idles so that work posted during setup, such as the spinner's initial selection
        // callback, has run before the views are read.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void defaultsThenChoicesSurviveLeavingAndResuming() {
        ActivityController<ProtractorSettingsActivity> controller = open();
        ProtractorSettingsActivity activity = controller.get();
        // first start: degree, thickness 5, yellow
        assertTrue(((RadioButton) activity.findViewById(R.id.rad_degree)).isChecked());
        assertEquals("5", ((TextView) activity.findViewById(R.id.thickness_text)).getText().toString());
        // Colour index 0 is the spinner's first entry, the yellow of the first start.
        assertEquals(0, ((Spinner) activity.findViewById(R.id.color_img)).getSelectedItemPosition());

        // The click, the seek bar progress and the spinner selection each go through their
        // widget's listener. The idle below lets the spinner's posted selection callback run.
        activity.findViewById(R.id.rad_radian).performClick();
        ((SeekBar) activity.findViewById(R.id.thickness_bar)).setProgress(12);
        ((Spinner) activity.findViewById(R.id.color_img)).setSelection(4);
        ShadowLooper.idleMainLooper();
        // leaving and coming back to the same screen keeps the unit (it flipped on every resume)
        controller.pause().resume();
        assertTrue(((RadioButton) activity.findViewById(R.id.rad_radian)).isChecked());
        // Destroying this instance before the next open leaves only the stored values for the new
        // instance to read.
        controller.pause().stop().destroy();

        activity = open().get();
        assertTrue(((RadioButton) activity.findViewById(R.id.rad_radian)).isChecked());
        assertEquals(12, ((SeekBar) activity.findViewById(R.id.thickness_bar)).getProgress());
        // The thickness label follows the seek bar, so it reads "12" once the progress is
        // restored.
        assertEquals("12", ((TextView) activity.findViewById(R.id.thickness_text)).getText().toString());
        assertEquals(4, ((Spinner) activity.findViewById(R.id.color_img)).getSelectedItemPosition());
        // and back to degree
        controller = open();
        controller.get().findViewById(R.id.rad_degree).performClick();
        controller.pause().stop().destroy();
        assertTrue(((RadioButton) open().get().findViewById(R.id.rad_degree)).isChecked());
    }
}
