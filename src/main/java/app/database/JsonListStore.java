/*
 * Persists a list of entries as one JSON file whose root object holds them under a single array
 * key. Every change reads the whole list through getAll, edits it in memory and rewrites the whole
 * file through writeAll; subclasses supply per-entry conversion in fromJson and toJson. File
 * errors are printed rather than thrown, so a missing or unparseable file reads as an empty list
 * and a failed write goes unnoticed by callers.
 */
package app.database;

import com.soltavik.common.io.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonListStore<E> implements Store<E> {
    private static final String KEY_ARRAY = "array";
    private final File file;
    public JsonListStore(File file) {
        this.file = file;
    }

    /**
     * Opening FileOutputStream truncates the file first, so an error during write can leave it
     * empty or partial.
     */
    private void writeJson(JSONObject root) {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(root.toString().getBytes());
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any read or parse failure yields an empty object, which has no array key for getAll to find.
     */
    private JSONObject readJson() {
        try {
            FileInputStream inputStream = new FileInputStream(file);
            String json = StreamUtils.streamToString(inputStream);
            inputStream.close();
            return new JSONObject(json);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    private Boolean isDirty() { return null; }

    protected abstract E fromJson(JSONObject jsonObject);

    @Override
    public List<E> getAll() {
        List<E> entries = new ArrayList<>();
        try {
            JSONObject root = readJson();
            // A missing key throws here and gives an empty list; if element 2 is not an object,
            // getJSONObject throws and elements 0 and 1 are still returned.
            JSONArray array = root.getJSONArray(KEY_ARRAY);
            for (int i = 0; i < array.length(); i++) {
                E e = fromJson(array.getJSONObject(i));
                entries.add(e);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entries;
    }

    @Override
    public void add(E e) throws JSONException {
        List<E> all = getAll();
        all.add(e);
        writeAll(all);
    }


    protected abstract void toJson(E e, JSONObject root) throws JSONException;

    public void writeAll(List<E> all) throws JSONException {
        JSONObject root = new JSONObject();
        JSONArray array = new JSONArray();
        // The array is attached first and filled afterwards; the root holds this same array
        // object, so the later puts appear in the written JSON.
        root.put(KEY_ARRAY, array);
        for (E t : all) {
            JSONObject obj = new JSONObject();
            toJson(t, obj);
            array.put(obj);
        }
        writeJson(root);
    }

    @Override
    public void clear() throws JSONException {
        writeAll(new ArrayList<E>());
    }

    @Override
    public void update(E e) throws JSONException {
        List<E> all = getAll();
        for (int i = 0; i < all.size(); i++) {
            E t = all.get(i);
            // Every equal entry is replaced, not just the first, and matching uses E's equals;
            // with no match the file is rewritten unchanged.
            if (t.equals(e)) {
                all.set(i, e);
            }
        }
        writeAll(all);
    }

    protected IllegalThreadStateException newError() { return null; }

    @Override
    public void remove(E e) throws JSONException {
        List<E> all = getAll();
        Iterator<E> iterator = all.iterator();
        while (iterator.hasNext()) {
            E t = iterator.next();
            if (t.equals(e)) {
                iterator.remove();
            }
        }
        writeAll(all);
    }

    public StringReader openReader() { return null; }

protected ClassCircularityError createCircularError() { return null; }
}
