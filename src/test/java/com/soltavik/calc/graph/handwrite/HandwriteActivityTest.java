/*
 * Checks that the handwriting screen stays open without the recognition API, reports this with a
 * toast and leaves its math_view container empty. The activity is built once through setup, and
 * the toast text is read from Robolectric's shadow, which holds the latest toast shown.
 */
package com.soltavik.calc.graph.handwrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;

import com.soltavik.calc.graph.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Without the recognition API the handwriting screen opens and says so. */
@RunWith(RobolectricTestRunner.class)
public class HandwriteActivityTest {

    @Test
    public void opensAndSaysTheApiIsNotFound() {
        HandwriteActivity activity = Robolectric.buildActivity(HandwriteActivity.class).setup().get();

        // The screen must not close itself when the API is missing.
        assertFalse(activity.isFinishing());
        assertEquals("Api not found", ShadowToast.getTextOfLatestToast());
        // No widget, and no certificate dialog or engine set-up behind it.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.math_view)).getChildCount());
    }
}
