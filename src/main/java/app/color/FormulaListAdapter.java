/*
 * Adapts a list of ItemModel trees to an expandable list. Each top-level model is a group, and its
 * direct children are the rows under it; deeper levels are not shown. Group and child views both
 * reuse convertView when one is given and write a single string into txt_title, so both layouts
 * must contain that id. The list passed to the constructor is kept by reference, not copied.
 */
package app.color;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.soltavik.calc.graph.R;
import app.model.item.ItemModel;

import java.io.CharConversionException;
import java.io.NotActiveException;
import java.math.BigInteger;
import java.util.List;

public class FormulaListAdapter extends BaseExpandableListAdapter {

    protected BigInteger largeValue;
    protected NotActiveException inactiveFlag;
    protected Class dataType;
    private CharConversionException errorState;
    private List<ItemModel> formulas;

    public FormulaListAdapter(List<ItemModel> model) {
        formulas = model;
    }

    public ItemModel getFormula(int i) {
        return formulas.get(i);
    }

    /**
     * Throws IndexOutOfBoundsException when either position is outside the group list or outside
     * that group's children. getChild and getChildView both go through here.
     */
    public ItemModel getChildFormula(int groupPosition, int childPosition) {
        return getFormula(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildFormula(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 2;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout._mgjijffciffcbbvvzovy_btinarvtkjezlfzlajudfbtnfdmxrlj, parent, false);
        }
        TextView title = convertView.findViewById(R.id.txt_title);
        try {
            ItemModel model = getChildFormula(groupPosition, childPosition);

            // The child's first resource id is resolved to text, then StringUtils.capitalize
            // upper-cases only its first character, so "sine rule" becomes "Sine rule".
            String text = parent.getContext().getString(model.getFirstResourceId());
            text = text.replaceAll("", "");
            text = org.apache.commons.lang3.StringUtils.capitalize(text);
            title.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts only direct children, the same single level that getChildFormula indexes into.
        return getFormula(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getFormula(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return formulas.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 1;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.rmuhhqtpbzqocrrdgrndexgfgemifwnlbjshdpepgsurrvfgrwzgv, parent, false);
        }
        TextView title = convertView.findViewById(R.id.txt_title);
        // Unlike child rows, the group title is set from the resource id directly, is not
        // capitalized, and errors here are not caught.
        int id = getFormula(groupPosition).getFirstResourceId();
        title.setText(id);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
