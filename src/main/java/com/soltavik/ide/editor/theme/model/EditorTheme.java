/*
 * Holds one theme's values, fixed at construction. The styles array is stored and handed out as
 * given, so a change made through getStyles shows in the theme itself. Equality and hashing read
 * only the name, which therefore must not be null.
 */
package com.soltavik.ide.editor.theme.model;

import com.soltavik.ide.editor.theme.style.ThemeStyle;

/**
 * An editor theme: its name, the editor colours and the token styles, indexed by token id
 * (0 text, 1 comment, 2 string, 3 number, 4 function, 5 operator, 6 bracket, 7 error).
 * Themes are equal when their names are.
 */
public class EditorTheme {
    private final String name;
    private final int foregroundColor;
    private final int backgroundColor;
    /**
     * The divider colour carried as a style. ThemeFactory builds it with no font style.
     */
    private final ThemeStyle dividerStyle;
    private final ThemeStyle[] styles;

    public EditorTheme(String name, int foregroundColor, int backgroundColor,
                       ThemeStyle dividerStyle, ThemeStyle[] styles) {
        this.name = name;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.dividerStyle = dividerStyle;
        this.styles = styles;
    }

    public String getName() {
        return name;
    }

    public int getForegroundColor() {
        return foregroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public ThemeStyle getDividerStyle() {
        return dividerStyle;
    }

    public ThemeStyle[] getStyles() {
        return styles;
    }

    @Override
    public boolean equals(Object o) {
        // Two themes with the same name but different colours count as equal, for example in a
        // list lookup.
        return o instanceof EditorTheme && name.equals(((EditorTheme) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
