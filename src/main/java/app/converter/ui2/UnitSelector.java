/*
 * Lets a presenter read and change the converter's source and target units and start a
 * calculation.
 */
package app.converter.ui2;

import app.units.model.ConversionUnit;

/**
 * Input for unit conversion
 */
public interface UnitSelector {
    void setTarget(ConversionUnit targetUnit);

    boolean calculate();

    void setSource(ConversionUnit sourceUnit);

    ConversionUnit getTarget();

    ConversionUnit getSource();
}
