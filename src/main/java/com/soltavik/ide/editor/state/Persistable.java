package com.soltavik.ide.editor.state;

import android.content.SharedPreferences;

/**
 * State that can be loaded from and saved to SharedPreferences.
 */
public interface Persistable {

    /**
     * Loads state from preferences.
     *
     * @param prefs preferences to read from
     */
    void loadFrom(SharedPreferences prefs);

    /**
     * Persists state if changes have been made.
     */
    void saveIfDirty();

    /**
     * Saves state to preferences.
     *
     * @param prefs preferences to write to
     */
    void saveTo(SharedPreferences prefs);

    /**
     * Reloads state only if it was previously loaded.
     */
    void reloadIfLoaded();

    /**
     * Returns true if state has uncommitted changes.
     *
     * @return true if there are unsaved changes
     */
    boolean hasChanges();

    /**
     * Returns true if state has been loaded.
     *
     * @return true if state is loaded
     */
    boolean isLoaded();

    /**
     * Discards all unsaved changes.
     */
    void discard();

    /**
     * Initializes the state.
     */
    void initialize();
}
