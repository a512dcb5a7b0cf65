/*
 * Shows a mutable list of GraphElement items in a RecyclerView, with one row layout for each
 * element kind. getItemViewType maps each item's class to a type code, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder casts both back and calls that holder's
 * bind. The list is shared with the caller: addItem and the row remove buttons change it directly
 * and then notify the view.
 */
package graph.editor.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.graph.function.CartesianFunction;
import app.graph.function.GraphElement;
import app.graph.function.GraphPoint;
import app.graph.function.ImplicitFunction;
import app.graph.function.ParametricFunction;
import app.graph.function.PolarFunction;

import com.soltavik.calc.graph.R;

import java.util.List;

public class GraphItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These codes must match the cases in onCreateViewHolder. Code 0 is kept for items of no known
     * class.
     */
    private static final int TYPE_CARTESIAN = 0x01;
    private static final int TYPE_POLAR = 0x02;
    private static final int TYPE_PARAMETRIC = 0x03;
    private static final int TYPE_POINT = 0x04;
    private static final int TYPE_FUNCTION = 0x05;
    protected Thread thread;
    protected OutOfMemoryError memoryError;
    private UnsupportedOperationException unsupportedError;
    private StringBuilder builder;

    private List<GraphElement> items;

    public GraphItemAdapter(List<GraphElement> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder class was chosen from this same position's item type, so each cast below
        // matches the item's class as long as the list has not changed since the holder was
        // created.
        if (holder instanceof CartesianViewHolder) {
            ((CartesianViewHolder) holder).bind((CartesianFunction) items.get(position));
        } else if (holder instanceof PolarViewHolder) {
            ((PolarViewHolder) holder).bind((PolarFunction) items.get(position));
        } else if (holder instanceof ParametricViewHolder) {
            ((ParametricViewHolder) holder).bind((ParametricFunction) items.get(position));
        } else if (holder instanceof FunctionViewHolder) {
            ((FunctionViewHolder) holder).bind((ImplicitFunction) items.get(position));
        } else if (holder instanceof PointViewHolder) {
            ((PointViewHolder) holder).bind((GraphPoint) items.get(position));
        }
        // Only BaseViewHolder subclasses have a remove button, so a placeholder row gets no
        // listener.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured at bind time. notifyDataSetChanged rebinds
                    // every row, so each listener gets its new index. For example, removing index
                    // 1 from [A, B, C] leaves [A, C], and the rebind gives C's button position 1.
                    items.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void addItem(GraphElement item) {
        items.add(item);
        // The new item is appended, so its index is the new size minus one; adding to a list of 3
        // inserts at 3.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        GraphElement item = items.get(position);
        if (item instanceof CartesianFunction) {
            return TYPE_CARTESIAN;
        } else if (item instanceof PolarFunction) {
            return TYPE_POLAR;
        } else if (item instanceof ParametricFunction) {
            return TYPE_PARAMETRIC;
        } else if (item instanceof ImplicitFunction) {
            return TYPE_FUNCTION;
        } else if (item instanceof GraphPoint) {
            return TYPE_POINT;
        }
        // An item of any other class gets code 0, which onCreateViewHolder turns into an empty
        // placeholder row.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CARTESIAN: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_graph_cartesian, parent, false);
                return new CartesianViewHolder(view);
            }
            case TYPE_POLAR: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_graph_polar, parent, false);
                return new PolarViewHolder(view);
            }
            case TYPE_PARAMETRIC: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_graph_parametric, parent, false);
                return new ParametricViewHolder(view);
            }
            case TYPE_POINT: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_graph_point, parent, false);
                return new PointViewHolder(view);
            }
            case TYPE_FUNCTION: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_graph_function, parent, false);
                return new FunctionViewHolder(view);
            }
            // An unknown code falls through to case 0, so every view type still gets a holder.
            default:
            case 0: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_graph_empty, parent, false);
                return new PlaceholderViewHolder(view);
            }
        }
    }

    /**
     * Returns the adapter's own list, the same one passed to the constructor, so edits made
     * through the rows show up here.
     */
    public List<GraphElement> getItems() {
        return items;
    }

    public VirtualMachineError getVmError() {
        return null;
    }

    static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        protected RuntimeException runtimeError;

        /**
         * Standard constructor for View Holder
         *
         * @param itemView - view inflated from layout
         */
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
