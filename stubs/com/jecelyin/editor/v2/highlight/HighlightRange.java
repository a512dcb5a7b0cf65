// Stand-in for com.jecelyin.editor.v2.highlight.HighlightRange (920 Text Editor), not the real library.
package com.jecelyin.editor.v2.highlight;

import org.highlight.syntax.core.style.SyntaxStyle;

public class HighlightRange {
    public int startOffset;
    public int endOffset;
    public SyntaxStyle style;

    public HighlightRange(int startOffset, int endOffset, SyntaxStyle style) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.style = style;
    }
}
