/*
 * A MultiAutoCompleteTextView set up as a plain multi-line code field: no keyboard suggestions,
 * text starting at the top left, a monospace font, and a tokenizer limited to the run of letters
 * and digits around the cursor. The theme comes lazily from EditorSettings or, failing that, from
 * the theme assets, and is then cached back into the settings.
 */
package com.soltavik.ide.editor.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.MultiAutoCompleteTextView;

import com.jecelyin.editor.v2.EditorSettings;
import com.soltavik.ide.editor.theme.ThemeFactory;
import com.soltavik.ide.editor.theme.model.EditorTheme;

/**
 * A multi-line monospace code field with word completion, coloured by an editor theme (the
 * theme chosen in EditorThemeActivity until setEditorTheme is called).
 */
public class EditorView extends MultiAutoCompleteTextView {
    private EditorTheme editorTheme;
    private int initLineNumber;

    public EditorView(Context context) {
        this(context, null);
    }

    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // NO_SUGGESTIONS keeps the keyboard from offering its own corrections beside the
        // completion list.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setSingleLine(false);
        setGravity(Gravity.TOP | Gravity.START);
        setTypeface(Typeface.MONOSPACE);
        // completes the identifier under the cursor
        setTokenizer(new Tokenizer() {
            @Override
            public int findTokenStart(CharSequence text, int cursor) {
                int i = cursor;
                while (i > 0 && Character.isLetterOrDigit(text.charAt(i - 1))) i--;
                return i;
            }

            @Override
            public int findTokenEnd(CharSequence text, int cursor) {
                int i = cursor;
                while (i < text.length() && Character.isLetterOrDigit(text.charAt(i))) i++;
                return i;
            }

            @Override
            public CharSequence terminateToken(CharSequence text) {
                // A chosen completion is inserted as is, with no separator appended after it.
                return text;
            }
        });
    }

    public EditorTheme getEditorTheme() {
        if (editorTheme == null) {
            EditorSettings settings = EditorSettings.getInstance(getContext());
            editorTheme = settings.getEditorTheme();
            if (editorTheme == null) {
                // Runs only when the settings hold no cached theme. Caching the result means later
                // editors skip reading every asset.
                editorTheme = ThemeFactory.findTheme(getContext(), settings.getEditorThemeName());
                settings.cacheEditorTheme(editorTheme);
            }
        }
        return editorTheme;
    }

    /**
     * Sets only the view's text and background colours. Token styles are left to subclasses.
     */
    protected void setEditorTheme(EditorTheme theme) {
        editorTheme = theme;
        setTextColor(theme.getForegroundColor());
        setBackgroundColor(theme.getBackgroundColor());
    }

    public void setInitLineNumber(int lineNumber) {
        initLineNumber = lineNumber;
    }

    public int getInitLineNumber() {
        return initLineNumber;
    }
}
