/*
 * Extends UnitConverterFragment with a single protected RoundingMode field.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.math.RoundingMode;

public class RoundingHolder extends UnitConverterFragment {
    protected RoundingMode rounding;
}
