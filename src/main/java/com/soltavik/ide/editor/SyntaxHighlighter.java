/*
 * Keeps a HighlightDocument in step with an EditorView's text and repaints syntax spans as the
 * text changes. The constructor registers the instance as the view's TextWatcher, so each edit
 * reaches onTextChanged, which updates the document, refreshes lineCount and re-highlights only
 * the lines the edit touched. setLanguageName selects the tokenizer language and re-highlights
 * every line, and highlightLines marks lines with error spans. All of these paths share one span
 * cache keyed by line number, which SpanHighlighter uses to remove the spans it placed earlier.
 */
package com.soltavik.ide.editor;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.view.EditorView;
import com.jecelyin.editor.v2.highlight.HighlightDocument;
import org.highlight.syntax.core.LineStateList;
import org.highlight.syntax.core.tokens.LanguageRegistry;

import java.io.NotSerializableException;
import java.util.ArrayList;
import java.util.HashMap;

public class SyntaxHighlighter implements TextWatcher {
    private final Context context;
    private final EditorView editorView;
    private final SpanHighlighter highlighter;
    private final HashMap<Integer, ArrayList<? extends CharacterStyle>> spanCache;
    private final HighlightDocument document;
    /**
     * Starts at 1 and is refreshed from the document after each edit; highlightView uses it as the
     * exclusive upper line bound.
     */
    private int lineCount;
    private String languageName;
    private ThreadDeath threadDeath;
    private NotSerializableException serializationError;
    private SecurityException securityError;
    public RuntimeException lastError;

    public SyntaxHighlighter(Context context, EditorView editorView) {
        this.context = context;
        spanCache = new HashMap<>();
        highlighter = new SpanHighlighter();
        document = new HighlightDocument();
        this.editorView = editorView;
        lineCount = 1;

        editorView.addTextChangedListener(this);
        editorView.setInitLineNumber(1);
    }

    private void highlightView(EditorView editor) {
        EditorTheme editorTheme = editorView.getEditorTheme();
        Editable editableText = editor.getEditableText();
        try {
            highlighter.highlightSpans(document, editorTheme, spanCache,
                    editableText, 0, lineCount - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getLanguageName() {
        return languageName;
    }


    public void highlightRange(int startLine, int endLine) {
        EditorTheme editorTheme = editorView.getEditorTheme();
        Editable editableText = editorView.getEditableText();
        try {
            highlighter.highlightNone(document, editorTheme, spanCache,
                    (Spannable) editableText, startLine, endLine, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;

        // Runs before highlightView, so the spans are built from the tokens of the newly selected
        // language.
        document.setLanguage(LanguageRegistry.getInstance().getLanguage(languageName), context);

        highlightView(editorView);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public int getLineCount() {
        return lineCount;
    }


    public void highlightLines(int startLine, int endLine) {
        EditorTheme editorTheme = editorView.getEditorTheme();
        Editable editableText = editorView.getEditableText();
        try {
            highlighter.markErrors(document, editorTheme, spanCache,
                    editableText, startLine - 1, endLine - 1, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HighlightDocument getDocument() {
        return document;
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        try {
            Editable editableText = editorView.getEditableText();
            document.setText(editableText);

            if (before > 0) {
                // remove old text
                document.remove(start, before);
            }

            // Under the TextWatcher contract, cs already holds the new text, with the before
            // characters at start replaced by count new ones, so start..start+count is the
            // inserted slice.
            if (count > 0) {
                // add new str
                document.insert(start, cs.subSequence(start, start + count));
            }

            lineCount = document.getLines().getLineCount();
            LineStateList lineStates = document.getLines();

            // Example: inserting "a\nb" at offset 5 gives count 3, so lines run from the one
            // holding offset 5 to the one holding offset 8, which is the line after the new line
            // break.
            final int startLine = lineStates.getLineOfOffset(start);
            final int endLine = lineStates.getLineOfOffset(start + count);

            final int startOffset = lineStates.getLineStartOffset(startLine);
            final int endOffset = lineStates.getLineEndOffset(endLine);

            // Returning here leaves the existing spans in place when the document cannot
            // highlight.
            if (!document.canHighlight()) {
                return;
            }

            // Foreground spans in the affected range are removed directly, in addition to the
            // per-line cache removal inside highlightSpans.
            ForegroundColorSpan[] spans = editableText.getSpans(startOffset, endOffset, ForegroundColorSpan.class);
            for (ForegroundColorSpan span : spans) {
                editableText.removeSpan(span);
            }

            EditorTheme editorTheme = editorView.getEditorTheme();
            highlighter.highlightSpans(document, editorTheme, spanCache, editableText, startLine, endLine);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
