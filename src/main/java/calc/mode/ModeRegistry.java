/*
 * Holds the shared mode instances as constants and gathers them into one list for lookup.
 * getAllModes builds the list on its first call and then returns it on every later call. findMode
 * searches that list by key. The list holds the CalcMode values first, then polynomial, system and
 * inequality modes for degrees or sizes 2 to 4, and finally the unit converter.
 */
package calc.mode;

import android.content.Context;

import com.soltavik.calc.graph.R;

import java.io.FilterReader;
import java.util.ArrayList;
import java.util.Arrays;

public class ModeRegistry {
    /**
     * Shared instances; only the degree-2 and degree-3 polynomials, the two-equation system and
     * the degree-2 ">" inequality are given a category, and every other constant reports 0.
     */
    public static final PolynomialMode polynomialDegree2 = new PolynomialMode(2, R.string._818565688265847367326981856584737978);
    public static final PolynomialMode polynomialDegree3 = new PolynomialMode(3, R.string._6785667367326981856584737978);
    public static final PolynomialMode polynomialDegree4 = new PolynomialMode(4);

    public static final SystemMode systemOf2 = new SystemMode(2, R.string._838983846977327970328487793276737869658232698185658473797883);
    public static final SystemMode systemOf3 = new SystemMode(3);
    public static final SystemMode systemOf4 = new SystemMode(4);

    /**
     * Operator strings here must be among the four that InequalityMode.getRelation accepts, or
     * that method throws when it is called.
     */
    public static final InequalityMode lessThanDegree2 = new InequalityMode(2, "<");
    public static final InequalityMode lessEqualDegree2 = new InequalityMode(2, "<=");
    public static final InequalityMode greaterThanDegree2 = new InequalityMode(2, ">", R.string._8185656882658473673273786981856584737978);
    public static final InequalityMode greaterEqualDegree2 = new InequalityMode(2, ">=");

    public static final InequalityMode lessThanDegree3 = new InequalityMode(3, "<");
    public static final InequalityMode lessEqualDegree3 = new InequalityMode(3, "<=");
    public static final InequalityMode greaterThanDegree3 = new InequalityMode(3, ">");
    public static final InequalityMode greaterEqualDegree3 = new InequalityMode(3, ">=");


    public static final InequalityMode lessThanDegree4 = new InequalityMode(4, "<");
    public static final InequalityMode lessEqualDegree4 = new InequalityMode(4, "<=");
    public static final InequalityMode greaterThanDegree4 = new InequalityMode(4, ">");
    public static final InequalityMode greaterEqualDegree4 = new InequalityMode(4, ">=");
    /**
     * Anonymous mode with key "UnitConverter" and category 0; it uses the same string resource for
     * both its title and its description.
     */
    public static final ModeEntry unitConverter = new ModeEntry() {
        @Override
        public String getKey() {
            return "UnitConverter";
        }

        @Override
        public int getCategoryResId() {
            return 0;
        }

        @Override
        public CharSequence getTitle(Context context) {
            return context.getString(R.string.unit_converter);
        }

        @Override
        public CharSequence getDescription(Context context) {
            return context.getString(R.string.unit_converter);
        }
    };
    /**
     * Built lazily by getAllModes and kept for the life of the class.
     */
    private static ArrayList<ModeEntry> allModes;
    public ArrayStoreException storeError;
    protected FilterReader reader;

    /**
     * Linear search that returns the first entry whose key matches, or null if none does. The keys
     * in the list are all distinct, so the first match is the only one. A null modeName makes
     * contentEquals throw NullPointerException as soon as there is an entry to compare.
     */
    public static ModeEntry findMode(String modeName) {
        for (ModeEntry entry : getAllModes()) {
            if (entry.getKey().contentEquals(modeName)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * After the first call the same list object is returned, so any caller that adds to or removes
     * from it changes what every later caller and findMode see. The list ends up with 26 entries:
     * 7 CalcMode values, 3 polynomials, 3 systems, 12 inequalities and the unit converter.
     */
    public static ArrayList<ModeEntry> getAllModes() {
        if (allModes != null) {
            return allModes;
        }
        allModes = new ArrayList<>();
        allModes.addAll(Arrays.asList(CalcMode.values()));

        allModes.addAll(Arrays.asList(polynomialDegree2, polynomialDegree3, polynomialDegree4));
        allModes.addAll(Arrays.asList(systemOf2, systemOf3, systemOf4));
        // Within each degree the inequalities go in the order >, <, >=, <=, which is the order
        // they appear in the returned list.
        allModes.addAll(Arrays.asList(greaterThanDegree2, lessThanDegree2, greaterEqualDegree2, lessEqualDegree2));
        allModes.addAll(Arrays.asList(greaterThanDegree3, lessThanDegree3, greaterEqualDegree3, lessEqualDegree3));
        allModes.addAll(Arrays.asList(greaterThanDegree4, lessThanDegree4, greaterEqualDegree4, lessEqualDegree4));

        allModes.add(unitConverter);

        return allModes;
    }

    private StringBuffer createBuffer() {
        return null;
    }

    protected NullPointerException createNullPointer() {
        return null;
    }

    protected NumberFormatException createFormatError() {
        return null;
    }

    private static final int defaultIndex = 0;

}
