package com.soltavik.calc.graph.conversion;

import android.os.Bundle;

import app.formula.matrix.ExpressionList;

/**
 * "More" of the quick metric conversions: the category list, whose converters open with the
 * value handed over in result.
 */
public class ConversionScreen extends ConversionCategoriesActivity {
    public static ExpressionList result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ORIGIN = result;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        ORIGIN = null;
        super.onDestroy();
    }
}
