/*
 * Loads equations from a JSON file in the app's files directory on a background thread and builds
 * an EquationMatcher from them. The fragment then works in one of two modes. With ids in its
 * arguments it shows just those equations and hides the search fields. Otherwise it starts a
 * SearchTask after each edit of the reactant or product field. UI changes are posted through a
 * Handler bound to the looper of the thread that creates the fragment.
 */
package app.chemistry.equation;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.chemistry.ResultCallback;
import app.chemistry.SearchTask;
import app.chemistry.Searcher;
import app.chemistry2.ChemistryLoader;
import app.chemistry2.Equation;

import com.soltavik.calc.graph.R;
import com.soltavik.common.debug.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquationSearchFragment extends Fragment implements TextWatcher {
    private static final String KEY_EQUATION_IDS = "equation_ids";
    private static final String TAG = "ChemistryEquationsFragm";
    private EditText reactantsInput;
    private EditText productsInput;
    private View emptyView;
    private Handler handler = new Handler();
    private EquationAdapter adapter;
    private SearchTask<Equation> searchTask;
    /**
     * Written on the loader thread and read in afterTextChanged. It stays null until parsing
     * succeeds.
     */
    private Searcher<Equation> matcher;
    private ContentLoadingProgressBar progressBar;
    /**
     * A non-null value means fixed-list mode, and the search container is hidden.
     */
    private ArrayList<String> equationIds;

    /**
     * Passing null stores no list, so the fragment opens in search mode.
     */
    public static EquationSearchFragment newInstance(ArrayList<String> equationIds) {

        Bundle args = new Bundle();
        args.putStringArrayList(KEY_EQUATION_IDS, equationIds);
        EquationSearchFragment fragment = new EquationSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns early once the fragment is detached. In search mode it only hides the progress bar,
     * and the list stays empty until the user types. The worker thread posts all its work straight
     * back to the handler, so the filtering runs on the handler's thread.
     */
    private void applyResults(final ArrayList<Equation> results) {
        if (!isAdded() || getContext() == null) {
            return;
        }

        progressBar.hide();

        if (equationIds != null) {
            // keep only the requested equations, in the order of their ids
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.show();

                            final List<Equation> newData = new ArrayList<>();
                            // Keys each equation by its id as a string; a later equation with the
                            // same id replaces an earlier one. Missing ids are skipped, and the
                            // output follows the order of equationIds. For example, ids [7, 3, 9]
                            // with results holding 3 and 7 give [7, 3].
                            Map<String, Equation> cache = new HashMap<>();
                            for (Equation p : results) {
                                cache.put(String.valueOf(p.getId()), p);
                            }

                            for (String id : equationIds) {
                                Equation single = cache.get(id);
                                if (single != null) newData.add(single);
                            }

                            // Posted as a separate message, so hiding the bar and updating the
                            // adapter run after the current message finishes.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.hide();
                                    adapter.setEquations(newData);
                                }
                            });
                        }
                    });
                }
            });
            worker.start();
        }
    }

    /**
     * Any exception is printed and swallowed. That includes a failed read or parse, and a null
     * context if the fragment was detached first. In that case the progress bar stays shown and
     * matcher stays null, so search never runs.
     */
    private void loadData() {
        DebugLog.d(TAG, "initData() called");
        Thread loader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.show();
                        }
                    });

                    String cacheDir = "chemistry";
                    File file = new File(getContext().getFilesDir(), cacheDir + "/data.json");
                    final ArrayList<Equation> parsed = ChemistryLoader.parseEquations(file);
                    // Assigned before applyResults is posted, so the search fields can use the
                    // matcher once results are shown.
                    matcher = new EquationMatcher(parsed);

                    // applyResults changes to UI
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            applyResults(parsed);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        loader.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gwphsvdnxilbwfmqudanqucv_jnodxlqzllqaxnqcyljvirafmmuo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be looked up before loadData, because the loader's posted runnables use
        // progressBar.
        adapter = new EquationAdapter(getContext());

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration
                (new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        progressBar = view.findViewById(R.id.progress_bar);
        progressBar.hide();

        reactantsInput = view.findViewById(R.id.edit_reactants);
        productsInput = view.findViewById(R.id.edit_products);

        emptyView = view.findViewById(R.id.empty_view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            equationIds = bundle.getStringArrayList(KEY_EQUATION_IDS);
            if (equationIds != null) {
                view.findViewById(R.id.container_search).setVisibility(View.GONE);
            }
        }
        // Text listeners are added only in search mode, so fixed-list mode never starts a
        // SearchTask.
        if (equationIds == null) {
            reactantsInput.addTextChangedListener(this);
            productsInput.addTextChangedListener(this);
            reactantsInput.requestFocus();
        }

        loadData();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        DebugLog.d(TAG, "afterTextChanged() called with: editable = [" + editable + "]");
        // Edits made before loading finishes are ignored. Any running search is cancelled before a
        // new one starts for the current contents of both fields.
        if (matcher == null) return;
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        String search1 = reactantsInput.getText().toString();
        String search2 = productsInput.getText().toString();
        searchTask = new SearchTask<>(matcher, new String[]{search1, search2}, new ResultCallback<Equation>() {
            @Override
            public void onStart() {
                progressBar.show();
                emptyView.setVisibility(View.GONE);
            }

            @Override
            public void onResult(List<Equation> results) {
                // Only empty results show the empty view; onStart has already hidden it for the
                // other case.
                if (results.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                adapter.setEquations(results);
                progressBar.hide();
            }
        });
        searchTask.execute();
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending search, because its callback touches this fragment's views and
        // adapter.
        if (searchTask != null) searchTask.cancel(true);
        super.onDestroyView();
    }

}
