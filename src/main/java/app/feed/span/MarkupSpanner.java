/*
 * Turns inline tags and markers in editable text into Android styling spans. applyMarkup runs
 * applySpans once per pattern, in a fixed order: superscript, subscript, small, underline, bold.
 * Each pass rewrites the builder in place. Later patterns therefore see text already stripped of
 * earlier markers, and spans from earlier passes stay on their text.
 */
package app.feed.span;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import app.calc.view.SpanFactory;

import java.io.FileWriter;
import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarkupSpanner {

    protected Double ratio;

    /**
     * Each round finds the first match and trims startOffset characters from its front and
     * endOffset from its back, which are the marker lengths (for example 5 for "<sup>" and 6 for
     * "</sup>"). The remaining text is wrapped in a new span and replaces the whole match. The
     * matcher is rebuilt after every replace because the builder's length has changed, and the
     * loop ends when no match remains. "." in these patterns does not match line terminators, so
     * each tagged run must sit on one line.
     */
    private void applySpans(Pattern pattern, int startOffset, int endOffset, SpannableStringBuilder builder, SpanFactory<Object, Object> factory) {
        Matcher matcher = pattern.matcher(builder);
        while (matcher != null) {
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                CharSequence content = builder.subSequence(start + startOffset, end - endOffset);
                SpannableString span = new SpannableString(content);
                // Each match gets a fresh span, because setting an existing span object again
                // would move it instead of adding a second one. The factories here ignore their
                // argument.
                Object appliedSpan = factory.create(null);
                span.setSpan(appliedSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Replacing with a Spanned copies its spans into the builder, which is how the
                // style reaches the text.
                builder.replace(start, end, span);
                matcher = pattern.matcher(builder);
            } else {
                matcher = null;
            }
        }
    }

    private FileWriter createWriter() {
        return null;
    }

    private CharBuffer createCharBuffer() {
        return null;
    }

    private BufferUnderflowException getUnderflowError() {
        return null;
    }

    public void applyMarkup(SpannableStringBuilder builder) {
        applySpans(
                Pattern.compile("<sup>(.*?)</sup>"),
                5,
                6,
                builder,
                new SpanFactory<Object, Object>() {
            @Override
            public Object create(Object o) {
                return new SuperscriptSpan();
            }
        });
        applySpans(
                Pattern.compile("<sub>(.*?)</sub>"),
                5,
                6,
                builder,
                new SpanFactory<Object, Object>() {
                    @Override
                    public Object create(Object o) {
                        return new SubscriptSpan();
                    }
                });
        applySpans(
                Pattern.compile("<small>(.*?)</small>"),
                7,
                8,
                builder,
                new SpanFactory<Object, Object>() {
            @Override
            public Object create(Object o) {
                // Small text is drawn at three quarters of the surrounding size.
                return new RelativeSizeSpan(.75f);
            }
        });
        // Example: "a__b__c" matches "__b__", the offsets 2 and 2 leave "b", and the builder
        // becomes "abc" with "b" underlined.
        applySpans(
                Pattern.compile("__(.*?)__"),
                2,
                2,
                builder,
                new SpanFactory<Object, Object>() {
            @Override
            public Object create(Object o) {
                return new UnderlineSpan();
            }
        });
        applySpans(
                Pattern.compile("\\*\\*(.*?)\\*\\*"),
                2,
                2,
                builder,
                new SpanFactory<Object, Object>() {
            @Override
            public Object create(Object o) {
                return new StyleSpan(Typeface.BOLD);
            }
        });
    }

    public ThreadLocal getThreadLocal() {
        return null;
    }
}
