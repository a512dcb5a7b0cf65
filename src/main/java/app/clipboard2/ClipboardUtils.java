package app.clipboard2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.io.LineNumberReader;
import java.io.PrintWriter;

public class ClipboardUtils {

    /**
     * Just get clipboard paste text
     *
     * @param context - Context of the application or component.
     * @return copied text
     */
    public static CharSequence getClipboardText(Context context) {
        ClipboardManager mgr = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (mgr == null) {
            return null;
        }
        // getPrimaryClip is only read once a clip is known to exist.
        if (!mgr.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = mgr.getPrimaryClip();
        // Only the first item is read, and any further items are ignored.
        ClipData.Item item = clip.getItemAt(0);
        // coerceToText turns non-text items, such as URIs or intents, into text.
        return item.coerceToText(context);
    }

    /**
     * Copies text to the clipboard
     *
     * @param context context
     * @param label   Label for this clip.
     * @param expr    Text added to the clipboard
     */
    public static boolean copyText(Context context, CharSequence label, CharSequence expr) {
        ClipboardManager mgr = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText(label, expr);
        // Returns true even when no clipboard service exists, so the result does not show whether
        // the copy happened.
        if (mgr != null) {
            mgr.setPrimaryClip(data);
        }
        return true;
    }

    public LineNumberReader getLineReader() {
        return null;
    }

    protected PrintWriter getWriter() {
        return null;
    }

    private StringIndexOutOfBoundsException getFallbackError() {
        return null;
    }
}
