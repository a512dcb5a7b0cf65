/*
 * Opens the conversion list for one value. The expression is serialized into an ExpressionMap,
 * turned into a JSON string and passed, together with the category and source unit codes, as the
 * fragment's arguments.
 */
package com.soltavik.calc.graph.conversion;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.converter.ui.ConverterKeys;
import app.converter.ui2.ConversionListFragment;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.formula.matrix.json.JsonObject;
import app.serial.TokenSerializer;
import app.units.model.Category;
import app.units.model.ConversionUnit;

/**
 * Shows one value in every unit of its category, over the screen that asked (back returns).
 */
public class ConversionRunner {
    public static void run(AppCompatActivity activity, ExpressionList expr, Category category, ConversionUnit sourceUnit) {
        ExpressionMap map = new ExpressionMap();
        new TokenSerializer().write(expr, map);
        Bundle args = new Bundle();
        args.putString(ConverterKeys.SELECTED_CATEGORY_CODE, category.getCode());
        args.putString(ConverterKeys.SELECTED_SOURCE_UNIT_CODE, sourceUnit.getCode());
        args.putString(ConverterKeys.EXTRA_INITIAL_VALUE, new JsonObject(map).toString());
        // Using add rather than replace on android.R.id.content leaves the calling screen beneath
        // the list, and the back-stack entry lets back remove the list again.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ConversionListFragment.newInstance(args))
                .addToBackStack(null)
                .commit();
    }
}
