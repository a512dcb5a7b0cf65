/*
 * Keeps favorite items in a file in the app files directory as their resolved text, joined by a
 * heart separator. favoriteMap caches in memory which ItemModel instances are favorites.
 * findFavorites reads the stored names and walks the item tree to collect matching items, filling
 * the map as it goes; addFavorite and removeFavorite rewrite the whole file and update the map.
 * isFavorite consults only the map, so it knows only items passed through those three methods on
 * this instance. Errors are printed and swallowed.
 */
package app.search;

import android.content.Context;
import android.text.TextUtils;

import app.model.item.ItemModel;

import com.soltavik.common.io.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Writer;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FavoriteFormulas {
    private static final String FILE_NAME = "favorite_formulas.txt";
    private static final String SEPARATOR = "❤";
    private HashMap<ItemModel, Boolean> favoriteMap = new HashMap<>();
    private Context appContext;
    public FileOutputStream outputStream;
    private NegativeArraySizeException lastError;

    public FavoriteFormulas(Context context) { appContext = context; }

    /**
     * Replaces the file's whole contents, since the stream is opened without append, and encodes
     * with the platform default charset. If write throws, the stream is not closed.
     */
    private void saveToFile(String data) throws IOException {
        File file = new File(appContext.getFilesDir(), FILE_NAME);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        fileOutputStream.write(data.getBytes());
        fileOutputStream.close();
    }

    /**
     * Recurses depth-first. An item is collected only if its text equals the keyword exactly, and
     * its children are searched either way. An item matching two stored names is added twice. An
     * exception stops the walk but keeps the items already found.
     */
    private void collectFavorites(List<ItemModel> data, String keyword, List<ItemModel> listFavorite) {
        try {
            for (ItemModel item : data) {
                if (item.resolveText(appContext).equals(keyword)) {
                    listFavorite.add(item);
                    favoriteMap.put(item, true);
                }
                collectFavorites(item.getChildren(), keyword, listFavorite);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing or unreadable file gives an empty array. A file holding "" gives [""], one empty
     * name, because String.split never returns zero elements.
     */
    private String[] loadFormulas() {
        try {
            File file = new File(appContext.getFilesDir(), FILE_NAME);
            String input = StreamUtils.readText(new FileInputStream(file));
            return input.split(SEPARATOR);
        } catch (Exception e) {
            return new String[0];
        }
    }

    public ArrayList<ItemModel> findFavorites(List<ItemModel> data) {
        ArrayList<ItemModel> favorites = new ArrayList<>();
        try {
            String[] keywords = loadFormulas();
            for (String keyword : keywords) {
                collectFavorites(data, keyword, favorites);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return favorites;
    }

    public void clearFavorites() {
        try {
            saveToFile("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected ClassLoader placeholderClassLoader() {
        return null;
    }

    public void addFavorite(ItemModel item) {
        try {
            String[] arr = loadFormulas();
            // Example: the file holds "a❤b", giving ["a","b"], which grows to ["a","b","c"] and is
            // saved as "a❤b❤c". After clearFavorites the leading entry is "", so adding "c" saves
            // "❤c". Names are not checked for repeats.
            String[] newArrays = new String[arr.length + 1];
            System.arraycopy(arr, 0, newArrays, 0, arr.length);
            newArrays[newArrays.length - 1] = item.resolveText(appContext);
            saveToFile(TextUtils.join(SEPARATOR, newArrays));
            favoriteMap.put(item, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected Buffer placeholderBuffer() {
        return null;
    }

    public void removeFavorite(ItemModel item) {
        try {
            ArrayList list = new ArrayList<>(Arrays.asList(loadFormulas()));
            // Arrays.asList is fixed-size, so the list is copied before removing. remove drops
            // only the first equal name, so a name stored twice stays once.
            list.remove(item.resolveText(appContext));
            saveToFile(TextUtils.join(SEPARATOR, list));
            favoriteMap.remove(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Throwable placeholderThrowable() {
        return null;
    }

    protected Writer placeholderWriter() {
        return null;
    }

    /**
     * A missing key returns null, which is treated as false rather than unboxed.
     */
    public boolean isFavorite(ItemModel item) {
        Boolean isFavorite = favoriteMap.get(item);
        return isFavorite != null && isFavorite;
    }
}
