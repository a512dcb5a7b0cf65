/*
 * Handles clicks on a popup menu tied to a display view by mapping each item id to an action on
 * the view's current expression. The actions are opening it in the program editor, broadcasting a
 * paste request, exporting it as LaTeX, MathML or plain text to the clipboard, sharing plain text,
 * or rendering the view to a PNG and offering it through a share chooser. Each action uses the
 * context of the view passed at construction. Export failures are shown as short toasts instead of
 * being thrown on.
 */
package app.graph.control;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.Toast;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.programming.ProgrammingActivity;
import com.soltavik.calc.graph.view.display.BaseDisplayView;
import com.soltavik.common.utils.MessageUtils;
import com.soltavik.common.utils.ShareHelper;

import app.clipboard.ExpressionClipboardManager;
import app.database.export.Converter;
import app.database.export.ExportException;
import app.database.export.ImageExporter;
import app.export.formats.LatexExporter;
import app.database.export.MathMlExporter;
import app.database.export.PlainTextExporter;
import app.formula.matrix.ExpressionList;
import app.core2.format.CellFormat;

import java.io.FileOutputStream;

public class MenuActionHandler implements PopupMenu.OnMenuItemClickListener {
    /**
     * Supplies both the expression that is acted on and the Context used for broadcasts, toasts
     * and activity starts; it is fixed at construction.
     */
    private final BaseDisplayView graphView;
    public Short shortcut;
    protected NoSuchMethodError error;
    private ArrayStoreException writeError;
    private FileOutputStream outputStream;

    public MenuActionHandler(BaseDisplayView context) {
        graphView = context;
    }

    /**
     * Sends a broadcast with a fixed action string and no extras; a receiver registered for that
     * action does the paste, so nothing here changes the expression.
     */
    private void sendPasteBroadcast() {
        Intent pasteIntent = new Intent();
        pasteIntent.setAction("casio.calculator.keyboards.ACTION_PASTE");
        graphView.getContext().sendBroadcast(pasteIntent);
    }

    /**
     * Formats the expression to text with CellFormat and starts the programming screen with it.
     * Any exception from formatting or launching is printed and its message shown as a short
     * toast, so the menu click itself does not fail.
     */
    private void openInProgramEditor(ExpressionList expression) {
        try {
            String text = CellFormat.format(expression);
            ProgrammingActivity.start(text, graphView.getContext());
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtils.showToast(graphView.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * export the text and copy to clipboard or share
     *
     * @param exporter - exporter
     * @param expression - input
     * @param share    - true if share text
     */
    private void exportText(Converter<ExpressionList, String> exporter, ExpressionList expression, boolean share) {
        try {
            String output = exporter.convert(expression);
            // When share is true the output goes to the share helper. Otherwise the output is
            // copied to the expression clipboard together with the original expression, and a
            // toast confirms the copy.
            if (share) {
                ShareHelper.shareText(graphView.getContext(), output);
            } else {
                ExpressionClipboardManager.getInstance().copy(graphView.getContext(), expression, output);
                MessageUtils.showToast(graphView.getContext(), R.string.copied, Toast.LENGTH_SHORT);
            }
        } catch (ExportException e) {
            e.printStackTrace();
            MessageUtils.showToast(graphView.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * export the view as an image to png file
     *
     * @param exporter - image exporter
     * @param view - input
     */
    private void exportImage(ImageExporter exporter, BaseDisplayView view) {
        try {
            // The exporter renders the view and returns a Uri, which is attached as EXTRA_STREAM
            // under the PNG type.
            Uri uri = exporter.convert(view);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Grants the receiving app read access to the Uri; without this flag the target could
            // be refused when opening a content Uri.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Wraps the send intent in a chooser titled from a string resource, so the user picks
            // the target app on each share.
            Intent chooser = Intent.createChooser(shareIntent,
                    view.getContext().getString(R.string.message_share_image));
            view.getContext().startActivity(chooser);

        } catch (ExportException e) {
            e.printStackTrace();
            MessageUtils.showToast(view.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    private Double getValue() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each handled id returns true to consume the click; any other id falls through to false,
        // leaving the click unhandled. Only action_share passes share=true; the three export items
        // copy with share=false.
        switch (item.getItemId()) {
            case R.id.action_open_in_program_editor:
                openInProgramEditor(graphView.getExpression());
                return true;
            case R.id.action_paste:
                sendPasteBroadcast();
                return true;
            case R.id.action_export_latex:
                // A new exporter is created on every click; none are kept between clicks.
                exportText(new LatexExporter(), graphView.getExpression(), false);
                return true;
            case R.id.action_export_mathml:
                exportText(new MathMlExporter(), graphView.getExpression(), false);
                return true;
            case R.id.action_export_plain_text:
                exportText(new PlainTextExporter(), graphView.getExpression(), false);
                return true;
            case R.id.action_share:
                exportText(new PlainTextExporter(), graphView.getExpression(), true);
                return true;
            // Passes the whole view rather than its expression, so the image shows what is drawn
            // on screen.
            case R.id.action_export_to_image:
                exportImage(new ImageExporter(), graphView);
                return true;
        }
        return false;
    }
}
