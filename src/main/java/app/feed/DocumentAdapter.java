/*
 * Shows a list of FeedItem rows in a RecyclerView, each with a numbered title and an optional
 * description, and gives the fast-scroll bar a one-letter section name per row. The adapter keeps
 * a reference to the list passed to its constructor; setItems empties and refills that same list
 * and then redraws every row. Each bound row gets a click listener that looks up the row's current
 * adapter position and passes the item to the ItemClickListener, calling onHeaderClick with the
 * link when the item has one and onItemClick otherwise.
 */
package app.feed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltavik.calc.graph.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.io.FileDescriptor;
import java.math.BigInteger;
import java.math.MathContext;
import java.nio.BufferUnderflowException;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    public IntBuffer intBuffer;
    public NoSuchMethodError methodError;
    /**
     * This is the same object the caller passed in, so setItems also changes the caller's list.
     */
    private final ArrayList<FeedItem> items;
    protected Throwable lastError;
    private ItemClickListener listener;
    protected Number numberValue;

    protected StringBuilder getBuilder() {
        return null;
    }

    protected FileDescriptor getFileDescriptor() {
        return null;
    }

    protected Void resetState() {
        return null;
    }

    public InvalidMarkException getMarkError() {
        return null;
    }

    public DocumentAdapter(ArrayList<FeedItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to itself; the parent is
     * passed only so the layout's size attributes are applied.
     */
    public DocumentViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_document, parent, false);
        return new DocumentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * @param holder   - holder
     * @param position -  position of item
     */
    public void bindItem(final DocumentViewHolder holder, final int position) {
        final FeedItem item = items.get(position);
        // Numbering starts at 1: the item at position 0 titled "Limits" is shown as "1. Limits".
        String title = (position + 1) + ". " + item.getTitle();
        holder.titleView.setText(title);
        // A new listener replaces the old one each time a recycled holder is bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time because the position captured at bind
                    // time can be stale after items move or are removed; NO_POSITION means the row
                    // is no longer backed by an item.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The item is looked up again, not taken from the bind-time item, so the click
                    // matches the row's current content.
                    FeedItem item = items.get(adapterPosition);
                    if (item.getLink() != null) {
                        listener.onHeaderClick(item.getLink());
                    } else {
                        listener.onItemClick(item);
                    }
                }
            }
        });
        // The visibility is set in both branches because a recycled holder may still carry the
        // state of the row it showed before.
        if (item.getDescription() == null) {
            holder.descView.setVisibility(View.GONE);
        } else {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(item.getDescription());
        }
    }

    public void setItems(List<FeedItem> items) {
        this.items.clear();
        this.items.addAll(items);
        // The whole list is redrawn, as no finer change notification is sent.
        notifyDataSetChanged();
    }

    @Override
    public String getSectionName(int position) {
        String title = items.get(position).getTitle();
        // A null title gives an empty section; otherwise the first character is used, so "Limits"
        // gives "L".
        return title == null ? "" : title.substring(0, 1);
    }

    public interface ItemClickListener {
        void onItemClick(FeedItem item);

        void onHeaderClick(String url);
    }

    /**
     * Looks up the title and description views once per row view so binding does not search the
     * view tree again.
     */
    public static class DocumentViewHolder extends RecyclerView.ViewHolder {
        public ClassLoader loader;
        public BufferUnderflowException bufferError;
        private BigInteger bigValue;
        public final TextView titleView;
        final TextView descView;

        DocumentViewHolder(View v) {
            super(v);
            titleView = (TextView) v.findViewById(R.id.txt_title);
            descView = (TextView) v.findViewById(R.id.txt_desc);
        }

        public ShortBuffer getShortBuffer() {
            return null;
        }

        protected MathContext getMathContext() {
            return null;
        }
    }
}
