package app.units.ui;

import app.units.model.ConversionUnit;

/**
 * Callback that handles when a unit is selected.
 */
public interface OnUnitSelectedListener {
    /**
     * Called when a unit is selected.
     *
     * @param unit The selected unit.
     */
    void onUnitSelected(ConversionUnit unit);
}
