/*
 * Creates the converter fragment for a category code and remembers the last one made, so the host
 * can ask whether the current screen is the currency converter. The fragment class comes from the
 * category's getCalculatorClass and is built by reflection. The factory then passes on the
 * category code, the requested source and target unit codes, and the initial expression.
 */
package app.converter.ui;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.io.ObjectOutputStream;
import java.math.BigInteger;

import app.units2.UnitRepository;
import app.units.model.Category;
import app.records.ThreadHolder;
import app.formula.matrix.ExpressionList;

/**
 * Factory for creating calculator unit
 */
public class UnitConverterFactory {

    public NegativeArraySizeException pendingSizeError;
    public BigInteger pendingBigInt;
    public Throwable pendingThrowable;
    public Short pendingShort;
    private UnitConverterFragment currentFragment;
    private Context context;

    public UnitConverterFactory(Context context) {
        this.context = context;
    }

    /**
     * Create the converter fragment of a category
     *
     * @param categoryCode - code of the category
     * @return new instance, or null if it can't be created
     */
    private UnitConverterFragment instantiateFragment(Context context, String categoryCode) {
        // Any failure, including a missing no-argument constructor or a class that is not a
        // UnitConverterFragment, is printed and turned into a null result.
        try {
            Category category = UnitRepository.getInstance(context).findByCode(categoryCode);
            if (category == null) return null;
            UnitConverterFragment converterFragment =
                    (UnitConverterFragment) category.getCalculatorClass().newInstance();
            // The code must be set before the fragment is attached, since BaseConverterFragment
            // looks its category up from it in onViewCreated.
            converterFragment.setCategoryCode(category.getCode());
            return converterFragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private ObjectOutputStream placeholderOutputStream() {
        return null;
    }

    public Fragment newFragment(String categoryCode, String sourceValue, String targetUnitCode,
                                ExpressionList initialValue) {
        // currentFragment is replaced on every call, so a failed creation leaves it null, and
        // isCurrencyFragment then reports false.
        currentFragment = instantiateFragment(context, categoryCode);
        if (currentFragment != null) {
            currentFragment.setSourceValue(sourceValue);
            currentFragment.setTargetValue(targetUnitCode);
            currentFragment.setInitialValue(initialValue);
        }
        return currentFragment;
    }

    public UnitConverterFragment getCurrentFragment() {
        return currentFragment;
    }

    public boolean isCurrencyFragment() {
        // A ThreadHolder fragment counts as the currency case; MenuHelper uses this to show or
        // hide the rate refresh and disclaimer items.
        if (getCurrentFragment() instanceof ThreadHolder) {
            return true;
        }
        return false;
    }

    protected StringIndexOutOfBoundsException placeholderIndexError() {
        return null;
    }

    protected ClassFormatError placeholderFormatError() {
        return null;
    }
}
