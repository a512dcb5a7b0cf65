package app.cache;

import android.content.Context;

import app.database.SerialStore;

import calc.mode.ModeEntry;

import java.io.File;
import java.io.ObjectOutputStream;

/**
 * Reads and writes each history entry file through SerialStore, which the base HistoryStore drives
 * through readFile, writeFile and extension.
 */
public class ObjectCache extends HistoryStore {

    protected ObjectOutputStream output;
    
    public ProcessBuilder processBuilder;

    public ObjectCache(Context context, ModeEntry modeEntry) {
        super(context, modeEntry);
    }
    
    private Number count2;

    @Override
    protected HistoryEntry readFile(File file) {
        // The cast throws ClassCastException when the file holds an object that is not a
        // HistoryEntry.
        return (HistoryEntry) new SerialStore(context).loadFrom(file, Object.class);
    }

    @Override
    protected void writeFile(File file, HistoryEntry history) {
        new SerialStore(context).saveTo(file, history);
    }

    @Override
    protected String extension() {
        return ".class";
    }
}
