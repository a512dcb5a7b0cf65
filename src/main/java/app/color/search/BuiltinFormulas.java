/*
 * Builds the formula catalogue as a two-level tree of ItemModel objects. getFormulas makes one
 * category node per title resource and attaches formula nodes to it through the category and
 * formula helpers. Each formula node holds a name resource and a single image tag.
 */
package app.color.search;

import com.soltavik.calc.graph.R;

import app.model.item.ItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The built-in formula catalogue: one item per category, whose children are its formulas. A formula
 * is its name plus one image tag: the Base64 of the image's file name in storage, then ".png"
 * (ImageLoader decodes it with StringCodec.decodeText). The plain file name is noted above each.
 */
public class BuiltinFormulas {

    /**
     * Returns a new mutable list on every call; FormulasActivity adds to it and trims it.
     */
    public List<ItemModel> getFormulas() {
        // Categories are added in display order, and the caller receives them in this order.
        List<ItemModel> categories = new ArrayList<>();
        // The first category is the largest, with five formulas; the varargs helper accepts any
        // number of children.
        categories.add(category(R.string.title_formula_category_1,
                // bezout_identity.png
                formula(R.string.formula_bezout_identity, "YmV6b3V0X2lkZW50aXR5.png"),
                // difference_of_squares.png
                formula(R.string.formula_difference_of_squares, "ZGlmZmVyZW5jZV9vZl9zcXVhcmVz.png"),
                // square_of_sum.png
                formula(R.string.formula_square_of_sum, "c3F1YXJlX29mX3N1bQ==.png"),
                // quadratic_roots.png
                formula(R.string.formula_quadratic_roots, "cXVhZHJhdGljX3Jvb3Rz.png"),
                // logarithm_rules.png
                formula(R.string.formula_logarithm_rules, "bG9nYXJpdGhtX3J1bGVz.png")));
        // A decoder must strip .png first. The Base64 part may end in = padding, as in the third
        // formula above, so the whole tag is not valid Base64.
        categories.add(category(R.string.title_formula_category_2,
                // pythagorean_theorem.png
                formula(R.string.formula_pythagorean_theorem, "cHl0aGFnb3JlYW5fdGhlb3JlbQ==.png"),
                // triangle_area.png
                formula(R.string.formula_triangle_area, "dHJpYW5nbGVfYXJlYQ==.png"),
                // circle_area.png
                formula(R.string.formula_circle_area, "Y2lyY2xlX2FyZWE=.png"),
                // sphere_volume.png
                formula(R.string.formula_sphere_volume, "c3BoZXJlX3ZvbHVtZQ==.png")));
        categories.add(category(R.string.title_formula_category_3,
                // pythagorean_identity.png
                formula(R.string.formula_pythagorean_identity, "cHl0aGFnb3JlYW5faWRlbnRpdHk=.png"),
                // double_angle.png
                formula(R.string.formula_double_angle, "ZG91YmxlX2FuZ2xl.png"),
                // law_of_sines.png
                formula(R.string.formula_law_of_sines, "bGF3X29mX3NpbmVz.png"),
                // law_of_cosines.png
                formula(R.string.formula_law_of_cosines, "bGF3X29mX2Nvc2luZXM=.png")));
        categories.add(category(R.string.title_formula_category_4,
                // power_rule.png
                formula(R.string.formula_power_rule, "cG93ZXJfcnVsZQ==.png"),
                // product_rule.png
                formula(R.string.formula_product_rule, "cHJvZHVjdF9ydWxl.png"),
                // quotient_rule.png
                formula(R.string.formula_quotient_rule, "cXVvdGllbnRfcnVsZQ==.png"),
                // chain_rule.png
                formula(R.string.formula_chain_rule, "Y2hhaW5fcnVsZQ==.png")));
        categories.add(category(R.string.title_formula_category_5,
                // integral_of_power.png
                formula(R.string.formula_integral_of_power, "aW50ZWdyYWxfb2ZfcG93ZXI=.png"),
                // integral_of_exponential.png
                formula(R.string.formula_integral_of_exponential, "aW50ZWdyYWxfb2ZfZXhwb25lbnRpYWw=.png"),
                // integration_by_parts.png
                formula(R.string.formula_integration_by_parts, "aW50ZWdyYXRpb25fYnlfcGFydHM=.png")));
        categories.add(category(R.string.title_formula_category_6,
                // arithmetic_progression.png
                formula(R.string.formula_arithmetic_progression, "YXJpdGhtZXRpY19wcm9ncmVzc2lvbg==.png"),
                // geometric_progression.png
                formula(R.string.formula_geometric_progression, "Z2VvbWV0cmljX3Byb2dyZXNzaW9u.png"),
                // geometric_series.png
                formula(R.string.formula_geometric_series, "Z2VvbWV0cmljX3Nlcmllcw==.png")));
        // This category's title uses the resource R.string._544632677977807669883278857766698283
        // instead of a title_formula_category_N name. It sits between categories 6 and 7 in the
        // list.
        categories.add(category(R.string._544632677977807669883278857766698283,
                // complex_modulus.png
                formula(R.string.formula_complex_modulus, "Y29tcGxleF9tb2R1bHVz.png"),
                // euler_formula.png
                formula(R.string.formula_euler_formula, "ZXVsZXJfZm9ybXVsYQ==.png"),
                // de_moivre.png
                formula(R.string.formula_de_moivre, "ZGVfbW9pdnJl.png")));
        // The numbered titles resume at 7 after the differently named category, so from here on
        // list position and title number differ: this is the eighth entry.
        categories.add(category(R.string.title_formula_category_7,
                // determinant_2x2.png
                formula(R.string.formula_determinant_2x2, "ZGV0ZXJtaW5hbnRfMngy.png"),
                // inverse_2x2.png
                formula(R.string.formula_inverse_2x2, "aW52ZXJzZV8yeDI=.png"),
                // matrix_product.png
                formula(R.string.formula_matrix_product, "bWF0cml4X3Byb2R1Y3Q=.png")));
        // The last category, ninth in the list, with four formulas.
        categories.add(category(R.string.title_formula_category_8,
                // mean.png
                formula(R.string.formula_mean, "bWVhbg==.png"),
                // variance.png
                formula(R.string.formula_variance, "dmFyaWFuY2U=.png"),
                // standard_deviation.png
                formula(R.string.formula_standard_deviation, "c3RhbmRhcmRfZGV2aWF0aW9u.png"),
                // linear_regression.png
                formula(R.string.formula_linear_regression, "bGluZWFyX3JlZ3Jlc3Npb24=.png")));
        // Nine categories and 33 formulas in total, and every formula sits under exactly one
        // category.
        return categories;
    }

    /**
     * Package-private helper that makes a category node and adds the children in argument order.
     * With no children it returns an empty category.
     */
    static ItemModel category(int titleId, ItemModel... children) {
        ItemModel category = new ItemModel(titleId);
        for (ItemModel child : children) {
            category.addChild(child);
        }
        return category;
    }

    /**
     * Each formula gets exactly one tag, so a reader of the tags can take the first one as the
     * image name.
     */
    static ItemModel formula(int nameId, String imageTag) {
        ItemModel formula = new ItemModel(nameId);
        formula.addTag(imageTag);
        return formula;
    }
}
