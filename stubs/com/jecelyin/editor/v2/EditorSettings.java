// Stand-in for the 920 Text Editor's (com.jecelyin.editor.v2) settings store, not the real library:
// it keeps the chosen editor theme's name in the default shared preferences, and the theme object
// that the app loaded for that name (the app's own theme type, hence the generic getter).
package com.jecelyin.editor.v2;

import android.content.Context;
import android.preference.PreferenceManager;

public class EditorSettings {
    private static final String KEY_THEME = "pref_editor_theme";
    private static EditorSettings instance;
    // shared by EditorSettings and a_2
    private static Object theme;
    private final Context context;

    EditorSettings(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static EditorSettings getInstance(Context context) {
        if (instance == null || !instance.isFor(context)) instance = new EditorSettings(context);
        return instance;
    }

    /** A store made for another application (a new app process) starts with an empty cache. */
    boolean isFor(Context context) {
        if (this.context == context.getApplicationContext() || this.context == context) return true;
        theme = null;
        return false;
    }

    public void setEditorTheme(String name) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_THEME, name).apply();
        theme = null;
    }

    /** The stored theme name, null while none was chosen. */
    public String getEditorThemeName() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_THEME, null);
    }

    /** The theme cached for the stored name, null until the app caches one. */
    @SuppressWarnings("unchecked")
    public <T> T getEditorTheme() {
        return (T) theme;
    }

    public void cacheEditorTheme(Object editorTheme) {
        theme = editorTheme;
    }
}
