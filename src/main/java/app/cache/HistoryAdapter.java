/*
 * Shows stored history entries in a RecyclerView, one row per entry with the mode title, the date,
 * the input and the evaluated output. The adapter holds the caller's list. onCreateViewHolder
 * inflates a row and onBindViewHolder fills it through bind. Edit taps are passed to the
 * registered listener. Delete taps remove the entry from its mode's file store and from the list,
 * then tell the view which position went away. clearAll empties the file store of every registered
 * mode.
 */
package app.cache;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calc.mode.ModeEntry;
import calc.mode.ModeRegistry;
import app.calc.output.ExpressionResult;
import app.formula.matrix.ExpressionList;
import app.calc.settings.PreferenceSettings;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.view.display.GestureDisplayView;

import java.io.CharArrayReader;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The list object passed to the constructor, so removals made here also change the caller's
     * list.
     */
    private final List<HistoryEntry> entries;
    private OnItemClickListener listener;
    private PreferenceSettings settings;

    public HistoryAdapter(Context context, ArrayList<HistoryEntry> entries) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        settings = PreferenceSettings.create(this.context);
        this.entries = entries;
    }

    private TypeNotPresentException typeNotPresentException() {
        return null;
    }

    private StringWriter writer() {
        return null;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public HistoryViewHolder createHistoryViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_history, parent, false);
        return new HistoryViewHolder(view);
    }

    public void bind(HistoryViewHolder holder, int position) {
        // Final so that the click listeners created below capture the entry of this binding.
        final HistoryEntry entry = entries.get(position);

        holder.modeText.setText(entry.getMode().getTitle(this.context));
        // Only the date part is shown, in the default date style. The entry time is used as epoch
        // milliseconds, as set by System.currentTimeMillis().
        holder.timeText.setText(SimpleDateFormat.getDateInstance().format(new Date(entry.getTime())));
        // Any failure while showing the input or evaluating the output is caught and dropped, so
        // the row still gets its text and buttons.
        try {
            holder.inputDisplay.setExpression(entry.getInput());
            // The stored output is evaluated again with the current preference settings, so the
            // display follows the settings in force when the row is bound.
            ExpressionList list = new ExpressionResult(entry.getOutput()).evaluate(settings);
            holder.outputDisplay.setExpression(list);
        } catch (Exception e) {
        }

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(entry);
                }
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only when a listener has been set, yet the listener itself is not
                // called for it.
                if (listener != null) {
                    removeEntry(entry);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * indexOf uses HistoryEntry.equals, which compares input and output, so the first list entry
     * with equal expressions is the one removed. The store deletes the file named from the given
     * entry's time.
     */
    public void removeEntry(HistoryEntry entry) {
        int index = entries.indexOf(entry);
        if (index >= 0) {
            ModeEntry mode = entry.getMode();
            // A new store is made on each call, pointing at the directory of the entry's own mode.
            FileHistoryStore store = new FileHistoryStore(context, mode);
            store.remove(entry);
            this.entries.remove(index);
            // Notifies only this position, so the other rows keep their views and shift up by one.
            this.notifyItemRemoved(index);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HistoryEntry item);
    }

    /**
     * View holder for a single history row
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public String text;
        private CharArrayReader reader;
        final GestureDisplayView inputDisplay;

        final GestureDisplayView outputDisplay;
        final View container;
        final TextView modeText;
        final TextView timeText;
        final View editButton;
        final View deleteButton;
        /**
         * Looks up the row's child views once, so bind can reach them directly each time the row
         * is reused.
         */
        HistoryViewHolder(View view) {
            super(view);

            inputDisplay = (GestureDisplayView) view.findViewById(R.id.display_input);
            outputDisplay = (GestureDisplayView) view.findViewById(R.id.display_output);
            container = view.findViewById(R.id.container);
            modeText = (TextView) view.findViewById(R.id.txt_mode);
            timeText = (TextView) view.findViewById(R.id.txt_time);
            editButton = view.findViewById(R.id.btn_edit);
            deleteButton = view.findViewById(R.id.btn_delete);
        }

        protected ByteBuffer byteBuffer() {
            return null;
        }

        protected Appendable appendable() {
            return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHistoryViewHolder(viewGroup, i);
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    /**
     * Deletes the history files of each registered mode. The in-memory list is cleared and the
     * view refreshed on each pass of the loop.
     */
    public void clearAll() {
        for (ModeEntry modeEntry : ModeRegistry.getAllModes()) {
            FileHistoryStore store = new FileHistoryStore(this.context, modeEntry);
            store.clear();
            entries.clear();
            notifyDataSetChanged();
        }
    }

    protected StackTraceElement stackTraceElement() {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int i) {
        // The cast holds because onCreateViewHolder only creates HistoryViewHolder rows.
        bind((HistoryViewHolder) v, i);
    }
}
