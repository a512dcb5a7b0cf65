/*
 * Turns a theme JSON asset into an EditorTheme. loadTheme reads one file as UTF-8 text, parse
 * picks out three editor colours and builds eight token styles, and findTheme loads the files in
 * name order until one's name matches. Missing or unreadable colours fall back to black text, a
 * white background and a light grey divider. A token style that no entry matches reuses the text
 * style, except the error style, which falls back to red.
 */
package com.soltavik.ide.editor.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.theme.style.ThemeStyle;

import org.highlight.syntax.core.style.StyleInfo;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Arrays;

import org.apache.commons.io.IOUtils;

/**
 * Reads a VS Code colour theme (JSON) from assets/themes/vscode: "name", the "colors"
 * editor.foreground, editor.background and editorGroup.border (the divider), and the
 * "tokenColors" whose scope starts with one of SCOPES, which give the token styles.
 */
public class ThemeFactory {
    // index = token id; 0 takes editor.foreground
    private static final String[] SCOPES = {null, "comment", "string", "constant.numeric",
            "support.function", "keyword.operator", "punctuation", "invalid"};

    public static EditorTheme loadTheme(Context context, String file) throws Exception {
        InputStream in = context.getAssets().open("themes/vscode/" + file);
        try {
            return parse(new JSONObject(IOUtils.toString(in, "UTF-8")));
        } finally {
            // Runs even when parsing throws, so the asset stream is always closed.
            in.close();
        }
    }

    /**
     * The theme of assets/themes/vscode with the given name; the first one (by file name) when
     * the name is null or not found, a default theme when none can be read.
     */
    public static EditorTheme findTheme(Context context, String name) {
        EditorTheme found = null;
        try {
            String[] files = context.getAssets().list("themes/vscode");
            Arrays.sort(files);
            for (String file : files) {
                EditorTheme theme = loadTheme(context, file);
                // The first file read becomes the fallback, and a theme whose name equals the
                // requested one replaces it. A null name never matches, so the first file is kept.
                if (found == null || theme.getName().equals(name)) found = theme;
                if (theme.getName().equals(name)) break;
            }
        } catch (Exception e) {
            // A file that fails to load or parse ends the whole search here and keeps whatever was
            // found before it.
            e.printStackTrace();
        }
        return found != null ? found : defaultTheme();
    }

    /** Used when no theme file can be read. */
    public static EditorTheme defaultTheme() {
        try {
            // This JSON has no colors or tokenColors. The result is black on white with a light
            // grey divider, every token style equal to the text style, and a red error style.
            return parse(new JSONObject("{\"name\":\"Default\"}"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static EditorTheme parse(JSONObject json) throws Exception {
        JSONObject colors = json.optJSONObject("colors");
        if (colors == null) colors = new JSONObject();
        int foreground = color(colors.optString("editor.foreground"), Color.BLACK);
        int background = color(colors.optString("editor.background"), Color.WHITE);
        int divider = color(colors.optString("editorGroup.border"), Color.LTGRAY);

        ThemeStyle[] styles = new ThemeStyle[SCOPES.length];
        // Style 0 is always the editor foreground, in normal weight, with no background.
        styles[0] = new ThemeStyle(foreground, 0, new StyleInfo(Typeface.NORMAL));
        JSONArray tokenColors = json.optJSONArray("tokenColors");
        // Earlier entries win, because a style is set only while it is still null. An entry whose
        // scope array holds comment.line and string.quoted, with foreground #6A9955, fills both
        // style 1 and style 2.
        for (int i = 0; tokenColors != null && i < tokenColors.length(); i++) {
            JSONObject token = tokenColors.getJSONObject(i);
            JSONObject settings = token.optJSONObject("settings");
            String scope = token.optString("scope");
            JSONArray scopes = token.optJSONArray("scope");
            // An entry without settings is skipped for every id.
            for (int id = 1; id < SCOPES.length && settings != null; id++) {
                if (styles[id] == null && matches(scope, scopes, SCOPES[id])) {
                    // Missing foreground falls back to the editor foreground, and missing
                    // background to 0, meaning none.
                    styles[id] = new ThemeStyle(color(settings.optString("foreground"), foreground),
                            color(settings.optString("background"), 0),
                            new StyleInfo(fontStyle(settings.optString("fontStyle"))));
                }
            }
        }
        for (int id = 1; id < styles.length; id++) {
            // Index 7 holds the invalid scope and alone gets red. The other unset ids share the
            // very same style object as index 0.
            if (styles[id] == null) styles[id] = id == 7
                    ? new ThemeStyle(Color.RED, 0, new StyleInfo(Typeface.NORMAL)) : styles[0];
        }
        return new EditorTheme(json.optString("name", "Default"), foreground, background,
                new ThemeStyle(divider, 0, null), styles);
    }

    private static boolean matches(String scope, JSONArray scopes, String prefix) {
        // A single scope string matches by prefix, so comment.block counts for comment. In an
        // array any element may match. An absent scope reads as empty and matches none.
        if (scopes == null) return scope.startsWith(prefix);
        for (int i = 0; i < scopes.length(); i++) {
            if (scopes.optString(i).startsWith(prefix)) return true;
        }
        return false;
    }

    private static int color(String value, int fallback) {
        try {
            if (value.length() == 9 && value.charAt(0) == '#') {
                // A nine-character value is read as #RRGGBBAA and rewritten to Android's
                // #AARRGGBB, so #11223344 becomes #44112233. Seven-character #RRGGBB values pass
                // unchanged.
                value = "#" + value.substring(7) + value.substring(1, 7);
            }
            // An empty string, which optString gives for a missing key, means the fallback, and so
            // does any value parseColor rejects.
            return value.isEmpty() ? fallback : Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private static int fontStyle(String value) {
        int style = Typeface.NORMAL;
        // The value bold italic sets both bits and gives BOLD_ITALIC. Other words, such as
        // underline, are ignored.
        if (value.contains("bold")) style |= Typeface.BOLD;
        if (value.contains("italic")) style |= Typeface.ITALIC;
        return style;
    }
}
