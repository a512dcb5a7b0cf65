// Stand-in for the jEdit-port style of a token (org.highlight.syntax.core), not the real library:
// text colour, background colour (0 = none) and font style.
package org.highlight.syntax.core.style;

public class SyntaxStyle {
    private final int color;
    private final int backgroundColor;
    private final StyleInfo fontStyle;

    public SyntaxStyle(int color, int backgroundColor, StyleInfo fontStyle) {
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.fontStyle = fontStyle;
    }

    public int getColor() {
        return color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public StyleInfo getFontStyle() {
        return fontStyle;
    }
}
