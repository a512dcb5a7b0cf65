/*
 * Robolectric tests of the main screen. A freshly started MainActivity must show the keyboard, the
 * compute display in the content slot and the status strip with its default labels. The second
 * test opens the mode dialog from both of its openers and picks the complex mode. It then checks
 * that the display, the keyboard's presenter, the label and the stored preference all switch, and
 * that a newly built activity restores the mode from that preference.
 */
package com.soltavik.calc.graph.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.graph.menu.ComplexGraphFragment;
import app.keyboard.FullKeyboardFragment;
import calc.fragment.ComplexDisplayFragment;
import calc.fragment.ComputeDisplayFragment;
import calc.mode.CalcMode;
import calc.mode.ModeRegistry;
import com.soltavik.calc.graph.R;

/** The main screen, its mode dialog and the remembered mode. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Reads the shown text of a TextView; the cast fails if the id belongs to a view of another
     * type.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper lets the click's posted work show the dialog before it is fetched as
     * the latest one. The list is then measured and laid out at exactly 1000×4000 px so the
     * RecyclerView binds its rows; without a layout pass it has no view holders, and
     * findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView openModeDialog(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void startShowsKeyboardDisplayAndStatusStrip() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.findViewById(R.id.btn_equals).isShown());
        assertNotNull(activity.findViewById(R.id.btn_modes));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content)
                instanceof ComputeDisplayFragment);
        assertTrue(activity.findViewById(R.id.display_input).isShown());
        assertTrue(activity.findViewById(R.id.container_status).isShown());
        assertEquals("MATH", text(activity, R.id.txt_mode));
        assertEquals("D", text(activity, R.id.txt_angle_mode));
    }

    @Test
    public void modeDialogListsModesAndComplexIsRemembered() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The mode label of the status strip opens the dialog too.
        RecyclerView list = openModeDialog(activity, R.id.txt_mode);
        // The registry holds 26 modes, and the dialog's adapter lists every one of them, no more
        // and no fewer.
        assertEquals(26, ModeRegistry.getAllModes().size());
        assertEquals(ModeRegistry.getAllModes().size(), list.getAdapter().getItemCount());
        // Dismissed so that the reopening below yields a new latest dialog rather than this one.
        ShadowDialog.getLatestDialog().dismiss();

        list = openModeDialog(activity, R.id.btn_modes);
        // Assumes the list is in enum order, so COMPLEX.ordinal() is its adapter position, and
        // that this row falls within the 4000 px laid out.
        list.findViewHolderForAdapterPosition(CalcMode.COMPLEX.ordinal()).itemView.performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content)
                instanceof ComplexDisplayFragment);
        FullKeyboardFragment keyboard = (FullKeyboardFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_keyboard);
        assertTrue(keyboard.getPresenter() instanceof ComplexGraphFragment);
        assertEquals("CMPLX", text(activity, R.id.txt_mode));
        // The pick is persisted as the mode's key string in the private preferences file named
        // keyboard, under FullKeyboardFragment.MODE_KEY; null here would mean nothing was stored.
        assertEquals(CalcMode.COMPLEX.getKey(), activity.getSharedPreferences("keyboard", Context.MODE_PRIVATE)
                .getString(FullKeyboardFragment.MODE_KEY, null));

        // The next start comes back in the complex mode.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shared preferences outlive the first activity within the test, so this second build
        // reads the stored key and opens in the complex display.
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.content)
                instanceof ComplexDisplayFragment);
        assertEquals("CMPLX", text(again, R.id.txt_mode));
    }
}
