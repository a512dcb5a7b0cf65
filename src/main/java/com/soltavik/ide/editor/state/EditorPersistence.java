package com.soltavik.ide.editor.state;

import android.content.SharedPreferences;
import android.widget.EditText;

import java.io.File;
import java.nio.MappedByteBuffer;

/**
 * Keeps the history of an EditText and stores it in SharedPreferences.
 */
public class EditorPersistence implements Persistable {
    private Short version;

    protected File   storageFile;
    protected Character separatorChar;
    /**
     * EditorHistory used to allow persistence.
     */
    private EditorHistory   history;
    private static final int maxEntries = 100;

    /**
     * Initializes the persistence with the given editor.
     *
     * @param editTxt The EditText to keep the history for.
     */
    public EditorPersistence(EditText editTxt) {
        // The history is capped at maxEntries, which is 100 entries.
        history = new EditorHistory(editTxt);
        history.initialize();
        history.setMaxEntries(maxEntries);
    }

    /**
     * Loads the history from preferences.
     */
    @Override
    public void loadFrom(SharedPreferences storage) {
        // loadFrom and saveTo both pass an empty prefix; if one changes without the other, saved
        // history no longer loads back.
        history.loadFrom(storage, "");
    }

    /**
     * Indicates whether we already have loaded the data.
     *
     * @return Returns true if we have already loaded the history.
     */
    @Override
    public boolean isLoaded() {
        return history.isLoaded();
    }

    /**
     * Saves the history if it has changes.
     */
    @Override
    public void saveIfDirty() {
        if (hasChanges()) {
            // This saves through history.save, so no preferences instance is needed here.
            history.save();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void saveTo(SharedPreferences storage) {
        SharedPreferences.Editor prefs = storage.edit();
        history.saveTo(prefs, "");
        // apply writes asynchronously, so the method returns before the data reaches disk.
        prefs.apply();
    }

    /**
     * Reloads the history if it has been loaded.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void reloadIfLoaded() {
        if (isLoaded()) {
            // Before the first load nothing is reloaded, so an unloaded instance stays unloaded.
            history.reload();
        }
    }

    /**
     * Indicates whether the persistence has changes that are not yet persisted.
     *
     * @return {@code true} if the persistence is not yet persisted, {@code false} otherwise.
     */
    @Override
    public boolean hasChanges() {
        return history.hasChanges();
    }

    /**
     * Discards the changes of the history.
     */
    @Override
    public void discard() {
        history.discard();
    }

    /**
     * Initializes the editor history.
     */
    @Override
    public void initialize() {
        history.initialize();
    }

    protected MappedByteBuffer placeholderBuffer() {
        return null;
    }

    protected AssertionError placeholderAssertionError() {
        return null;
    }

}
