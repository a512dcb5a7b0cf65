/*
 * Stores recent search strings in the default SharedPreferences under a single key, joined by a
 * heart separator. Adding a string keeps at most maxEntries, dropping the oldest first. update and
 * remove do nothing.
 */
package app.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.database.Store;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistory implements Store<String> {

    private static final String SEPARATOR = "❤";
    private static final String PREF_KEY = "formula_search_history";
    private OutputStreamWriter writer;
    protected ByteArrayOutputStream buffer;
    private Context context;
    private int maxEntries;
    private RandomAccessFile file;

    public SearchHistory(Context context, int maxEntries) {
        this.context = context;
        this.maxEntries = maxEntries;
    }

    @Override
    public List<String> getAll() {
        // A stored "" gives an empty list rather than a list holding one empty string.
        String value = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_KEY, "");
        if (value.isEmpty()) {
            return new ArrayList<>();
        } else {
            return new ArrayList<>(Arrays.asList(value.split(SEPARATOR)));
        }
    }

    @Override
    public void add(String item) {
        // Repeated searches are kept as separate entries. A string containing the separator is
        // read back as two entries. Example: with maxEntries 3 and stored a, b, c, adding d keeps
        // b, c, d. A maxEntries of zero or less empties the list, which stores "".
        List<String> list = getAll();
        list.add(item);
        // keep only the newest entries
        while (list.size() > maxEntries) {
            list.remove(0);
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String items = TextUtils.join(SEPARATOR, list);
        // apply writes to disk in the background, but later reads through SharedPreferences in
        // this process already see the new value.
        preferences.edit().putString(PREF_KEY, items).apply();
    }

    @Override
    public void clear() {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString(PREF_KEY, "")
            .apply();
    }

    @Override
    public void update(String item) {
    }
    @Override
    public void remove(String item) {
    }

    protected IncompatibleClassChangeError placeholderError() {
        return null;
    }
}
