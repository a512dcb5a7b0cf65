// Stand-in for org.highlight.syntax.core.style.StyleInfo (jEdit port), not the real library.
package org.highlight.syntax.core.style;

public class StyleInfo {
    private final int style;

    /** style is a Typeface style: 0 normal, 1 bold, 2 italic, 3 bold italic. */
    public StyleInfo(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }
}
