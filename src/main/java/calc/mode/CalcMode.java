/*
 * Lists the fixed calculator modes as enum constants, each tied to string resources for its title
 * and description and, for some, a category. Each constant implements ModeEntry, so
 * ModeRegistry.getAllModes puts every CalcMode value at the front of its list and
 * ModeRegistry.findMode can match one by its enum name.
 */
package calc.mode;

import android.content.Context;

import com.soltavik.calc.graph.R;

public enum CalcMode implements ModeEntry {
    COMPUTE(R.string.mode_math_title, R.string.desc_compute_mode),
    /**
     * Constants built with three arguments get a category resource; COMPUTE, BASE_N, TABLE and
     * VECTOR use the two-argument form and report category 0.
     */
    COMPLEX(R.string.mode_complex_title, R.string.desc_complex_mode, R.string._544632677977807669883278857766698283),
    STAT(R.string.mode_statistical_title, R.string.desc_stat_mode, R.string.title_formula_category_8),
    BASE_N(R.string.mode_base_n_title, R.string.desc_base_n_mode),
    TABLE(R.string.mode_table_title, R.string.desc_table_mode),
    MATRIX(R.string.mode_matrix_title, R.string.desc_matrix_mode, R.string.title_formula_category_7),
    VECTOR(R.string.mode_vector_title, R.string.desc_vector_mode);

    private final int titleResId;
    private final int descriptionResId;

    /**
     * Not final because the two-argument constructor leaves it at Java's default of 0.
     */
    private int categoryResId;

    CalcMode(int titleResId, int descriptionResId) {
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
    }

    CalcMode(int titleResId, int descriptionResId, int categoryResId) {
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.categoryResId = categoryResId;
    }

    @Override
    public String getKey() {
        // The enum constant name is the key, so renaming a constant changes what
        // ModeRegistry.findMode matches, for example "STAT".
        return this.name();
    }

    /**
     * Gives the same string as resolveTitle; getTitle goes through this one.
     */
    public String loadTitle(Context context) {
        return context.getString(titleResId);
    }

    @Override
    public int getCategoryResId() {
        return categoryResId;
    }

    public String resolveDescription(Context context) {
        return context.getString(descriptionResId);
    }

    public String resolveTitle(Context context) {
        return context.getString(titleResId);
    }

    @Override
    public CharSequence getTitle(Context context) {
        return loadTitle(context);
    }

    @Override
    public CharSequence getDescription(Context context) {
        return resolveDescription(context);
    }
}
