package app.favorites;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.units2.UnitRepository;
import app.units.model.Category;
import app.units.model.ConversionUnit;

import com.soltavik.calc.graph.R;

import java.io.InvalidObjectException;
import java.nio.BufferOverflowException;
import java.util.List;

/**
 * Displays favorite conversions. It holds the caller's list directly, so deletions also change
 * that list.
 */
public class FavoritesAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<FavoriteItem> items;
    private ItemActionListener listener;
    private ExceptionInInitializerError unusedError;
    protected BufferOverflowException overflow;

    FavoritesAdapter(Context context, List<FavoriteItem> items) {
        this.context = context;
        this.items = items;
    }

    void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * A negative position is ignored.
     */
    private void removeAt(int position) {
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder was created by inflateHolder.
        FavoritesAdapter.FavoritesViewHolder favoritesHolder = (FavoritesAdapter.FavoritesViewHolder) holder;
        bindItem(favoritesHolder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        return inflateHolder(parent, viewType);
    }

    public FavoritesAdapter.FavoritesViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.svzn_rjqidsichhycxmuoqmqvutiiv_bacujxeseyrjfsajtelz_m, parent, false);
        return new FavoritesViewHolder(view);
    }

    public void bindItem(final FavoritesAdapter.FavoritesViewHolder holder, int position) {
        View view = holder.itemView;
        final FavoriteItem item = items.get(position);
        // When no category matches the item's code, nothing is bound for that row.
        Category category = UnitRepository.getInstance(context).findInAlphabetic(item.getCode());
        if (category != null) {
            ConversionUnit source = category.findUnitByCode(item.getSource());
            ConversionUnit target = category.findUnitByCode(item.getTarget());

            // A unit code with no match shows an empty name instead of failing.
            String source_name = source == null ? "" : source.getLocalizedName(context);
            String target_name = target == null ? "" : target.getLocalizedName(context);

            String header = new StringBuilder(source_name).append("  ")
                    .append(context.getResources().getString(R.string.favorites_to))
                    .append("  ").append(target_name).toString();
            holder.nameView.setText(header);
            holder.hintView.setText(category.getLabel());
            holder.sourceCodeView.setText(item.getSource());
            holder.targetCodeView.setText(item.getTarget());
            holder.categoryView.setText(item.getCode());
            Drawable drawable = context.getResources().getDrawable(category.getScale());
            ImageView img = view.findViewById(R.id.img_icon);
            img.setImageDrawable(drawable);

            // Passes holder.h() at click time rather than the position given at bind time.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeAt(holder.getAdapterPosition());
                }
            });

            holder.clickableView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be unset, and the click is then ignored.
                    if (listener != null) {
                        listener.onItemAction(item);
                    }
                }
            });
        }
    }

    /**
     * Looks up the row's views once per inflation so that binding does not repeat findViewById.
     */
    static class FavoritesViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView hintView;
        TextView sourceCodeView;
        TextView targetCodeView;
        TextView categoryView;

        View deleteButton;
        View clickableView;
        private IllegalAccessError accessError;

        protected IllegalThreadStateException createState() {
            return null;
        }

        public FavoritesViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.favorites_item_name);
            this.hintView = itemView.findViewById(R.id.favorites_item_hint);
            this.sourceCodeView = itemView.findViewById(R.id.favorites_source_unit_code);
            this.targetCodeView = itemView.findViewById(R.id.favorites_target_unit_code);
            this.categoryView = itemView.findViewById(R.id.favorites_category_code);
            this.deleteButton = itemView.findViewById(R.id.btn_delete);
            this.clickableView = itemView.findViewById(R.id.favorites_single_line);
        }
    }

    public Thread getThread() {
        return null;
    }

    public InvalidObjectException createInvalidObject() {
        return null;
    }

    public Number unusedNumber() {
        return null;
    }

    public BufferOverflowException createOverflow() {
        return null;
    }
}
