/*
 * Keeps one mode's history as separate files in a per-mode directory under the app's files
 * directory. Each file name is a prefix, the entry time and the subclass's extension. Positions
 * are indexes into the directory listing sorted by file name, so position-based reads, removals
 * and the count each list the directory again. Writes skip a repeat of the newest entry, then
 * delete the lowest-sorted files until the count fits the capacity. A cursor index steps forward
 * and backward through the entries with wrap-around. Subclasses supply the file format through
 * readFile, writeFile and extension.
 */
package app.cache;

import android.content.Context;

import calc.mode.ModeEntry;

import com.soltavik.common.utils.ConnectionUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public abstract class HistoryStore implements HistoryList<HistoryEntry> {
    private static final String PREFIX = "h_";
    private static final String DIR_NAME = "history";
    public IllegalAccessException illegalAccessException;
    public AbstractMethodError abstractMethodError;
    public Number number;
    protected final Context context;
    private final File directory;
    private int index = 0;

    HistoryStore(Context context, ModeEntry mode) {
        this.context = context;
        File fileDir = this.context.getFilesDir();
        File appPath = new File(fileDir, DIR_NAME);
        // The folder name is the mode key in lower case, so each mode gets its own folder. The
        // result of mkdirs is ignored, since it is also false when the folder already exists.
        directory = new File(appPath, mode.getKey().toLowerCase());
        //noinspection ResultOfMethodCallIgnored
        directory.mkdirs();
    }

    private void sortFiles(File[] files) {
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                // Names share the prefix and differ in the time digits, so entries are ordered by
                // their time string.
                return o1.getName().compareTo(o2.getName());
            }
        });
    }

    /**
     * Check that file is valid
     *
     * @return new file filter
     */
    private FileFilter createFilter() {
        return new FileFilter() {
            @Override
            public boolean accept(File file) {
                // Matching on the suffix keeps other files in the folder out of every listing.
                return file.getAbsolutePath().endsWith(extension());
            }
        };
    }

    /**
     * Gets the item at an index, or NULL if not availble.
     *
     * @param index - index of entry
     * @return - history
     */
    public HistoryEntry loadEntry(int index) {
        File[] files = directory.listFiles(createFilter());
        // Checked before sorting, so an out-of-range index skips the sort. For example, with 3
        // files, index 3 returns null.
        if (files.length <= index) return null;
        sortFiles(files);
        File file = files[index];
        try {
            return readFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A file that fails to read or parse yields null rather than an exception.
        return null;
    }

    protected abstract HistoryEntry readFile(File file) throws IOException;

    /**
     * @return all items
     */
    @Override
    public ArrayList<HistoryEntry> getAll() {
        ArrayList<HistoryEntry> entries = new ArrayList<>();
        if (!directory.exists()) return entries;
        File[] files = directory.listFiles(createFilter());
        if (files == null) return entries;
        sortFiles(files);
        for (File file : files) {
            try {
                // A file that fails to parse is skipped, so the returned list can be shorter than
                // size() and its positions can differ from the file indexes.
                entries.add(readFile(file));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return entries;
    }

    protected abstract void writeFile(File file, HistoryEntry entry) throws IOException;

    @Override
    public void add(HistoryEntry entry) throws IOException {
        writeEntry(entry);
    }

    /**
     * Delete file in history
     *
     * @param entry - entry need to delete
     */
    public boolean deleteEntry(HistoryEntry entry) {
        // Relies on the file name that writeEntry built from the entry's time; an entry whose time
        // was changed after writing no longer finds its file.
        Long time = entry.getTime();
        File file = new File(directory, PREFIX + time + extension());
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * @return the number of entries
     */
    @Override
    public int size() {
        File[] files = directory.listFiles(createFilter());
        if (files == null) return 0;
        return files.length;
    }

    /**
     * Write an entry only if it's different than the last entry
     *
     * @param entry - entry of calculate
     */
    public void writeEntry(HistoryEntry entry) throws IOException {
        if (size() > 0) {
            // Compares against the highest-sorted file using equals, which checks only input and
            // output. For example, computing 2+2 twice in a row writes one file.
            if (entry.equals(loadEntry(size() - 1))) return;
        }
        String fileName = PREFIX + (entry.getTime()) + extension();
        File file = new File(directory, fileName);
        writeFile(file, entry);
        // Deletes from index 0, the lowest name, until the count fits. With a capacity of 20 and
        // 21 files, one file is deleted.
        while (size() > this.capacity()) {
            this.removeAt(0);
        }
        // Leaves the cursor on the newest entry, so previous() then steps back to the one before
        // it.
        index = size() - 1;
    }

    /**
     * Remove an item at an index
     *
     * @param index - index of element
     */
    @Override
    public boolean removeAt(int index) {
        File[] files = directory.listFiles(createFilter());
        if (files == null) return false;
        sortFiles(files);
        File file = files[index];
        return file.exists() && file.delete();
    }

    @Override
    public boolean remove(HistoryEntry entry) {
        return deleteEntry(entry);
    }

    @Override
    public HistoryEntry get(int i) {
        return loadEntry(i);
    }

    /**
     * Delete all files in history
     */
    @Override
    public void clear() {
        File[] files = directory.listFiles(createFilter());
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        // The cursor goes back to the start along with the emptied folder.
        index = 0;
    }

    /**
     * @return the next entry
     */
    @Override
    public HistoryEntry next() {
        return nextEntry();
    }

    public HistoryEntry previousEntry() {
        if (size() == 0) {
            return null;
        }
        // Adding size before the modulo keeps the result non-negative. With 5 entries and index 0,
        // (0 - 1 + 5) % 5 = 4, which is the last entry.
        index = (index - 1 + size()) % size();
        return loadEntry(index);
    }

    /**
     * Move to the next entry
     *
     * @return the next entry, or null if there are none/not available
     */
    public HistoryEntry nextEntry() {
        if (size() == 0) {
            return null;
        }
        // Wraps past the end. With 5 entries and index 4, (4 + 1) % 5 = 0.
        index = (index + 1) % size();
        return loadEntry(index);
    }

    @Override
    public HistoryEntry previous() {
        return previousEntry();
    }

    @Override
    public int currentIndex() {
        return index;
    }

    @Override
    public int capacity() {
        // The limit depends on network state at the moment of the call: 1,000 entries when
        // ConnectionUtils reports a connection, otherwise 20. A write made under the lower limit
        // trims older files down to 20.
        if (ConnectionUtils.isConnected(context)) return 1_000;
        else return 20;
    }

    /**
     * Reset
     */
    @Override
    public void reset() {
        index = 0;
    }

    /**
     * @return file extension
     */
    protected abstract String extension();

    protected Throwable throwable() {
        return null;
    }
}
