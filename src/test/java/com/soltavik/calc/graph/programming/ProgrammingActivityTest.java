/*
 * Robolectric tests that drive the program editor screen end to end: reaching it from the premium
 * features list, saving its cards to a file on destroy and reading them back, opening pages of the
 * function reference, and refusing a second card without premium. Each test builds its activities
 * with Robolectric.buildActivity(...).setup(), which runs create, start and resume. Started
 * intents are followed by hand with getNextStartedActivity, because Robolectric records a started
 * activity instead of launching it. tapRow serves both the premium test and the reference test.
 * firstInput reads the first card's editor by its view id.
 */
package com.soltavik.calc.graph.programming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.docs.DocumentsFragment;
import app.docs.MarkdownFragment;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.ModeScreen;
import com.soltavik.calc.graph.premium.PremiumFeaturesActivity;
import com.soltavik.ide.editor.view.CodeEditor;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The program editor's screen, its cards, themes and function reference. */
@RunWith(RobolectricTestRunner.class)
public class ProgrammingActivityTest {

    /**
     * Returns the first edit_input in the activity's view tree, so with several cards it is the
     * first card's editor.
     */
    private static CodeEditor firstInput(Activity editor) { return editor.findViewById(R.id.edit_input); }

    /** Lays a list out and taps the row whose view with this id shows the text. */
    private static void tapRow(ViewGroup list, int textId, String text, int buttonId) {
        // A list that was never laid out has no child rows under Robolectric. Measuring it at
        // exactly 1000 by 20000 pixels and laying it out makes the adapter bind enough rows for
        // the loop to find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        // Every matching row is clicked, not only the first, so a text that several rows contain
        // taps all of them. The looper is idled after each click so posted work, such as a started
        // intent or a shown page, has happened before the caller checks it.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(textId)).getText().toString().contains(text)) {
                row.findViewById(buttonId).performClick();
                ShadowLooper.idleMainLooper();
            }
        }
    }

    @Test
    public void premiumScreenOpensTheEditor() {
        ModeScreen screen = new ModeScreen();
        // The premium menu item on the mode screen starts the features screen, and its recorded
        // intent is used to build PremiumFeaturesActivity by hand.
        shadowOf(screen.activity).clickMenuItem(R.id.action_go_premium);
        Intent premium = shadowOf(screen.activity).getNextStartedActivity();
        Activity features = Robolectric.buildActivity(PremiumFeaturesActivity.class, premium).setup().get();
        // The leading ". " narrows the match to a title that has the programmable string right
        // after a dot and a space, rather than any title that merely contains it.
        tapRow((ViewGroup) features.findViewById(R.id.recycler_view), R.id.txt_title,
                ". " + features.getString(R.string.programmable), R.id.btn_action);
        Intent start = shadowOf(features).getNextStartedActivity();
        // Only the class name of the started component is compared, since the intent names the
        // screen but does not create it.
        assertEquals(ProgrammingActivity.class.getName(), start.getComponent().getClassName());
        Activity editor = Robolectric.buildActivity(ProgrammingActivity.class, start).setup().get();
        assertTrue(firstInput(editor).isShown());
    }

    @Test
    public void cardsAreKeptAfterARestart() {
        ActivityController<ProgrammingActivity> first = Robolectric.buildActivity(ProgrammingActivity.class).setup();
        // Only the text is set here. The destroy that follows is what leaves programming.json in
        // the files directory, which is checked before a new activity is built.
        firstInput(first.get()).setText("D(x^3, x)");
        first.pause().stop().destroy();
        assertTrue(new File(first.get().getFilesDir(), "programming.json").isFile());

        // A new activity in the same test shares the files directory, so it reads the saved file
        // back: exactly one card, with the same text.
        Activity again = Robolectric.buildActivity(ProgrammingActivity.class).setup().get();
        assertEquals(1, ((EditorListView) again.findViewById(R.id.list_editor_view)).getAllEditors().size());
        assertEquals("D(x^3, x)", firstInput(again).getText().toString());
    }

    @Test
    public void theReferenceOpensAFunctionsPage() {
        Activity editor = Robolectric.buildActivity(ProgrammingActivity.class).setup().get();
        // The document menu item starts DocumentActivity, and the recorded intent is handed to it
        // so it opens as it would from the editor.
        shadowOf(editor).clickMenuItem(R.id.action_document);
        DocumentActivity reference = Robolectric.buildActivity(DocumentActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        // the first page is never trimmed by the marker check
        tapRow((ViewGroup) reference.findViewById(R.id.recycler_view), R.id.txt_name, "Syntax", R.id.txt_name);
        // The page is a dialog fragment found under its class name as tag, and its markdown_view
        // must hold some text.
        MarkdownFragment page = (MarkdownFragment) reference.getSupportFragmentManager()
                .findFragmentByTag(MarkdownFragment.class.getName());
        assertTrue(((TextView) page.getDialog().findViewById(R.id.markdown_view)).getText().length() > 0);
        // The first page is dismissed before the next one is opened, because the next one is
        // looked up under the same tag.
        page.dismiss();

        ((DocumentsFragment) reference.getSupportFragmentManager().findFragmentById(R.id.content)).onDocumentClick(new String[]{"help/functions_md/", "help/functions_md/functions/"}, "D.md");
        // onDocumentClick is called directly with the folder pair and the file name, skipping the
        // list. Idling lets the fragment show the D.md page, whose text must mention a partial
        // derivative.
        ShadowLooper.idleMainLooper();
        page = (MarkdownFragment) reference.getSupportFragmentManager().findFragmentByTag(MarkdownFragment.class.getName());
        assertTrue(((TextView) page.getDialog().findViewById(R.id.markdown_view)).getText().toString().contains("partial derivative"));
    }

    @Test
    public void withoutPremiumThereIsOneCard() {
        ProgrammingActivity editor = Robolectric.buildActivity(ProgrammingActivity.class).setup().get();
        // Without premium, the new-card menu item leaves the single card in place and shows a
        // dialog whose message is the premium-only string.
        shadowOf(editor).clickMenuItem(R.id.action_new);
        assertEquals(1, ((EditorListView) editor.findViewById(R.id.list_editor_view)).getAllEditors().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.feature_only_available_in_premium_version),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
