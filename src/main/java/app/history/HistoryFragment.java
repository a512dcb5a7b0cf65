/*
 * Shows stored calculation history from every calculator mode in a scrolling list. onViewCreated
 * looks up the views and wires the scroll listener and clear button, then starts LoadHistoryTask.
 * The task reads each mode's FileHistoryStore on a worker thread and passes each batch through
 * TrimmableList.trimRandomShort. Back on the main thread, it sorts the entries by time and
 * installs a HistoryAdapter. The clear button opens a confirm dialog whose OK empties the adapter,
 * and taps on an entry are handed to the host activity.
 */
package app.history;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.soltavik.common.utils.MessageUtils;

import calc.mode.ModeEntry;
import calc.mode.ModeRegistry;
import app.cache.FileHistoryStore;
import app.cache.HistoryAdapter;
import app.cache.HistoryEntry;
import app.cache.HistoryStore;
import app.calc.settings.PreferenceSettings;
import app.ui.base.LauncherFragment;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class HistoryFragment extends LauncherFragment implements HistoryAdapter.OnItemClickListener {
    public static final String TAG = "HistoryFragment";

    protected LongBuffer longBuffer;

    public ByteArrayOutputStream byteStream;

    public BufferedInputStream inputStream;

    /**
     * At most one delete-all dialog is tracked: opening a new one dismisses the old, and onDestroy
     * dismisses the current one so it does not outlive the fragment.
     */
    private Dialog dialog;

    private View emptyView;

    /**
     * Null until LoadHistoryTask finishes, so code that can run earlier, such as the dialog's OK
     * handler, must check it.
     */
    private HistoryAdapter adapter;

    private RecyclerView recyclerView;

    private ProgressBar progressBar;

    private FloatingActionButton clearButton;

    public HistoryFragment() {
    }

    @Override
    protected int getLayoutResId() {
        return com.soltavik.calc.graph.R.layout.fragment_history;
    }

    protected Long getDefaultTimestamp() {
        return null;
    }

    /**
     * Attaches an empty Bundle so getArguments is non-null for fragments built this way.
     */
    public static HistoryFragment newInstance() {
        Bundle arguments = new Bundle();
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public ShortBuffer getShortBuffer() {
        return null;
    }

    /**
     * A new task is built on each call because an AsyncTask instance can be executed only once.
     */
    private void loadHistory() {
        new HistoryFragment.LoadHistoryTask(this.getContext()).execute();
    }

    private void showDeleteAllDialog() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this.getContext());
        builder.setTitle(com.soltavik.calc.graph.R.string.delete_all);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The user can confirm before loading ends, while the adapter is still null; the
                // empty view and button are updated either way.
                if (HistoryFragment.this.adapter != null) {
                    HistoryFragment.this.adapter.clearAll();
                }

                HistoryFragment.this.emptyView.setVisibility(View.VISIBLE);
                HistoryFragment.this.clearButton.hide();
                dialogInterface.cancel();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.cancel();
            }
        });
        this.dialog = builder.create();
        MessageUtils.showDialog(this.getActivity(), this.dialog);
    }

    @Override
    public void onDestroy() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = (RecyclerView) view.findViewById(com.soltavik.calc.graph.R.id.recycler_view);
        this.recyclerView.setHasFixedSize(false);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.clearButton = (FloatingActionButton) view.findViewById(com.soltavik.calc.graph.R.id.btn_clear);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 0 is the idle state, so the button comes back once scrolling stops.
                // onScrolled hides it on downward scrolls, and upward scrolls leave it as it is.
                if (newState == 0) {
                    HistoryFragment.this.clearButton.show();
                }

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && HistoryFragment.this.clearButton.isShown()) {
                    HistoryFragment.this.clearButton.hide();
                }

            }
        });
        this.progressBar = (ProgressBar) view.findViewById(com.soltavik.calc.graph.R.id.progress_bar);
        this.emptyView = view.findViewById(com.soltavik.calc.graph.R.id.empty_view);
        // Must run after progressBar is assigned, because execute calls onPreExecute at once on
        // this thread and that shows progressBar.
        this.loadHistory();
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HistoryFragment.this.showDeleteAllDialog();
            }
        });
    }

    @Override
    public void onItemClick(HistoryEntry entry) {
        // Any failure is swallowed and the tap does nothing; this includes a host activity that
        // does not implement the listener, which raises ClassCastException.
        try {
            ((HistoryAdapter.OnItemClickListener) this.getActivity()).onItemClick(entry);
        } catch (Exception ignored) {
        }
    }

    protected UnsupportedClassVersionError getVersionError() {
        return null;
    }

    public IOException getIOException() {
        return null;
    }

    /**
     * A non-static inner task that writes the fragment's view fields directly. Its raw AsyncTask
     * types make doInBackground return Object, which onPostExecute casts back to a list.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadHistoryTask extends AsyncTask {
        private final Context context;

        LoadHistoryTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Concatenates the entries of every mode, each batch first passing through
         * trimRandomShort, which can drop items when the package name fails PackageVerifier. An
         * exception ends the loop but keeps what was already added: if the third mode throws,
         * entries from the first two are still returned.
         */
        protected ArrayList<HistoryEntry> loadEntries(Object... params) {
            ArrayList list = new ArrayList();

            try {
                for (ModeEntry mode : ModeRegistry.getAllModes()) {
                    HistoryStore store = new FileHistoryStore(context, mode);
                    list.addAll(new TrimmableList(this.getPackageName(), store.getAll()).trimRandomShort());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return list;
        }

        private void sortEntries(ArrayList<HistoryEntry> entries) {
            Comparator<HistoryEntry> comparator;
            // The preference picks the order: true gives newest first by negating the comparison,
            // false gives oldest first. For example, times 5, 9, 7 become 9, 7, 5 or 5, 7, 9.
            if ((new PreferenceSettings(this.context)).isHistorySort()) {
                comparator = new Comparator<HistoryEntry>() {
                    @Override
                    public int compare(HistoryEntry first, HistoryEntry second) {
                        return -first.getTime().compareTo(second.getTime());
                    }
                };
            } else {
                comparator = new Comparator<HistoryEntry>() {
                    @Override
                    public int compare(HistoryEntry first, HistoryEntry second) {
                        return first.getTime().compareTo(second.getTime());
                    }
                };
            }

            Collections.sort(entries, comparator);
        }

        /**
         * Runs on the main thread; a cancelled task leaves the progress bar and list as they were.
         * An empty result shows the empty view and hides the clear button.
         */
        protected void showEntries(ArrayList<HistoryEntry> entries) {
            super.onPostExecute(entries);
            if (!this.isCancelled()) {
                this.sortEntries(entries);
                progressBar.setVisibility(View.GONE);
                adapter = new HistoryAdapter(this.context, entries);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener((HistoryAdapter.OnItemClickListener) HistoryFragment.this);
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    HistoryFragment.this.clearButton.hide();
                }
            }

        }

        /**
         * This is the name TrimmableList hands to PackageVerifier.
         */
        private String getPackageName() {
            return this.context.getPackageName();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadEntries(params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showEntries((ArrayList) result);
        }
    }

}
