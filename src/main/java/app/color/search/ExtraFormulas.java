/*
 * Builds the formula catalogue for the equation modes. It is one top-level category holding four
 * sub-categories with two formulas each, and every formula pairs a string resource with an image
 * asset name. The category and formula helpers come from BuiltinFormulas, so these items have the
 * same shape as the built-in list and can be shown by the same code.
 */
package app.color.search;

import com.soltavik.calc.graph.R;

import app.model.item.ItemModel;

import java.util.ArrayList;
import java.util.List;

import static app.color.search.BuiltinFormulas.category;
import static app.color.search.BuiltinFormulas.formula;

/**
 * The formulas of the equation modes, one sub-category per mode category id (the ids that
 * FullKeyboardFragment sends as FormulasActivity.EXTRA_DOCUMENT_ID), under one category. Items are
 * built as in BuiltinFormulas.
 */
public class ExtraFormulas {

    /**
     * Returns a new list on every call, holding exactly one item: the outer category, with all
     * other levels nested inside it.
     */
    public List<ItemModel> getFormulas() {
        List<ItemModel> categories = new ArrayList<>();
        // Nesting is written by passing the sub-category items as arguments to category, so the
        // argument order here is the order of the sub-categories and of the two formulas inside
        // each one.
        categories.add(category(R.string.title_formula_category_9,
                category(R.string._818565688265847367326981856584737978,
                        // discriminant.png
                        formula(R.string.formula_discriminant, "ZGlzY3JpbWluYW50.png"),
                        // vieta_quadratic.png
                        formula(R.string.formula_vieta_quadratic, "dmlldGFfcXVhZHJhdGlj.png")),
                category(R.string._6785667367326981856584737978,
                        // cardano.png
                        formula(R.string.formula_cardano, "Y2FyZGFubw==.png"),
                        // vieta_cubic.png
                        formula(R.string.formula_vieta_cubic, "dmlldGFfY3ViaWM=.png")),
                category(R.string._838983846977327970328487793276737869658232698185658473797883,
                        // cramer_rule.png
                        formula(R.string.formula_cramer_rule, "Y3JhbWVyX3J1bGU=.png"),
                        // elimination.png
                        formula(R.string.formula_elimination, "ZWxpbWluYXRpb24=.png")),
                category(R.string._8185656882658473673273786981856584737978,
                        // quadratic_sign.png
                        formula(R.string.formula_quadratic_sign, "cXVhZHJhdGljX3NpZ24=.png"),
                        // quadratic_inequality.png
                        formula(R.string.formula_quadratic_inequality, "cXVhZHJhdGljX2luZXF1YWxpdHk=.png"))));
        return categories;
    }
}
