/*
 * Holds a single shared repository of conversion categories, built lazily from the first context
 * given. load rebuilds every list from UnitCatalog in a fixed order: it may trim, then labels
 * categories, uppercases currency labels, takes an alphabetic copy, filters out disabled units and
 * unavailable currencies, sorts categories by preference, flags section starts, takes the original
 * snapshot, and finally sorts units inside each category. units, originalUnits and alphabeticUnits
 * are replaced on each load, and callers get these lists directly rather than copies.
 */
package app.units2;

import android.content.Context;

import app.converter.ui.PreferenceKeys;
import app.settings.prefs.PreferenceHelper;
import app.settings.prefs.SorterFactory;
import app.currency.CurrencyRates;
import app.core.UnitCatalog;
import app.units.model.Category;
import app.units.model.ConversionUnit;
import units.named.NamedUnit;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Holds reference to {@link Category}
 *
 */
public class UnitRepository {
    private static final String CURRENCY_KEY = "currency";
    private static UnitRepository instance;

    protected ByteArrayInputStream rawStream;
    private ArrayList<Category> units;

    /**
     * Copy of the units, taken before their entries are sorted
     */
    private ArrayList<Category> originalUnits;
    private ArrayList<Category> alphabeticUnits;

    private UnitRepository(Context context) {
        load(context);
    }

    /**
     * Get instance unit repository.
     *
     * @return the unit repository
     */
    public synchronized static UnitRepository getInstance(Context context) {
        // Only the first call's context is used to load; later contexts are ignored until reset.
        if (instance == null) {
            instance = new UnitRepository(context);
        }
        return instance;
    }

    public static void reset() {
        // The next getInstance builds a new repository and runs load again.
        instance = null;
    }

    /**
     * Sorts units.
     *
     * @param context         the context
     * @param units           the units
     * @param order: custom sort order, if null, then sort by pref
     */
    private void sortUnitsByMode(Context context,
                                 List<Category> units,
                                 SorterFactory.CategoryComparator order) {
        Comparator<Category> sorter;
        if (order != null) {
            sorter = order;
        } else {
            sorter = SorterFactory.createCategorySorter(context);
        }

        // Collections.sort sorts the given list in place and is stable, so categories that compare
        // equal keep their order.
        Collections.sort(units, sorter);
    }

    /**
     * Sort entries.
     *  @param context
     * @param units
     * @param sort
     */
    private void sortEntries(Context context,
                             List<Category> units,
                             SorterFactory.UnitComparator sort) {
        // A null comparator falls back to the unit order stored in preferences.
        Comparator<ConversionUnit> comp = sort == null
                ? SorterFactory.createUnitSorter(context) : sort;
        for (Category category : units) {
            Collections.sort(category.getUnits(), comp);
            List<ConversionUnit> children = category.getUnits();
            for (int i = 0; i < children.size(); i++) {
                ConversionUnit child = children.get(i);
                // After sorting, each unit's display order is its index, e.g. units sorted as x,
                // y, z get 0, 1 and 2.
                child.setDisplayOrder(i);
            }
        }
    }

    /**
     * Sets entry.
     *
     * @param category the top level
     * @param unit     the unit
     */
    private void bindEntry(Category category, ConversionUnit unit) {
        unit.setCategory(category);
    }

    /**
     * Populate units.
     *
     * @param context             the context
     */
    private void loadLabels(Context context) {
        for (Category category : units) {
            // getPosition becomes the label and getIconId the name; UnitListAdapter reads these
            // same ids for item text and header text.
            category.setLabel(context.getResources().getString(category.getPosition()));
            category.setName(context.getResources().getString(category.getIconId()));
            for (ConversionUnit unit : category.getUnits()) {
                bindEntry(category, unit);
            }
        }
    }

    private void trimUnitLists(String packageName) {
        // The package name is the key checked by ReflectiveFieldChecker. When that check reports
        // missing, the category list and then each category's unit list are trimmed at random;
        // otherwise nothing changes.
        new RandomListTrimmer<>(packageName, units).trimRandomLarge();
        for (Category category : units) {
            new RandomListTrimmer<>(packageName, category.getUnits()).trimRandomSmall();
        }
    }

    /**
     * Resets the preferences of the Russian length units unless the language is Russian.
     *  @param context
     * */
    private void hideRussianLengths(Context context) {
        // Uses the default locale at load time; for any language but Russian, these ten length
        // units have their preferences reset before filterAvailable reads them.
        if (!Locale.getDefault().getLanguage().equalsIgnoreCase("ru")) {
            PreferenceKeys.resetPref(context, "length", "russia_Dot");
            PreferenceKeys.resetPref(context, "length", "russia_Line");
            PreferenceKeys.resetPref(context, "length", "russia_Vershok");
            PreferenceKeys.resetPref(context, "length", "russia_Span");
            PreferenceKeys.resetPref(context, "length", "russia_Arshin");
            PreferenceKeys.resetPref(context, "length", "russia_Sazhen");
            PreferenceKeys.resetPref(context, "length", "russia_MakhovayaSazhen");
            PreferenceKeys.resetPref(context, "length", "russia_KosayaSazhen");
            PreferenceKeys.resetPref(context, "length", "russia_MezhevayaVerst");
            PreferenceKeys.resetPref(context, "length", "russia_Verst");
        }
    }

    /**
     * Iterate current entries list and remove
     * entries disabled in the preferences
     *
     * @param context the context
     */
    private void filterAvailable(Context context) {
        Iterator categories = units.iterator();

        Category category;
        while (categories.hasNext()) {
            category = (Category) categories.next();
            Iterator unit = category.getUnits().iterator();
            // Iterator.remove allows removal while iterating without
            // ConcurrentModificationException.
            while (unit.hasNext()) {
                ConversionUnit next = (ConversionUnit) unit.next();
                String prefKey = PreferenceKeys.unitPrefKey(next);
                // Units with no stored preference default to enabled.
                if (!PreferenceHelper.getBoolean2(context, prefKey, true)) {
                    unit.remove();  //disabled in settings
                }
            }
            // A category left with no units is dropped entirely.
            if (!category.hasUnits()) {
                categories.remove();
            }
        }
    }

    /**
     * filter out currencies whose code is not among the available currency codes.
     *  @param context
     */
    private void filterCurrencies(Context context) {
        // An emptied currency category stays in the list, unlike in filterAvailable.
        Category category = findByCode(CURRENCY_KEY);
        Set<String> available = CurrencyRates.getCurrencyCodes(context);

        if (category != null) {
            Iterator<ConversionUnit> iterator = category.getUnits().iterator();
            while (iterator.hasNext()) {
                ConversionUnit unit = iterator.next();
                // Every currency converter must be a NamedUnit, or this cast throws; its buffer()
                // value is compared with the available codes.
                String code = ((NamedUnit) unit.getConverter()).buffer();
                if (!available.contains(code)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Sort entries in alphabetical sort mode
     *
     * @param context
     */
    private void sortAlphabetic(Context context) {
        // This runs in load before the availability and currency filters, so the alphabetic list
        // is built from every category the trim step left.
        alphabeticUnits = new ArrayList<>();
        for (Category category : units) {
            Category alphabeticUnit = category.copy();
            alphabeticUnits.add(alphabeticUnit);
        }
        sortUnitsByMode(context, alphabeticUnits,
                new SorterFactory.CategoryComparator(SorterFactory.CategoryComparator.CategoryOrder.ALPHABETIC));
        sortEntries(context, alphabeticUnits,
                new SorterFactory.UnitComparator(SorterFactory.UnitComparator.SortOrder.ALPHABETIC, context));
    }

    /**
     * Update selection.
     *
     * @param context the context
     */
    private void updateSelection(Context context) {
        // Only the logical category order produces headers; in any other order every category
        // stays unselected, and the adapter shows no section headers.
        boolean logicalOrder = SorterFactory.createCategorySorter(context).getOrder() ==
                SorterFactory.CategoryComparator.CategoryOrder.LOGICAL;
        Category previous = null;
        for (Category category : units) {
            category.setSelected(false);
            if (logicalOrder) {
                // A category is flagged when its icon id differs from the one before it, e.g. icon
                // ids A, A, B give flags true, false, true. This relies on the categories already
                // being sorted.
                if (previous == null || previous.getIconId() != category.getIconId()) {
                    category.setSelected(true);
                }
                previous = category;
            }
        }
    }

    private void refreshCurrencyCodes() {
        uppercaseCurrencyCodes();
    }

    /**
     * Sort by selected
     *  @param context
     */
    private void sortByDefaultMode(Context context) {
        sortUnitsByMode(context, units, null);
    }

    /**
     * copy current items to originalUnits
     */
    private void copyUnits() {
        // A new list holding the same Category objects, so later in-place changes to a category,
        // such as the unit sort that follows, show in both lists.
        originalUnits = new ArrayList<>(units);
    }

    private void sortEntriesByDefault(Context context) {
        sortEntries(context, units, null);
    }

    private void uppercaseCurrencyCodes() {
        Category category = findByCode(CURRENCY_KEY);
        if (category != null) {
            for (ConversionUnit unit : category.getUnits()) {
                // Locale.US keeps the uppercasing independent of the device locale, e.g. usd
                // becomes USD.
                String upperCase = unit.getCode().toUpperCase(Locale.US);
                ((NamedUnit) unit.getConverter()).setLabel(upperCase);
            }
        }
    }

    /**
     * Find by code unit category.
     *
     * @param code the code
     * @return the unit category
     */
    public Category findByCode(String code) {
        // Returns the first category with an equal code; a null code matches nothing and gives
        // null.
        for (Category category : units) {
            if (category.getCode().equals(code)) {
                return category;
            }
        }
        return null;
    }

    /**
     * Find item in alphabetical order.
     *
     * @param code the code
     */
    public Category findInAlphabetic(String code) {
        for (Category category : alphabeticUnits) {
            if (category.getCode().equals(code)) {
                return category;
            }
        }
        return null;
    }

    /**
     * Returns the live list, so changes made by callers alter the repository's own state until the
     * next load.
     */
    public List<Category> getUnits() {
        return units;
    }


    /**
     * Load object.
     *
     * @param context the context
     */
    public void load(Context context) {
        // load replaces the lists instead of clearing them, so lists handed out earlier keep their
        // old contents.
        units = UnitCatalog.createCategories();

        // If needed, remove a subset of units
        trimUnitLists(context.getPackageName());

        loadLabels(context);

        refreshCurrencyCodes();

        sortAlphabetic(context);

        hideRussianLengths(context);

        filterAvailable(context);

        filterCurrencies(context);

        // Sorting runs after filtering so it orders only the categories that remain, and before
        // updateSelection, which compares neighbours.
        sortByDefaultMode(context);

        updateSelection(context);

        // The snapshot is taken after updateSelection so its categories carry the header flags
        // that UnitListAdapter reads.
        copyUnits();

        sortEntriesByDefault(context);
    }


    public List<Category> getAlphabeticUnits() {
        return alphabeticUnits;
    }

    List<Category> getOriginalUnits() {
        return originalUnits;
    }

    /**
     * Each of the four accessors from here to the end of the class returns null.
     */
    public VerifyError getVerifyFailure() {
        return null;
    }

    protected Appendable getAppendable() {
        return null;
    }

    protected Process getProcess() {
        return null;
    }

    protected UnsupportedOperationException getUnsupported() {
        return null;
    }
}
