// Stand-in for com.jecelyin.editor.v2.highlight.HighlightDocument (920 Text Editor), not the real
// library. It reads the live text given to setText; insert/remove only re-index the lines.
package com.jecelyin.editor.v2.highlight;

import android.content.Context;

import org.highlight.syntax.core.LineStateList;
import org.highlight.syntax.core.SegmentBuffer;
import org.highlight.syntax.core.tokens.LanguageRegistry;
import org.highlight.syntax.core.tokens.LineState;

public class HighlightDocument {
    private CharSequence text = "";
    private LanguageRegistry.Language language;
    private final LineStateList lines = new LineStateList();

    public void setLanguage(LanguageRegistry.Language language, Context context) {
        this.language = language;
    }

    public void setText(CharSequence text) {
        this.text = text;
        lines.update(text);
    }

    public void insert(int offset, CharSequence inserted) {
        lines.update(text);
    }

    public void remove(int offset, int length) {
        lines.update(text);
    }

    public LineStateList getLines() {
        return lines;
    }

    public boolean canHighlight() {
        return language != null;
    }

    public void getLineText(int line, SegmentBuffer segment) {
        int start = lines.getLineStartOffset(line);
        int end = lines.getLineEndOffset(line);
        segment.array = text.subSequence(start, end).toString().toCharArray();
        segment.offset = 0;
        segment.count = segment.array.length;
    }

    public void tokenizeLine(int line, LineState state) {
        SegmentBuffer segment = new SegmentBuffer();
        getLineText(line, segment);
        language.tokenize(segment, state);
    }
}
