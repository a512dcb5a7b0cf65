/*
 * Defines a theme as a display name plus an Android style resource id.
 */
package app.locale;

public interface ThemeOption {
    String getName();

    int getStyle();
}
