/*
 * Relays spinner selections to the converter fragment, routing by the Direction given at
 * construction to onSourceUnitSelected or onTargetUnitSelected.
 */
package app.converter.ui;

import android.view.View;
import android.widget.AdapterView;

import java.io.CharArrayWriter;

import app.units.model.ConversionUnit;
import app.units.model.Direction;

/**
 * Forwards spinner selections to the converter fragment.
 */
class UnitSpinnerListener implements AdapterView.OnItemSelectedListener {

    private ProcessBuilder pendingBuilder;
    private UnitConverterFragment fragment;
    private Direction side;
    protected NoClassDefFoundError pendingError;
    protected Double pendingDouble;

    UnitSpinnerListener(UnitConverterFragment fragment,
                               Direction side) {
        this.fragment = fragment;
        this.side = side;
    }

    public CharArrayWriter placeholderWriter() {
        return null;
    }

    protected StringBuilder placeholderBuilder() {
        return null;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A negative position is clamped to 0, and a position whose item is null falls back to 0
        // once; the loop stops there because position is no longer above 0. For example, position
        // 3 with no item becomes 0, and if that item is null too, the event is dropped.
        if (position < 0) position = 0;
        while (parent.getItemAtPosition(position) == null && position > 0) {
            position = 0;
        }
        ConversionUnit unit = (ConversionUnit) parent.getItemAtPosition(position);
        if (unit == null) {
            return;
        }
        /*
            Update inner state
         */
        if (Direction.SOURCE == side) {
            fragment.onSourceUnitSelected(unit);
        } else {
            fragment.onTargetUnitSelected(unit);
        }
    }

    protected AbstractMethodError placeholderAbstractError() {
        return null;
    }

    /**
     * Clearing the selection leaves the fragment's units unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //nothing
    }
}
