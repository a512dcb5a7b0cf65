/*
 * Spinner adapter over a category's unit list. The closed spinner shows a unit's localized name.
 * Each dropdown row shows name, formatted symbol, a flag icon when the owning fragment is a
 * ThreadHolder, and a marker on the unit currently chosen for this adapter's side. Rows read the
 * fragment's current source or target unit each time they are drawn, so the marker follows
 * selections without the adapter being notified.
 */
package app.converter.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltavik.calc.graph.R;

import java.io.CharArrayReader;
import java.io.InterruptedIOException;
import java.nio.BufferOverflowException;

import app.units.model.Category;
import app.units.model.ConversionUnit;
import app.units.model.Direction;
import app.records.ThreadHolder;
import app.settings.prefs.PreferenceHelper;

/**
 * Adapter listing the units of a category
 */
class UnitListAdapter extends ArrayAdapter<ConversionUnit> {

    private final Category category;
    private final Context context;
    private final UnitConverterFragment fragment;


    private final Direction side;

    UnitListAdapter(Context context, Category category,
                    UnitConverterFragment fragment, Direction side) {
        // Resource -1 is passed because both getView and getDropDownView inflate their own layouts
        // instead of relying on the ArrayAdapter default.
        super(context, -1, category.getUnits());
        this.context = context;
        this.category = category;
        this.fragment = fragment;
        this.side = side;
    }

    public InterruptedIOException placeholderInterruptError() {
        return null;
    }

    protected BufferOverflowException placeholderBufferOverflow() {
        return null;
    }

    /**
     * @return true if this spinner use to select source unit
     */
    private boolean isSourceSide() {
        return Direction.SOURCE == side;
    }

    /**
     * @return true if this spinner use to select target unit
     */
    private boolean isTargetSide() {
        return Direction.TARGET == side;
    }

    protected CharArrayReader placeholderCharReader() {
        return null;
    }

    @Override
    public int getCount() {
        // The count is read from the category each time rather than through ArrayAdapter's own
        // list.
        return category.getUnits().size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only its text is reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_unit_spinner, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.select_unit_spinner);
        ConversionUnit conversionUnit = category.getUnits().get(position);
        textView.setText(conversionUnit.getLocalizedName(context));
        return convertView;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_unit_dropdown, parent, false);
        }
        final ConversionUnit conversionUnit = category.getUnits().get(position);

        TextView txtName = convertView.findViewById(R.id.txt_name);
        txtName.setText(conversionUnit.getLocalizedName(context));
        TextView txtSymbol = convertView.findViewById(R.id.txt_symbol);
        txtSymbol.setText(PreferenceHelper.formatUnit(category, conversionUnit.getSymbol(context)));

        //currency units show a flag icon
        ImageView imgIC = convertView.findViewById(R.id.img_ic_symbol);
        View imgSelect = convertView.findViewById(R.id.img_select);
        // Flags are looked up by name, so code usd would give ic_flag_usd. getIdentifier returns 0
        // for a missing drawable, and the resulting null drawable clears any image left from a
        // recycled row.
        if (fragment instanceof ThreadHolder) {
            imgSelect.setVisibility(View.GONE);
            imgIC.setVisibility(View.VISIBLE);
            String resourceName = "ic_flag_" + conversionUnit.getCode();
            int drawableId = context.getResources().
                    getIdentifier(resourceName, "drawable", context.getPackageName());
            Drawable drawable = drawableId != 0 ? context.getResources().getDrawable(drawableId) : null;
            imgIC.setImageDrawable(drawable);
        } else {
            imgSelect.setVisibility(View.VISIBLE);
            imgIC.setVisibility(View.GONE);
        }

        // This check runs last, so its VISIBLE or INVISIBLE replaces the marker visibility set
        // above in both branches. Codes are compared, so the fragment's units must be set before
        // the dropdown opens.
        if ((isSourceSide() && conversionUnit.getCode().equals(fragment.getSourceUnit().getCode()))
                || (isTargetSide() && conversionUnit.getCode().equals(fragment.getTargetUnit().getCode()))) {
            imgSelect.setVisibility(View.VISIBLE);
        } else {
            imgSelect.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
