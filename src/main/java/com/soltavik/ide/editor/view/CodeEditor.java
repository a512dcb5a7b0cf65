/*
 * Adds a syntax highlighter to EditorView. The highlighter is created once the view exists and is
 * handed the editor itself, and Document forwards language choices to it.
 */
package com.soltavik.ide.editor.view;

import android.content.Context;
import android.util.AttributeSet;

import com.soltavik.ide.editor.SyntaxHighlighter;
import com.soltavik.ide.editor.theme.model.EditorTheme;

/**
 * An EditorView highlighted by a SyntaxHighlighter once its document has a language.
 */
public class CodeEditor extends EditorView {
    private final SyntaxHighlighter highlighter;
    private final Document document = new Document();

    public CodeEditor(Context context) {
        this(context, null);
    }

    public CodeEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        highlighter = new SyntaxHighlighter(context, this);
        // Loads the cached, saved or first asset theme through getEditorTheme and applies its
        // colours during construction.
        setEditorTheme(getEditorTheme());
    }

    public Document getDocument() {
        return document;
    }

    /** Recolours the text with the theme. */
    public void setTheme(EditorTheme theme) {
        setEditorTheme(theme);
        // Giving the highlighter its current language again is the only step here that reaches it
        // after a theme change. With no language set, only the view colours change.
        if (highlighter.getLanguageName() != null) {
            highlighter.setLanguageName(highlighter.getLanguageName());
        }
    }

    /** The language of the editor's text; setLanguage and setMode are the same. */
    public class Document {
        public void setLanguage(String language) {
            highlighter.setLanguageName(language);
        }

        public void setMode(String mode) {
            setLanguage(mode);
        }
    }
}
