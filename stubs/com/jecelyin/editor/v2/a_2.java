// Stand-in for the shrunk name of the 920 Text Editor's settings store (com.jecelyin.editor.v2),
// not the real library: a(Context) = getInstance, a(String) = set theme, j() = theme, p() = name.
package com.jecelyin.editor.v2;

import android.content.Context;

public class a_2 extends EditorSettings {
    private static a_2 instance;

    a_2(Context context) {
        super(context);
    }

    public static a_2 a(Context context) {
        if (instance == null || !instance.isFor(context)) instance = new a_2(context);
        return instance;
    }

    public void a(String themeName) {
        setEditorTheme(themeName);
    }

    public Theme j() {
        String name = getEditorThemeName();
        return new Theme(name != null ? name : "");
    }

    public static class Theme {
        private final String name;

        Theme(String name) {
            this.name = name;
        }

        public String p() {
            return name;
        }
    }
}
