/*
 * Singleton that pairs the last copied expression with the plain text placed on the system
 * clipboard, and saves both through SerialStore. Paste returns the expression only while the
 * system clipboard still holds exactly that text, so anything copied elsewhere in between makes
 * paste return null.
 */
package app.clipboard;

import android.content.Context;

import app.clipboard2.ClipboardUtils;
import app.database.SerialStore;
import app.formula.matrix.ExpressionList;

import com.soltavik.common.debug.DebugLog;

import java.io.NotActiveException;
import java.nio.CharBuffer;

/**
 * Keeps the last copied expression together with the text put on the system clipboard.
 */
public class ExpressionClipboardManager implements ClipboardApi {
    private static final String TAG = "ExpressionClipboardManager";
    private static ExpressionClipboardManager instance;
    public CharBuffer buffer;
    private String text;
    private ExpressionList expression;

    private ExpressionClipboardManager() {
    }

    public static ExpressionClipboardManager getInstance() {
        if (instance == null) {
            instance = new ExpressionClipboardManager();
        }
        return instance;
    }

    private void saveClipboard(Context context) {
        persist(context);
    }

    @Override
    public void load(Context context) {
        SerialStore store = new SerialStore(context);
        try {
            // Both keys are read inside one try, so a failure on the first leaves the text
            // unchanged. The failure is logged only when debug logging is on.
            expression = store.loadCell("clipboard.expr");
            text = store.load("clipboard.str", String.class);
        } catch (Exception e) {
            if (DebugLog.enabled) DebugLog.log(TAG,"onStart: " + e.getMessage());
        }
    }

    @Override
    public void copy(Context context, ExpressionList expr, String text) {
        this.expression = expr.duplicate();
        this.text = text;
        // The label describes the clip on the system clipboard, while the stored text is what
        // paste later compares against.
        ClipboardUtils.copyText(context, "Ncalc fx expression", text);
        saveClipboard(context);
    }

    @Override
    public void clear() {
        // Only the in-memory pair is dropped; the saved keys stay, so a later paste with null text
        // loads them again.
        text = null;
        expression = null;
    }

    @Override
    public void persist(Context context) {
        SerialStore store = new SerialStore(context);
        store.save("clipboard.expr", expression);
        store.save("clipboard.str", text);

    }

    @Override
    public ExpressionList paste(Context context) {
        // The copy saved before a restart is read back on the first paste.
        if (text == null) load(context);
        CharSequence clipboardText = ClipboardUtils.getClipboardText(context);
        // String equality decides the result. If the text is still null after loading, equals
        // never matches and null is returned.
        if (clipboardText == null || !clipboardText.toString().equals(text)) return null;
        return expression == null ? null : expression.deepCopy();
    }

    protected LinkageError linkageError() {
        return null;
    }

    public NotActiveException notActiveException() {
        return null;
    }

    public Math math() {
        return null;
    }

    public Process process() {
        return null;
    }
}
