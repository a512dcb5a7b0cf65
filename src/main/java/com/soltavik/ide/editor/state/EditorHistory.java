/*
 * Records a snapshot of an EditText's whole text after every change, once initialize has attached
 * it as a watcher, and trims the oldest snapshots to the limit. loadFrom and saveTo map the list
 * to numbered preference keys. loadFrom also remembers the preferences and the prefix, so that
 * save, reload and discard can reuse them. Each edit sets the changed flag, and every load or save
 * clears it.
 */
package com.soltavik.ide.editor.state;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.LinkedList;

/**
 * The edit history of an EditText: the text after each change, at most maxEntries of them,
 * which can be kept in SharedPreferences under a prefix.
 */
public class EditorHistory implements TextWatcher {
    private final EditText editText;
    private final LinkedList<String> entries = new LinkedList<>();
    /**
     * Starts at -1, so nothing is trimmed until setMaxEntries gives a limit. A limit of 0 keeps no
     * entries at all.
     */
    private int maxEntries = -1;
    private boolean loaded;
    private boolean changed;
    private boolean initialized;
    private SharedPreferences storage;
    private String prefix = "";

    public EditorHistory(EditText editText) {
        this.editText = editText;
    }

    /** Starts recording the editor's changes; a second call does nothing. */
    public void initialize() {
        if (initialized) return;
        initialized = true;
        // A second listener would store every change twice, which is why the guard above matters.
        editText.addTextChangedListener(this);
    }

    /** -1 means no limit. */
    public void setMaxEntries(int maxEntries) {
        this.maxEntries = maxEntries;
        trim();
    }

    private void trim() {
        while (maxEntries >= 0 && entries.size() > maxEntries) entries.removeFirst();
    }

    public void loadFrom(SharedPreferences storage, String prefix) {
        this.storage = storage;
        this.prefix = prefix;
        entries.clear();
        int size = storage.getInt(prefix + ".size", 0);
        for (int i = 0; i < size; i++) {
            // Keys run from prefix.0 to prefix.(size-1). With prefix h and size 2 they are h.0 and
            // h.1, and a missing key reads as an empty string.
            entries.add(storage.getString(prefix + "." + i, ""));
        }
        trim();
        loaded = true;
        changed = false;
    }

    /**
     * Only writes into the given editor: the caller must apply or commit it. The remembered
     * preferences and prefix stay as loadFrom set them, even when another prefix is passed here.
     */
    public void saveTo(SharedPreferences.Editor editor, String prefix) {
        editor.putInt(prefix + ".size", entries.size());
        for (int i = 0; i < entries.size(); i++) {
            // Keys left beyond the new size by an earlier, longer save stay in the preferences,
            // but loadFrom never reads past the stored size.
            editor.putString(prefix + "." + i, entries.get(i));
        }
        changed = false;
    }

    /** Saves to the preferences last loaded from; does nothing before a load. */
    public void save() {
        if (storage == null) return;
        SharedPreferences.Editor editor = storage.edit();
        saveTo(editor, prefix);
        editor.apply();
    }

    public void reload() {
        if (storage != null) loadFrom(storage, prefix);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean hasChanges() {
        return changed;
    }

    /** Drops the changes since the last load or save. */
    public void discard() {
        // Before any load, reload does nothing. The entries recorded so far then stay, and only
        // the flag is cleared.
        reload();
        changed = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stores the full text, not the change, so each entry is as long as the document at that
        // moment.
        entries.add(s.toString());
        trim();
        changed = true;
    }
}
