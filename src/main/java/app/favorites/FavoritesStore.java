/*
 * Loads the unit-converter favorites from one preference string, keeps them in memory and writes
 * them back. Construction reads the string and parses it into code/source/target triples. The
 * parsed list is then passed to ListCleaner, and items whose category code the unit repository
 * cannot find are dropped. add, remove and clearAll serialize at once. Changes made directly on
 * the list from getFavorites are written only when save is called. Matching in contains, add and
 * remove uses List equality, so it depends on FavoriteItem's equals.
 */
package app.favorites;

import android.content.Context;

import app.settings.prefs.PreferenceHelper;
import app.settings.prefs.StringUtils;
import app.units2.UnitRepository;
import app.units.model.Category;

import com.soltavik.calc.graph.AppState;
import com.soltavik.calc.graph.R;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.nio.Buffer;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FavoritesStore {
    private static final String PREF_KEY = "pref_key_unit_converter_favorites";
    /**
     * Fields and items share this separator, so the stored text is a flat list that is read back
     * in groups of three. Values must not contain it, or the triples will not line up again.
     */
    private static final String SEPARATOR = ":";
    public BufferedWriter writer;
    protected CloneNotSupportedException cloneError;
    private ArrayList<FavoriteItem> favorites;
    private Context context;

    /**
     * Parsing must come before pruning, because pruneUnknownUnits iterates the list that
     * parseFavorites creates. Pruned items are not written back here; that happens at the next
     * serialization.
     */
    private FavoritesStore(Context context) {
        this.context = context;
        String favorites = PreferenceHelper.getString2(context, PREF_KEY);

        parseFavorites(favorites);
        pruneUnknownUnits();
    }

    public static FavoritesStore create(Context context) {
        return new FavoritesStore(context);
    }


    /**
     * Splits the text and takes one item per three parts. For example, "c1:a:b:c2:d:e" gives six
     * parts and two items, at i=0 and i=3. For "c1:a:b:c2", i=3 gives i+2=5, which is at least 4,
     * so the loop stops and the leftover part is dropped. split also discards trailing empty
     * strings. Text that StringUtils reports as empty leaves the list empty.
     */
    private void parseFavorites(String inputText) {
        favorites = new ArrayList<>();
        if (StringUtils.isNotEmpty(inputText)) {
            String[] parts = inputText.split(SEPARATOR);
            for (int i = 0; i < parts.length; i = i + 3) {
                if ((i + 2) >= parts.length) {
                    break;//out index bound
                }
                FavoriteItem item = new FavoriteItem();
                item.setCode(parts[i]);
                item.setSource(parts[i + 1]);
                item.setTarget(parts[i + 2]);
                favorites.add(item);
            }
        }
        // hand the parsed list to the cleaner
        new ListCleaner(AppState.listSource, favorites).clearItems();
    }

    /**
     * Writes "code:source:target" for each item, joined by the same separator. Two items give
     * "c1:a:b:c2:d:e", which parseFavorites reads back as the same triples; an empty list stores
     * an empty string.
     */
    private void serializeFavorites(List<FavoriteItem> items) {
        StringBuilder builder = new StringBuilder();
        // Used so that a separator goes between items but never before the first one.
        boolean first = true;
        for (FavoriteItem item : items) {
            if (!first) {
                builder.append(SEPARATOR);
            } else {
                first = false;
            }

            builder.append(item.getCode());
            builder.append(SEPARATOR);
            builder.append(item.getSource());
            builder.append(SEPARATOR);
            builder.append(item.getTarget());
        }
        PreferenceHelper.putString(context, PREF_KEY, builder.toString());
    }

    /**
     * Removing through the iterator avoids a ConcurrentModificationException during the loop. An
     * item goes when findInAlphabetic returns null for its code.
     */
    private void pruneUnknownUnits() {
        Iterator<FavoriteItem> iterator = getFavorites().listIterator();
        UnitRepository repository = UnitRepository.getInstance(context);
        while (iterator.hasNext()) {
            FavoriteItem next = iterator.next();
            if (repository.findInAlphabetic(next.getCode()) == null) {
                iterator.remove();
            }
        }
    }


    /**
     * Remove all favorite items
     */
    public void clearAll() {
        // Empties the list and writes the empty string at once.
        getFavorites().clear();
        serializeFavorites(getFavorites());
    }


    /**
     * Check if list contains the category with the two units
     *
     * @param code       - category code
     * @param sourceUnit - source unit
     * @param targetUnit - target unit
     * @return true if exits
     */
    public boolean contains(String code, String sourceUnit, String targetUnit) {
        // Builds a probe item; a match depends on FavoriteItem's equals.
        FavoriteItem compare = new FavoriteItem();
        compare.setCode(code);
        compare.setSource(sourceUnit);
        compare.setTarget(targetUnit);
        return getFavorites().contains(compare);
    }


    /**
     * Return the category item for favorites
     *
     * @param context used to resolve the title
     * @return category
     */
    public Category createCategory(Context context) {
        // Builds a category that is not stored in the list. The string resource id goes into
        // position and is read back to resolve the label through the context passed in, not the
        // stored one. The mipmap icon id goes into scale.
        Category category = new Category();
        category.setCode("favorites");
        category.setPosition(R.string.ctg_favorites_title);
        String label = context.getResources().getString(category.getPosition());
        category.setLabel(label);

        category.setScale(R.mipmap.ic_unit_converter_favorites);
        return category;
    }


    /**
     * Package-visible; the fragment calls it in onStop so that direct edits to the list get
     * written.
     */
    void save() {
        List<FavoriteItem> items = getFavorites();
        serializeFavorites(items);
    }

    /**
     * Add to favorite
     *
     * @param currentCategory - code of currentCategory
     * @param source          - source unit
     * @param target          - target unit
     */
    public boolean add(String currentCategory, String source, String target) {
        // A duplicate returns false and writes nothing. Otherwise the item is appended at the end
        // and the list is persisted, then true is returned.
        FavoriteItem item = new FavoriteItem();
        item.setCode(currentCategory);
        item.setSource(source);
        item.setTarget(target);

        if (getFavorites().contains(item)) {
            return false;
        }

        getFavorites().add(item);

        serializeFavorites(getFavorites());
        return true;
    }

    public ArrayList<FavoriteItem> getFavorites() {
        return favorites;
    }

    /**
     * List.remove drops only the first equal item. The list is written out even when nothing
     * matched.
     */
    public void remove(String code, String source, String target) {
        FavoriteItem favoriteItem = new FavoriteItem();
        favoriteItem.setCode(code);
        favoriteItem.setSource(source);
        favoriteItem.setTarget(target);
        getFavorites().remove(favoriteItem);
        serializeFavorites(getFavorites());
    }

    /**
     * Returns null.
     */
    public ArrayStoreException getStoreError() {
        return null;
    }

    public LongBuffer getLongBuffer() {
        return null;
    }

    public Buffer getBuffer() {
        return null;
    }

    public FileWriter getFileWriter() {
        return null;
    }
}
