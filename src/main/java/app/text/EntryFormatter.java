/*
 * Turns the HTML markup of a key-list entry into styled text through HtmlUtils.fromHtml, which is
 * how the keyboard renders the same labels.
 */
package app.text;

import app.clipboard2.HtmlUtils;

/**
 * Formats the entries of the keyboard settings' key lists. The entries are the key labels, which
 * the keyboard shows through HTML (ButtonLabelProvider), so they are shown the same way here.
 */
public class EntryFormatter {

    public static CharSequence format(CharSequence entry) {
        return HtmlUtils.fromHtml(entry);
    }
}
