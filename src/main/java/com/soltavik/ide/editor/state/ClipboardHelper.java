/*
 * Reads and writes plain text on the Android system clipboard through a ClipboardManager fetched
 * once in the constructor. Both accessors cope with a missing manager: reading returns null and
 * writing does nothing. Reading looks only at the first item of the primary clip.
 */
package com.soltavik.ide.editor.state;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.io.LineNumberReader;
import java.io.PrintWriter;

public class ClipboardHelper {
    private Context         context;
    private ClipboardManager clipboard;

    public ClipboardHelper(Context context) {
        this.context = context;
        // getSystemService can return null, which is why both accessors check clipboard before
        // using it.
        clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private StringIndexOutOfBoundsException placeholderIndexError() {
        return null;
    }

    /**
     * @return the text of the first clipboard item, or null if there is none
     */
    public CharSequence getClipText() {
        if (clipboard == null)
            return null;

        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null)
            return null;
        // getText is null when the first item holds a URI or an intent instead of text.
        return clip.getItemAt(0).getText();
    }

    public void setClipText(CharSequence text) {
        // The clip gets an empty label, and it is built even when there is no manager, in which
        // case it is dropped.
        ClipData clip = ClipData.newPlainText("", text);
        if (clipboard != null)
            clipboard.setPrimaryClip(clip);
    }

    public LineNumberReader placeholderReader() {
        return null;
    }

    protected PrintWriter placeholderWriter() {
        return null;
    }
}
