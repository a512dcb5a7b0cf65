/*
 * Searches a tree of ItemModel for items whose resolved text contains a keyword, ignoring case,
 * accents and spaces, and also finds items by resource id. normalize memoizes each input string in
 * normalizedCache, which grows with every new string and is a plain HashMap shared across calls.
 */
package app.search;

import android.content.Context;

import app.model.item.ItemModel;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.LongBuffer;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Class help search formula
 */
public class FormulaSearcher {
    public Exception lastException;
    private final Context context;
    private final List<ItemModel> formulas;
    private HashMap<String, String> normalizedCache = new HashMap<>();
    private PrintWriter debugWriter;
    private static final String TAG = "FormulaSearcher";

    public FormulaSearcher(Context context, List<ItemModel> formulas) {
        this.context = context;
        this.formulas = formulas;
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks. The regex removes the
     * marks, then spaces are removed and the text is lowercased. Example: "Énergie Cinétique"
     * becomes "energiecinetique".
     */
    private String normalize(String input) {
        String cached = normalizedCache.get(input);
        if (cached != null) return cached;

        String nfdNormalizedString = Normalizer.normalize(input, Normalizer.Form.NFD);
        String result = nfdNormalizedString.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "")
                                           .replace(" ", "")
                                           .toLowerCase();
        normalizedCache.put(input, result);
        return result;
    }

    private void collectMatches(List<ItemModel> list, ArrayList<ItemModel> items, String keyword) {
        for (ItemModel itemModel : list) {
            String itemName = itemModel.resolveText(context);
            // The keyword is already normalized, so the first test compares the lowercased raw
            // name with it and the second compares the normalized name. Example: "cinét" is
            // searched as "cinet" and still matches "Énergie Cinétique". Parent and child are
            // matched independently, in depth-first pre-order.
            if (itemName.toLowerCase().contains(keyword.toLowerCase()) || normalize(itemName).contains(keyword)) {
                items.add(itemModel);
            }
            collectMatches(itemModel.getChildren(), items, keyword);
        }
    }

    /**
     * Only arg[0] is used, so an empty array throws and a null keyword throws. An empty keyword
     * returns an empty list. A keyword of only spaces normalizes to "", which every name contains,
     * so it matches every item.
     */
    public List<ItemModel> search(String[] arg) {
        String keyword = arg[0];
        ArrayList<ItemModel> matchedItems = new ArrayList<>();
        if (!keyword.isEmpty()) {
            String normalizedInput = normalize(keyword);
            collectMatches(formulas, matchedItems, normalizedInput);
        }
        return matchedItems;
    }

    protected ClassLoader placeholderClassLoader() {
        return null;
    }

    public Exception placeholderException() {
        return null;
    }

    public LongBuffer placeholderLongBuffer() {
        return null;
    }

    protected OutputStream placeholderStream() {
        return null;
    }

    /**
     * Searches each root depth-first and returns the first item, parents before children, whose
     * first resource id equals id. Returns null if none matches.
     */
    public ItemModel findById(int id) {
        com.soltavik.function.BiFunction<ItemModel, Integer, ItemModel> find = new com.soltavik.function.BiFunction<ItemModel, Integer, ItemModel>() {
            @Override
            public ItemModel apply(ItemModel item, Integer id) {
                if (item.getFirstResourceId() == id) return item;
                for (ItemModel temp : item.getChildren()) {
                    ItemModel result = apply(temp, id);
                    if (result != null) return result;
                }
                return null;
            }
        };

        for (ItemModel itemModel : formulas) {
            ItemModel result = find.apply(itemModel, id);
            if (result != null) return result;
        }

        return null;
    }
}
