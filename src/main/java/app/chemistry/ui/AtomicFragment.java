/*
 * Search screen for atomic substances: a text box where every edit starts a background search, and
 * a list that shows the sorted matches. A worker thread first parses the data file into a
 * SubstanceSearcher, and edits made before that finishes are ignored. Each edit cancels the
 * previous SearchTask and starts a new one. Its callback toggles the progress bar and the empty
 * view and hands the results to SubstanceAdapter.
 */
package app.chemistry.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.soltavik.calc.graph.R;

import app.chemistry.ItemClickListener;
import app.chemistry.ResultCallback;
import app.chemistry.SearchTask;
import app.chemistry.Searcher;
import app.chemistry2.ChemistryAtomic;
import app.chemistry2.ChemistryLoader;
import com.soltavik.common.debug.DebugLog;

import java.io.File;
import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AtomicFragment extends Fragment implements TextWatcher {
    private static final String TAG = "ChemistryAtomicFragment";
    private SubstanceAdapter adapter;
    private ContentLoadingProgressBar progressBar;
    private View emptyView;
    /**
     * Written by the loader thread and read on the UI thread; it stays null if loading fails.
     */
    private Searcher<ChemistryAtomic> searcher;
    /**
     * Only the latest task is kept, so the next edit or the view teardown can cancel it.
     */
    private SearchTask<ChemistryAtomic> searchTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chemistry_atomic, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.adapter = new SubstanceAdapter(getContext());
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.VERTICAL));
        recyclerView.setAdapter(adapter);
        // Item clicks reach the host activity only if it implements ItemClickListener; otherwise
        // the adapter has no listener and clicks do nothing.
        if (getActivity() instanceof ItemClickListener) {
            adapter.setListener((ItemClickListener) getActivity());
        }

        progressBar = view.findViewById(R.id.progress_bar);
        // Stays hidden until a search starts.
        progressBar.hide();

        emptyView = view.findViewById(R.id.empty_view);
        final EditText editText = view.findViewById(R.id.edit_atomic);
        editText.addTextChangedListener(this);
        editText.requestFocus();
        initData2();
    }

    private void initData2() {
        DebugLog.log(TAG, (Object) "initData() called");
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<ChemistryAtomic> atomics;
                try {
                    // Reads chemistry/data.json under the app files directory. Any failure is only
                    // printed, which leaves the searcher null, so searching stays off.
                    atomics = ChemistryLoader.parseAtomics(new File(getContext().getFilesDir(), "chemistry" + "/" + "data" + ".json"));
                    searcher = new SubstanceSearcher(atomics);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        DebugLog.log(TAG, (Object) ("afterTextChanged() called with: editable = [" + editable + "]"));
        // Edits made before the data loads are dropped, not queued.
        if (searcher == null) return;
        if (searchTask != null) {
            // Cancels the earlier search so its late results cannot replace those for the newer
            // text.
            searchTask.cancel(true);
        }

        // The whole text goes in as one term; SubstanceSearcher reads only the first.
        String[] terms = new String[]{editable.toString()};
        searchTask = new SearchTask<>(searcher, terms, new ResultCallback<ChemistryAtomic>() {
            @Override
            public void onStart() {
                progressBar.show();
                emptyView.setVisibility(View.GONE);
            }

            @Override
            public void onResult(List<ChemistryAtomic> result) {
                // The empty view is shown here and hidden again only when the next search starts.
                if (result.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                // Sorts by formula length, shortest first: H (1 char) comes before He (2), which
                // comes before HCl (3).
                Collections.sort(result, new Comparator<ChemistryAtomic>() {
                    @Override
                    public int compare(ChemistryAtomic o1, ChemistryAtomic o2) {
                        return Integer.valueOf(o1.getFormula().length()).compareTo(o2.getFormula().length());
                    }
                });
                adapter.setItems(result);
                progressBar.hide();
            }
        });
        searchTask.execute(new Void[0]);
    }

    @Override
    public void onDestroyView() {
        // Stops a running search so its callback does not touch views that are being torn down.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        super.onDestroyView();
    }

    private DoubleBuffer doubleBuffer;
    private Short shortValue;
}
