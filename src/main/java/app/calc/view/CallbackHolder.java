/*
 * Holds a reference to a conversion fragment and one to a functions dialog fragment as plain
 * fields, with no behavior of its own.
 */
package app.calc.view;

import app.ui.FunctionsDialogFragment;
import app.units.ConversionFragment;

public class CallbackHolder {
    protected ConversionFragment binding;

    public FunctionsDialogFragment callback;
}
