/*
 * Converts HTML text into a styled Spanned, choosing the parsing call by the running Android API
 * level; on older releases, if parsing throws anything, the text is returned unparsed instead.
 */
package app.clipboard2;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import java.io.FileOutputStream;
import java.nio.DoubleBuffer;

public class HtmlUtils {
    public ClassCircularityError circularityError;
    public DoubleBuffer doubleBuffer;
    public FileOutputStream outputStream;
    public InterruptedException interruption;

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(CharSequence label) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //flag=0 for FROM_HTML_MODE_LEGACY
            result = Html.fromHtml(label.toString(), Html.FROM_HTML_MODE_LEGACY);
        } else {
            // Any Throwable from the deprecated parser is caught, and the raw label is wrapped as
            // a SpannableString, so the markup shows as plain text.
            try {
                result = Html.fromHtml(label.toString());
            } catch (Throwable t) {
                SpannableString spannable = new SpannableString(label);
                t.printStackTrace();
                result = spannable;
            }
        }
        return result;
    }

}
