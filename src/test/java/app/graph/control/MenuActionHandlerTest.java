/*
 * Drives the main screen through ModeScreen, types x² + ½ on the keypad, then long-presses the
 * input display and taps entries of the popup menu it opens. Each test checks the effect of one
 * entry: clipboard text in three formats, a PNG written under the files directory and shared
 * through a chooser, the expression restored by paste, and an intent that opens the program
 * editor. The menu helper idles the main looper after the long press and after each click, so
 * posted work has run before the assertions read the results.
 */
package app.graph.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import app.core2.format.CellFormat;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.ModeScreen;
import com.soltavik.calc.graph.programming.EditorListView;
import com.soltavik.calc.graph.programming.ProgrammingActivity;
import com.soltavik.calc.graph.view.display.BaseDisplayView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The display's long-press popup copies, exports and pastes the expression. */
@RunWith(RobolectricTestRunner.class)
public class MenuActionHandlerTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own ModeScreen.
     */
    private final ModeScreen screen = new ModeScreen();

    /** Long-presses the input display and taps the popup's item with this title. */
    private void menu(int title) {
        ((BaseDisplayView) screen.activity.findViewById(R.id.display_input)).handleLongPress();
        ShadowLooper.idleMainLooper();
        // Robolectric records the application's latest popup window; its content view is cast to a
        // ListView whose adapter items are MenuItems.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Titles are matched against the resource string. If no item carries the title,
            // nothing is clicked, and the test fails later on its own assertion.
            if (screen.activity.getString(title).contentEquals(((MenuItem) list.getAdapter().getItem(i)).getTitle())) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                ShadowLooper.idleMainLooper();
            }
        }
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) screen.activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private String clip() {
        return clipboard().getPrimaryClip().getItemAt(0).getText().toString();
    }

    private void typeXSquaredPlusHalf() {
        // Keys in order: x, power, 2, right to leave the exponent, plus, fraction, 1, right into
        // the denominator, 2, right out of the fraction. The plain-text form of the result is
        // x^2+1/2.
        screen.press(R.id.btn_var_x_2, R.id.btn_power, R.id.btn_two, R.id.btn_right, R.id.btn_add,
                R.id.btn_frac, R.id.btn_one, R.id.btn_right, R.id.btn_two, R.id.btn_right);
    }

    @Test
    public void copiesAsLatexMathMlAndPlainText() {
        typeXSquaredPlusHalf();
        menu(R.string.copy_as_latex);
        // The LaTeX copy puts the fraction term before the power term, so its order differs from
        // the order in which it was typed.
        assertEquals("\\frac{1}{2} + {x}^{2}", clip());
        assertEquals(screen.activity.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
        menu(R.string.copy_as_mathml);
        assertTrue(clip().endsWith("<mrow><mrow><mfrac><mn>1</mn><mn>2</mn></mfrac></mrow><mo>+</mo>"
                + "<msup><mi>x</mi><mn>2</mn></msup></mrow></math>"));
        menu(R.string.copy_as_plain_text);
        assertEquals("x^2+1/2", clip());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void exportToImageWritesThePngAndSharesIt() throws Exception {
        menu(R.string.export_to_image);
        // With nothing typed yet, export writes no file and only shows a toast whose text includes
        // Empty input.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Empty input"));

        typeXSquaredPlusHalf();
        menu(R.string.export_to_image);
        byte[] file = Files.readAllBytes(new File(screen.activity.getFilesDir(), "images/tmp.png").toPath());
        Bitmap png = BitmapFactory.decodeByteArray(file, 0, file.length);
        BaseDisplayView input = screen.activity.findViewById(R.id.display_input);
        // Only lower bounds are checked, so any margin the exporter adds around the formula still
        // passes.
        assertTrue(png.getWidth() >= input.getFormulaView().getFormulaWidth());
        assertTrue(png.getHeight() >= input.getFormulaView().getFormulaHeight());
        int[] pixels = new int[png.getWidth() * png.getHeight()];
        png.getPixels(pixels, 0, png.getWidth(), 0, 0, png.getWidth(), png.getHeight());
        // More than one distinct pixel value means something was drawn over the background; NATIVE
        // graphics mode is what makes the bitmap carry real pixels under Robolectric.
        assertTrue(Arrays.stream(pixels).distinct().count() > 1);
        Intent chooser = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        // The shared stream is a content URI under this file provider authority rather than a
        // plain file path.
        assertEquals("com.soltavik.calc.graph.fileprovider",
                ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void pasteBringsBackTheCopiedExpression() {
        menu(R.string.paste);
        // This runs before anything is copied, so the clipboard has no clip and paste reports that
        // with a toast.
        assertEquals(screen.activity.getString(R.string.clipboard_empty), ShadowToast.getTextOfLatestToast());
        typeXSquaredPlusHalf();
        menu(R.string.copy_as_latex);
        screen.press(R.id.btn_clear);
        assertEquals("", screen.text(R.id.display_input));
        menu(R.string.paste);
        // Compared through the presenter's expression rather than the display text; the pasted
        // LaTeX copy comes back as x^2+1/2.
        assertEquals("x^2+1/2", CellFormat.format(screen.presenter().getExpression()));
    }

    @Test
    public void pastesTextCopiedInAnotherAppAndComputesIt() throws Exception {
        typeXSquaredPlusHalf();
        menu(R.string.copy_as_plain_text);
        screen.press(R.id.btn_clear);
        // Replacing the clip after the app's own copy shows that paste reads whatever text is
        // current, not what the app last copied.
        clipboard().setPrimaryClip(ClipData.newPlainText("other app", "3*(4+5)"));
        menu(R.string.paste);
        // The pasted * is shown as ×, and 3×(4+5) then evaluates to 27.
        assertEquals("3×(4+5)", screen.text(R.id.display_input));
        screen.press(R.id.btn_equals);
        assertEquals("27", screen.output());
    }

    @Test
    public void opensTheExpressionInTheProgramEditor() {
        typeXSquaredPlusHalf();
        menu(R.string.open_in_program_editor);
        Intent start = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(ProgrammingActivity.class.getName(), start.getComponent().getClassName());
        ActivityController<ProgrammingActivity> controller = Robolectric.buildActivity(ProgrammingActivity.class, start).setup();
        EditorListView cards = controller.get().findViewById(R.id.list_editor_view);
        // The opened expression lands in the last card of the editor list.
        TextView card = cards.getChildAt(cards.getChildCount() - 1).findViewById(R.id.edit_input);
        assertEquals("x^2+1/2", card.getText().toString());
        // the saved cards come back when the editor returns, and the expression is not added again
        int count = cards.getChildCount();
        // restart() keeps the same activity instance, so the count is read from the same list view
        // after the cycle.
        controller.pause().stop().restart().resume();
        assertEquals(count, cards.getChildCount());
    }
}
