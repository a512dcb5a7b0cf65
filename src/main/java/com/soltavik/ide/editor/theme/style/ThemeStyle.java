/*
 * Gives the theme package its own name for a syntax style, passing colour, background and font
 * style unchanged to SyntaxStyle. The font style may be null, as in the divider style.
 */
package com.soltavik.ide.editor.theme.style;

import org.highlight.syntax.core.style.StyleInfo;
import org.highlight.syntax.core.style.SyntaxStyle;

/**
 * One token style of an editor theme: text colour, background colour (0 = none) and font style.
 */
public class ThemeStyle extends SyntaxStyle {

    public ThemeStyle(int color, int backgroundColor, StyleInfo fontStyle) {
        super(color, backgroundColor, fontStyle);
    }
}
