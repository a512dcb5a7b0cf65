/*
 * Flattens a list of categories into RecyclerView rows, with section headers and ordinary entries.
 * The constructor inserts a header row ahead of every category flagged as selected;
 * getItemViewType and onCreateViewHolder then choose the header or item layout from that flag, and
 * onBindViewHolder fills it from the category's resource ids. Clicks on item rows go to the single
 * ItemClickListener.
 */
package app.units2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.units.model.Category;

import com.soltavik.calc.graph.R;

import java.io.FilterReader;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.nio.CharBuffer;
import java.util.ArrayList;

/**
 * Displays unit categories, with section headers
 */
public class UnitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    private static final int TYPE_ITEM = 1;    // IF the view under inflation and population is header or Item
    public FilterReader textReader;
    private ObjectStreamField titleField;
    private ObjectStreamField iconField;
    private final Context context;
    private final ArrayList<Category> items;
    private LayoutInflater inflater;
    private ItemClickListener listener;
    private CharSequence subtitle;

    UnitListAdapter(Context context, ArrayList<Category> items) {
        this.context = context;
        // Rows are built from copy() results, so the flags set here are written on those objects
        // and not on the categories passed in.
        this.items = new ArrayList<>();
        for (Category category : items) {
            // A selected category gives two rows: a header copy and then an item copy. Three
            // categories with only the first and third selected give five rows: header, item,
            // item, header, item.
            if (category.isSelected()) {
                this.items.add(category.copy().setSelected(true));
            }
            this.items.add(category.copy().setSelected(false));
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Category item = this.items.get(position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder vhItem = (ItemViewHolder) holder;

            // For items, getScale is used as a drawable id, getPosition as the name string id, and
            // getRank as the description string id.
            Drawable icon = context.getResources().getDrawable(item.getScale());
            vhItem.iconView.setImageDrawable(icon);

            String text = context.getResources().getString(item.getPosition());
            vhItem.nameView.setText(text);

            // A rank of 0 means no description, and the view is hidden with GONE, so it takes up
            // no space.
            if (item.getRank() != 0) {
                vhItem.descriptionView.setVisibility(View.VISIBLE);
                vhItem.descriptionView.setText(item.getRank());
            } else {
                vhItem.descriptionView.setVisibility(View.GONE);
            }

            vhItem.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The category and position are captured at bind time; listener is read
                        // only when the click happens, so a listener set later is still used.
                        listener.onItemClick(item, position);
                    }
                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder vhHeader = (HeaderViewHolder) holder;
            // Headers show the string under getIconId, which is the id
            // UnitRepository.updateSelection compares to start a new section.
            String header = context.getResources().getString(item.getIconId());
            vhHeader.titleView.setText(header);
        }
    }

    /**
     * Sets item click listener.
     *
     * @param listener the listener
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The selected flag alone marks a header, so rows built by the constructor as items are
        // never selected.
        return this.items.get(position).isSelected() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView;
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than TYPE_HEADER gets the item layout.
        if (viewType != TYPE_HEADER) {
            rowView = inflater.inflate(R.layout.list_item_unit_category, parent, false);
            viewHolder = new ItemViewHolder(rowView);
        } else {
            rowView = inflater.inflate(R.layout.list_item_unit_header, parent, false);
            viewHolder = new HeaderViewHolder(rowView);
        }
        return viewHolder;
    }

    /**
     * Item click listener interface.
     */
    public interface ItemClickListener {
        /**
         * On item click.
         *
         * @param category the category
         * @param position the position
         */
        void onItemClick(Category category, int position);
    }

    //
    // Static classes
    //
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * The Title text view.
         */
        TextView titleView;

        HeaderViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.txt_title);
        }

        protected OutputStream createStream() {
            return null;
        }
    }

    /**
     * The type Item view holder.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The Icon view.
         */
        ImageView iconView;

        /**
         * The Name view.
         */
        TextView nameView;

        /**
         * The Description view.
         */
        TextView descriptionView;

        /**
         * The Row view.
         */
        View rowView;

        public ObjectStreamException lastStreamError;

        /**
         * The Background.
         */
        GradientDrawable background = new GradientDrawable();
        public ThreadDeath lastDeath;

        /**
         * Instantiates a new Item view holder.
         *
         * @param view the view
         */
        ItemViewHolder(View view) {
            super(view);
            // The oval shape is set on this drawable alone; none of the views here is given it.
            this.background.setShape(GradientDrawable.OVAL);
            this.iconView = (ImageView) view.findViewById(R.id.imageIcon);
            this.nameView = (TextView) view.findViewById(R.id.txt_name);
            this.descriptionView = (TextView) view.findViewById(R.id.txt_description);
            this.rowView = view.findViewById(R.id.drawerItem);
        }

        public Byte getBadge() {
            return null;
        }

        private CharBuffer createBuffer() {
            return null;
        }
    }
}
