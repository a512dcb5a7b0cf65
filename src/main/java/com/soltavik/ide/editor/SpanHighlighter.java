/*
 * Turns tokenizer output for a range of document lines into Android text spans, or instead marks
 * lines with error spans. highlightSpans tokenizes each line, applyStyles maps token ids to theme
 * styles and merges adjacent equal-style runs into HighlightRange objects, and applySpans converts
 * those ranges into color, style and background spans. markErrors and highlightSpans share a cache
 * keyed by line number that records the spans placed on each line, so either call first removes
 * whatever an earlier call of either kind left on that line before adding its own.
 */
package com.soltavik.ide.editor;

import android.text.Editable;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.ide.editor.text.style.ErrorSpan;
import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.theme.style.ThemeStyle;
import com.jecelyin.editor.v2.highlight.HighlightDocument;
import com.jecelyin.editor.v2.highlight.HighlightRange;
import org.highlight.syntax.core.SegmentBuffer;
import org.highlight.syntax.core.style.StyleInfo;
import org.highlight.syntax.core.tokens.LineState;
import org.highlight.syntax.core.tokens.TokenNode;

import java.io.InterruptedIOException;
import java.io.LineNumberReader;
import java.math.MathContext;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public class SpanHighlighter {
    public UnknownError unknownError;
    public Exception exception;
    protected InterruptedIOException protectedError;
    public LineNumberReader reader;

    /**
     * Replaces the spans previously recorded for this line with new ones built from hrl, then
     * records the new list so a later pass can remove exactly these spans. Ranges past the end of
     * the text are clamped, and empty or inverted ranges are dropped.
     */
    private void applySpans(Spannable spannable, int line, ArrayList<HighlightRange> hrl,
                            HashMap<Integer, ArrayList<? extends CharacterStyle>> cache) {

        // Remove old spans
        ArrayList removed = cache.remove(line);
        if (removed != null) {
            for (CharacterStyle span : (ArrayList<CharacterStyle>) removed) {
                spannable.removeSpan(span);
            }
        }

        // Ranges can run past the text: with length 10, a range 8..12 is trimmed to 8..10, while
        // 12..15 becomes 12..10 and is then skipped by the next check.
        final int maxLength = spannable.length();
        ArrayList<CharacterStyle> spans = new ArrayList<>(hrl.size());

        for (HighlightRange hi : hrl) {
            if (hi.endOffset > maxLength) {
                DebugLog.log("assert hi.endOffset %d > maxLength %d", hi.endOffset, maxLength);
                hi.endOffset = maxLength;
            }

            if (hi.startOffset >= hi.endOffset) {
                DebugLog.log("hi.startOffset %d >= hi.endOffset %d", hi.startOffset, hi.endOffset);
                continue;
            }

            // Every kept range gets a foreground color span; style and background spans are added
            // only when the theme sets them, so one range yields one to three spans.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(hi.style.getColor());
            spannable.setSpan(colorSpan, hi.startOffset, hi.endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans.add(colorSpan);

            if (hi.style.getFontStyle() != null && hi.style.getFontStyle().getStyle() != 0) {
                StyleSpan styleSpan = new StyleSpan(hi.style.getFontStyle().getStyle());
                spannable.setSpan(styleSpan, hi.startOffset, hi.endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spans.add(styleSpan);
            }

            if (hi.style.getBackgroundColor() != 0) {
                BackgroundColorSpan bgColorSpan = new BackgroundColorSpan(hi.style.getBackgroundColor());
                spannable.setSpan(bgColorSpan, hi.startOffset, hi.endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spans.add(bgColorSpan);
            }

        }

        // Stored even when empty, so the entry for this line always lists exactly the spans this
        // call placed.
        cache.put(line, spans);
    }

    /**
     * Converts the linked token list for one line into document-absolute HighlightRange entries
     * appended to highlightRangeList. Token offsets are relative to the line, so the line's start
     * offset is added; tokens whose id maps to a null theme style produce no range.
     */
    private void applyStyles(ThemeStyle[] styles, HighlightDocument document,
                             int line, TokenNode line_tokens,
                             ArrayList<HighlightRange> highlightRangeList) {
        int offset = document.getLines().getLineStartOffset(line);
        TokenNode tokenNode = line_tokens;
        // a token id of 127 ends the token list
        while (tokenNode.id != 127) {
            int endOffset = tokenNode.offset + offset + tokenNode.length;
            int startOffset = tokenNode.offset + offset;
            // The token id indexes the styles array directly, so every id before the terminator
            // must be a valid index into it.
            ThemeStyle style = styles[tokenNode.id];

            // Advancing before the null-style check keeps the continue below from revisiting the
            // same token forever.
            tokenNode = tokenNode.next;

            if (style == null) {
                continue;
            }

            HighlightRange hiPrev = null;
            if (highlightRangeList.isEmpty()) {
                hiPrev = new HighlightRange(startOffset, endOffset, style);
            } else {
                // Example: with line start 100, same-style tokens at 0 length 3 and at 3 length 2
                // first give 100..103, then the second token extends it to 100..105 instead of
                // adding a range.
                hiPrev = highlightRangeList.get(highlightRangeList.size() - 1);
                // merge with the previous range when it has the same style and is adjacent
                if (hiPrev.style.equals(style) && hiPrev.endOffset == startOffset) {
                    hiPrev.endOffset = endOffset;
                    continue;
                }

                hiPrev = new HighlightRange(startOffset, endOffset, style);
            }
            highlightRangeList.add(hiPrev);
        }
    }


    private ByteBuffer createBuffer() {
        return null;
    }

    protected MathContext createMathContext() {
        return null;
    }

    /**
     * Marks lines startLine through endLine inclusive with an error span in the theme's error
     * color, plus a StyleSpan when that style has a font style. Cached spans for each line are
     * removed first and replaced by the new ones; empty lines, and whitespace-only lines when
     * showAllError is false, end with no spans and no cache entry.
     */
    public void markErrors(HighlightDocument document, EditorTheme editorTheme, HashMap<Integer, ArrayList<? extends CharacterStyle>> cache, Editable editable, int startLine, int endLine, boolean showAllError) {

        SegmentBuffer segment = new SegmentBuffer();
        for (int line = startLine; line <= endLine; line++) {
            ArrayList removed = cache.remove(line);
            if (removed != null) {

                for (CharacterStyle span : (ArrayList<CharacterStyle>) removed) {
                    editable.removeSpan(span);
                }

            }

            document.getLineText(line, segment);
            int startOffset = segment.offset;
            int endOffset = segment.offset + segment.count;

            // skip leading and trailing whitespace
            if (!showAllError) {
                // Each pass trims one leading whitespace character, or failing that one trailing
                // one, and stops when neither end is whitespace or the range is empty; for "  ab "
                // only "ab" remains.
                do {
                    if (startOffset < endOffset) {
                        char ch = segment.charAt(startOffset);
                        if (Character.isWhitespace(ch)) {
                            startOffset++;
                            continue;
                        }
                    }

                    if (startOffset < endOffset) {
                        char ch = segment.charAt(endOffset - 1);

                        if (Character.isWhitespace(ch)) {
                            endOffset--;
                            continue;
                        }
                    }

                    break;
                } while (true);
            }
            // A whitespace-only line also lands here when showAllError is false, because trimming
            // collapses its range to empty.
            if (startOffset >= endOffset) {
                continue;
            }

            int line_offset = document.getLines().getLineStartOffset(line);
            ArrayList<CharacterStyle> spans = new ArrayList<>(2);
            // style used for errors
            ThemeStyle style = editorTheme.getStyles()[7];
            StyleInfo s = style.getFontStyle();
            // Unlike applySpans, a font style value of 0 still gets a StyleSpan here.
            if (s != null) {
                StyleSpan ss = new StyleSpan(s.getStyle());
                spans.add(ss);
                editable.setSpan(
                        ss,
                        line_offset + startOffset,
                        line_offset + endOffset,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            ErrorSpan span = new ErrorSpan(style.getColor());
            spans.add(span);
            editable.setSpan(
                    span,
                    startOffset + line_offset,
                    line_offset + endOffset,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            cache.put(line, spans);

        }
    }

    /**
     * Re-tokenizes and re-spans each line from startLine to endLine inclusive, and does nothing
     * when the document cannot highlight. Each line gets a fresh range list, so merging never
     * crosses a line boundary.
     */
    public void highlightSpans(
            HighlightDocument document,
            EditorTheme editorTheme,
            HashMap<Integer, ArrayList<? extends CharacterStyle>> cache,
            Spannable spannable,
            int startLine,
            int endLine) {

        if (!document.canHighlight()) {
            return;
        }

        ThemeStyle[] styles = editorTheme.getStyles();

        for (int line = startLine; line <= endLine; line++) {
            LineState lineState = new LineState();
            document.tokenizeLine(line, lineState);
            TokenNode line_tokens = lineState.getTokens();
            ArrayList<HighlightRange> highlightRangeList = new ArrayList<>();

            applyStyles(styles, document, line, line_tokens, highlightRangeList);
            applySpans(spannable, line, highlightRangeList, cache);
        }
    }

    public void highlightNone(
            HighlightDocument document,
            EditorTheme editorTheme,
            HashMap<Integer, ArrayList<? extends CharacterStyle>> spanCache,
            Spannable spannable,
            int startLine, int endLine,
            boolean light) {

    }
}
