/*
 * Supplies a RecyclerView with the modes from ModeRegistry, which the constructor copies once into
 * a list of groups. Each adapter position is one group. A one-entry group uses the item layout: a
 * title, a description that can be hidden, and a document button. A larger group uses the operator
 * layout, whose four buttons each pick one entry of the group. Grouping only joins consecutive
 * InequalityMode entries of equal degree while groupingEnabled is true, and that flag is still
 * false when the constructor runs buildGroups. Taps go to the listener given by setListener.
 */
package app.calc.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calc.mode.InequalityMode;
import calc.mode.ModeEntry;
import calc.mode.ModeRegistry;

import com.soltavik.calc.graph.R;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns this for one-entry groups, and onCreateViewHolder treats any other
     * type as a group.
     */
    private final static int VIEW_TYPE_ITEM = 0;
    private final static int VIEW_TYPE_GROUP = 1;

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * The outer index is the adapter position. Each inner list holds at least one entry, because
     * buildGroups only creates a group after adding an item to it.
     */
    private final LinkedList<LinkedList<ModeEntry>> groups;
    /**
     * The listener may be null. Every click handler reads it at tap time, so setting it after
     * binding still takes effect.
     */
    private OnItemClickListener listener;
    private boolean groupingEnabled = false;
    protected NoClassDefFoundError pendingError;
    public RandomAccessFile file;

    public HistoryAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.groups = new LinkedList<>();
        // buildGroups appends without clearing, so a second call would list every mode twice.
        buildGroups();
    }

    /**
     * Walks the modes in registry order and either appends each one to the last group or opens a
     * new group. For example, with grouping on, inequality modes A (degree 1), B (degree 1) and C
     * (degree 2) give [[A, B], [C]].
     */
    private void buildGroups() {
        for (final ModeEntry item : ModeRegistry.getAllModes()) {
            boolean createGroup = true;

            if (groupingEnabled && item instanceof InequalityMode) {
                // LinkedList.getLast throws NoSuchElementException on an empty list, so this
                // relies on an earlier mode having already made a group.
                LinkedList<ModeEntry> lastGroup = groups.getLast();
                ModeEntry lastItem = lastGroup.getLast();
                // Only the last entry of the last group is compared, so matching modes join only
                // when they are adjacent in the registry.
                if ((lastItem instanceof InequalityMode)
                        && ((InequalityMode) lastItem).getDegree()
                        == ((InequalityMode) item).getDegree()) {
                    lastGroup.addLast(item);
                    createGroup = false;
                }
            }

            if (createGroup) {
                LinkedList<ModeEntry> group = new LinkedList<ModeEntry>();
                group.add(item);
                groups.addLast(group);
            }

        }
    }

    private FileOutputStream openOutput() {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == VIEW_TYPE_ITEM) {
            View itemView = inflater.inflate(R.layout.jwdtlpprwqvfumcegloqt_alrzfcmwaysqpoftkchtqwsdrcndzsh, parent, false);
            return new ItemViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.emu_mwefdugjcqnjkts_yfyhvctvfdkvgcfkuyiaamlmuwczodlht, parent, false);
            return new OperatorViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The size test must agree with the holder check in onBindViewHolder: size 1 means an
        // ItemViewHolder and anything larger means an OperatorViewHolder.
        LinkedList group = groups.get(position);
        if (group.size() == 1) {
            return VIEW_TYPE_ITEM;
        } else {
            return VIEW_TYPE_GROUP;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final LinkedList<ModeEntry> group = groups.get(position);

        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;

            // An item holder is only created for one-entry groups, so index 0 is the whole group.
            final ModeEntry entry = group.get(0);
            holder.nameView.setText(entry.getTitle(context));

            CharSequence description = entry.getDescription(context);
            // Holders are recycled, so visibility is set in both branches. Otherwise a hidden
            // description could stay hidden for a later entry that has one.
            if (description.toString().isEmpty()) {
                holder.descriptionView.setVisibility(View.GONE);
            } else {
                holder.descriptionView.setVisibility(View.VISIBLE);
                holder.descriptionView.setText(description);
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(entry);
                    }
                }
            });

            // A resource id of 0 means there is no resource, so the document button appears only
            // for entries that have a category. A tap on it is reported through onItemLongClick.
            if (entry.getCategoryResId() != 0) {
                holder.documentButton.setVisibility(View.VISIBLE);
                holder.documentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemLongClick(entry);
                        }
                    }
                });
            } else {
                holder.documentButton.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof OperatorViewHolder) {
            final OperatorViewHolder holder = (OperatorViewHolder) viewHolder;

            // Button j reports entry j of the group, in the order greater, less, greaterEqual,
            // lessEqual. If a group has fewer entries than the pressed button's position,
            // group.get throws IndexOutOfBoundsException at tap time.
            for (int j = 0; j < holder.operatorButtons.size(); j++) {
                // The loop variable changes on every pass, so each anonymous listener captures
                // this final copy instead.
                final int index = j;
                holder.operatorButtons.get(index).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(group.get(index));
                        }
                    }
                });
            }

            final ModeEntry entry = group.get(0);
            SpannableStringBuilder title = new SpannableStringBuilder(entry.getTitle(context));
            // Only the first '>' is replaced before the loop stops. For example, "a>b>c" becomes
            // "a?b>c".
            for (int charPos = 0; charPos < title.length(); charPos++) {
                if (title.charAt(charPos) == '>') {
                    title.replace(charPos, charPos + 1, "?");
                    break;
                }
            }
            holder.nameView.setText(title);

            // Unlike the item branch, this sets the description without checking whether it is
            // empty.
            holder.descriptionView.setText(group.get(0).getDescription(context));
        }
    }

    @Override
    public int getItemCount() {
        // Counts groups, not modes, because each group fills one row.
        return groups.size();
    }

    /**
     * Replaces any earlier listener. Passing null turns off click reporting.
     */
    public void setListener(OnItemClickListener onInequalityClickListener) {
        this.listener = onInequalityClickListener;
    }

    protected Buffer createBuffer() {
        return null;
    }

    protected VirtualMachineError createVmError() {
        return null;
    }

    public interface OnItemClickListener {
        void onItemClick(ModeEntry entry);

        void onItemLongClick(ModeEntry entry);
    }

    /**
     * Looks up its four views once, so binding does not search the layout on every scroll.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView descriptionView;
        final View rootView;
        final View documentButton;
        private BufferOverflowException overflowError;
        private Byte tag;
        protected OutputStreamWriter writer;

        ItemViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.txt_name);
            descriptionView = (TextView) view.findViewById(R.id.txt_description);
            rootView = view.findViewById(R.id.root_view);
            documentButton = view.findViewById(R.id.btn_document);
        }

        public Long getValue() {
            return null;
        }
    }

    /**
     * Finds the four operator buttons once, then keeps them in operatorButtons for the binding
     * loop.
     */
    static class OperatorViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView descriptionView;
        View greaterButton;
        View lessButton;
        View greaterEqualButton;
        View lessEqualButton;
        List<View> operatorButtons;
        protected ObjectOutputStream output;

        OperatorViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.txt_name);
            descriptionView = (TextView) view.findViewById(R.id.txt_description);
            lessButton = view.findViewById(R.id.btn_less);
            lessEqualButton = view.findViewById(R.id.btn_less_equal);
            greaterButton = view.findViewById(R.id.btn_greater);
            greaterEqualButton = view.findViewById(R.id.btn_greater_equal);

            // Arrays.asList gives a fixed-size list. Its order, not the order of the lookups
            // above, decides which group entry each button selects.
            this.operatorButtons = Arrays.asList(greaterButton, lessButton, greaterEqualButton, lessEqualButton);
        }

        private FilterInputStream createFilterStream() {
            return null;
        }

        public BufferedReader createReader() {
            return null;
        }

        protected ObjectStreamException createStreamError() {
            return null;
        }

        protected Class resolveType() {
            return null;
        }
    }
}
