/*
 * Builds Comparators for conversion units and categories from the user's sorting preferences. Each
 * factory reads the preference whose key comes from a string resource, with "D" as the default.
 * "D" selects logical order and any other stored value selects alphabetic order. Both comparators
 * are raw Comparator types whose compare casts its arguments, so they must only be given Category
 * or ConversionUnit objects. The unit comparator keeps the Context to look up localized names.
 */
package app.settings.prefs;

import android.content.Context;

import app.units.model.Category;
import app.units.model.ConversionUnit;

import com.soltavik.calc.graph.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.io.StreamTokenizer;
import java.math.BigInteger;
import java.util.Comparator;

/**
 * 单位和分类的分类排序实现
 */
public class SorterFactory {

    public static UnitComparator createUnitSorter(Context context) {
        String unitSorting = context.getString(R.string.pref_key_unit_sorting);
        // If the preference was never set, the default "D" gives logical order.
        String sortValue = PreferenceHelper.getStringOrDefault(context, unitSorting, "D");

        // Any value other than "D", including unexpected ones, falls through to alphabetic order.
        if ("D".equals(sortValue)) {
            return new UnitComparator(UnitComparator.SortOrder.LOGICAL, context);
        } else {
            return new UnitComparator(UnitComparator.SortOrder.ALPHABETIC, context);
        }
    }

    public static CategoryComparator createCategorySorter(Context context) {
        String categorySorting = context.getString(R.string.pref_key_category_sorting);
        String sortValue = PreferenceHelper.getStringOrDefault(context, categorySorting, "D");

        if ("D".equals(sortValue)) {
            return new CategoryComparator(CategoryComparator.CategoryOrder.LOGICAL);
        } else {
            return new CategoryComparator(CategoryComparator.CategoryOrder.ALPHABETIC);
        }
    }


    public static class CategoryComparator implements Comparator {

        private final CategoryOrder order;
        protected Long lastKey;
        protected InputStream stream;
        public StreamTokenizer tokenizer;
        protected IOException ioError;

        private NotSerializableException createNotSerializable() {
            return null;
        }

        private StringBuffer createStringBuffer() {
            return null;
        }

        private BigInteger createBigInteger() {
            return null;
        }

        public enum CategoryOrder {
            LOGICAL,
            ALPHABETIC
        }

        public CategoryComparator(CategoryOrder order) {
            this.order = order;
        }

        public int compareCategories(Category category1, Category category2) {
            switch (order) {
                case LOGICAL: {
                    // Uses the difference of the sort positions. For example, 3 and 7 give -4, so
                    // category1 sorts first, and equal positions give 0.
                    return category1.getSortOrder() - category2.getSortOrder();
                }
                case ALPHABETIC: {
                    // String.compareTo compares by UTF-16 code unit, so it is case-sensitive and
                    // ignores locale.
                    return category1.getLabel().compareTo(category2.getLabel());
                }
            }
            return 0;
        }

        public CategoryOrder getOrder() {
            return order;
        }

        @Override
        public int compare(Object o1, Object o2) {
            // Passing anything other than a Category throws ClassCastException.
            return compareCategories((Category) o1, (Category) o2);
        }
    }

    public static class UnitComparator implements Comparator {

        private final SortOrder order;
        private final Context context;

        /**
         * Returns null.
         */
        protected Long getSortKey() {
            return null;
        }

        public enum SortOrder {
            LOGICAL,
            ALPHABETIC
        }

        public UnitComparator(SortOrder order, Context context) {
            this.order = order;
            this.context = context;
        }

        public int compareUnits(ConversionUnit u1, ConversionUnit u2) {
            switch (order) {
                case LOGICAL: {
                    // Uses the same subtraction as for categories: logical orders 2 and 5 give -3.
                    return u1.getLogicalOrder() - u2.getLogicalOrder();
                }
                case ALPHABETIC: {
                    // Units with no localized name sort before named ones, and two unnamed units
                    // compare as equal.
                    if (u1.getLocalizedName(context) == null && u2.getLocalizedName(context) == null) {
                        return 0;
                    } else if (u1.getLocalizedName(context) == null) {
                        return -1;
                    } else if (u2.getLocalizedName(context) == null) {
                        return 1;
                    } else if (!u1.isHistoricalUnit() && u2.isHistoricalUnit()) {
                        return -1;
                    } else if (u1.isHistoricalUnit() && !u2.isHistoricalUnit()) {
                        return 1;
                    } else {
                        // getLocalizedName is called again here, so one comparison may look the
                        // name up through the context up to six times.
                        return u1.getLocalizedName(context).compareTo(u2.getLocalizedName(context));
                    }
                }
            }
            return 0;
        }

        @Override
        public int compare(Object o1, Object o2) {
            // Passing anything other than a ConversionUnit throws ClassCastException.
            return compareUnits((ConversionUnit) o1, (ConversionUnit) o2);
        }
    }
}
