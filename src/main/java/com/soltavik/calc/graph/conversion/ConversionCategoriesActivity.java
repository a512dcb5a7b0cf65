/*
 * Shows the unit converter's category list inside a plain activity. ORIGIN is a shared static slot
 * that the converters can read, and it is left null here.
 */
package com.soltavik.calc.graph.conversion;

import android.os.Bundle;

import app.formula.matrix.ExpressionList;
import app.units2.UnitConverterFragment;

import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.calc.graph.R;

/**
 * The converter's start screen: the category list.
 */
public class ConversionCategoriesActivity extends BaseActivity {
    /** The initial value handed on to the converters opened from the list; none. */
    public static ExpressionList ORIGIN = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_converter);
        // Added only on first creation, because after recreation the fragment manager restores the
        // fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, UnitConverterFragment.newInstance())
                    .commit();
        }
    }
}
