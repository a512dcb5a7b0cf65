/*
 * Tests the editor-theme picker. With premium, picking Light+ from the picker the programming
 * editor opens returns RESULT_OK, and the restarted editor shows the theme's background, text and
 * syntax colours. Without premium, the same pick returns RESULT_CANCELED, stores no theme and
 * shows the premium-only dialog. pickLightTheme is the shared step: it waits for the list to load
 * and clicks select on the matching row.
 */
package com.soltavik.calc.graph.programming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import billing.PurchaseState;
import com.jecelyin.editor.v2.EditorSettings;
import com.soltavik.calc.graph.BuildConfig;
import com.soltavik.calc.graph.R;
import com.soltavik.ide.editor.view.CodeEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** An editor theme picked in the list recolours the program editor's code (premium). */
@RunWith(RobolectricTestRunner.class)
public class EditorThemeActivityTest {

    /** Waits for the theme list (three themes stay listed without the marker) and selects Light+. */
    private static void pickLightTheme(EditorThemeActivity picker) throws InterruptedException {
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // Polls for up to 5 s until the adapter reports at least three themes.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // An exact layout 20000 px tall makes every theme row a child, so the name search below
        // sees them all.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Names carry a numbered prefix, so only the ending is matched; every matching row is
            // selected, not just the first.
            if (((TextView) row.findViewById(R.id.txt_name)).getText().toString().endsWith(". Light+")) {
                row.findViewById(R.id.btn_select).performClick();
                ShadowLooper.idleMainLooper();
            }
        }
    }

    @Test
    public void anAppliedEditorThemeRecoloursTheCode() throws Exception {
        ActivityController<ProgrammingActivity> editor = Robolectric.buildActivity(ProgrammingActivity.class).setup();
        ((CodeEditor) editor.get().findViewById(R.id.edit_input)).setText("D(x^3, x)");
        // The menu action only records the picker's intent, which is built as a separate activity
        // below.
        shadowOf(editor.get()).clickMenuItem(R.id.action_change_theme);
        Intent themes = shadowOf(editor.get()).getNextStartedActivity();
        // The editor is paused and stopped as it would be with the picker covering it, so that
        // restart and resume later run the return path.
        editor.pause().stop();

        // Set before the picker is built, so that the pick happens with premium.
        PurchaseState.setPurchased(BuildConfig.PREMIUM_PRODUCT_ID, true);
        EditorThemeActivity picker = Robolectric.buildActivity(EditorThemeActivity.class, themes).setup().get();
        pickLightTheme(picker);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        editor.restart().resume();
        CodeEditor input = editor.get().findViewById(R.id.edit_input);
        // The restarted editor's theme gives a white background and black text.
        assertEquals(Color.WHITE, input.getEditorTheme().getBackgroundColor());
        assertEquals(Color.BLACK, input.getCurrentTextColor());
        // Spans over the first character, the D of D(x^3, x); the first of them must carry exactly
        // this colour.
        ForegroundColorSpan[] spans = ((Spanned) input.getText()).getSpans(0, 1, ForegroundColorSpan.class);
        assertEquals(Color.parseColor("#795E26"), spans[0].getForegroundColor());
    }

    @Test
    public void withoutPremiumTheThemeIsNotAppliedAndTheUpgradeIsOffered() throws Exception {
        // Set explicitly because the static flag may still be true from the other test.
        PurchaseState.setPurchased(BuildConfig.PREMIUM_PRODUCT_ID, false);
        EditorThemeActivity picker = Robolectric.buildActivity(EditorThemeActivity.class).setup().get();
        pickLightTheme(picker);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        // No theme name is stored when the pick is refused.
        assertNull(EditorSettings.getInstance(picker).getEditorThemeName());
        assertEquals(picker.getString(R.string.feature_only_available_in_premium_version),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
