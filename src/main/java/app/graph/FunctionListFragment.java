/*
 * Lists the graph elements of one XML document in a RecyclerView and lets the user add more. The
 * document name arrives in the fragment arguments; onViewCreated builds the list view and
 * settings, then loadFunctions resolves the file, parses it with GraphDocumentReader, passes the
 * result through TrimmableList and hands it to a GraphItemAdapter. The add dialog appends new
 * elements to that adapter, and onPause writes the adapter's items back to the same resolved file
 * with FunctionWriter. resolveGraphFile is static and shared with GraphFragment, so both resolve a
 * document name to the same location.
 */
package app.graph;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import graph.editor.viewholder.GraphItemAdapter;
import app.graph.function.CartesianFunction;
import app.graph.function.GraphElement;
import app.graph.function.GraphPoint;
import app.graph.function.ImplicitFunction;
import app.graph.function.ParametricFunction;
import app.graph.function.PolarFunction;
import app.graph.theme.PaletteSelector;
import app.calc.settings.GraphSettings;
import app.calc.settings.PreferenceSettings;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.graph.GraphEditorActivity;
import com.soltavik.common.utils.ConnectionUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class FunctionListFragment extends Fragment {
    /**
     * Key under which the document file name travels, both in this fragment's arguments and in the
     * Intent extras GraphFragment sends to and reads back from the editor activity.
     */
    public static final String KEY_DOCUMENT_FILE = "casio.graph.v2.ytivitcAhparG_nQiZCDqVBvXPWXpDRIaOdskIp_LRYI.KEY_DOCUMENT_FILE";
    public static final String GRAPH1_FILE = "Graph1.xml";
    public static final String GRAPH2_FILE = "Graph2.xml";
    public static final String GRAPH3_FILE = "Graph3.xml";
    public static final String REGRESSION_FILE = "Regression.xml";
    public static final String SOLVE_FILE = "Solve.xml";
    protected DataOutputStream output;
    /**
     * The documents clearGraphFiles deletes; each name is resolved through resolveGraphFile, so
     * normally these live under the app's graph folder.
     */
    public static final String[] DEFAULT_FILES = new String[]{GRAPH1_FILE,
            GRAPH2_FILE, GRAPH3_FILE, REGRESSION_FILE, SOLVE_FILE};
    private RecyclerView recyclerView;
    private GraphItemAdapter adapter;
    /**
     * Assigned in onViewCreated; the add dialog reads its graph theme to pick each new element's
     * color.
     */
    private GraphSettings settings;

    /**
     * Show dialog allow user select a function
     */
    private void showAddFunctionDialog() {
        // The adapter exists only after loadFunctions has run in onViewCreated, so a tap before
        // that does nothing.
        if (adapter == null) {
            return;
        }
        // With zero or one element the dialog always opens; from two elements on,
        // requestUpgradeIfNeeded decides, e.g. two elements while online shows the upgrade prompt
        // instead, while offline the dialog still opens.
        if (adapter.getItems().size() >= 2) {
            if (requestUpgradeIfNeeded())
                return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        String[] names = new String[]{"Cartesian f(x)", "Polar r(t)", "Parametric x(t);y(t)",
                "Implicit f(x,y)", "Point (x;y)"};
        // A checked index of -1 starts with nothing selected; picking any row closes the dialog at
        // once and adds that kind of element.
        builder.setSingleChoiceItems(names, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Rechecked because this callback runs later, after the fragment may have lost its
                // adapter.
                if (adapter == null) {
                    return;
                }
                GraphElement newItem;
                // The index follows the order of the names array; every case logs its own
                // analytics event and picks a color from the theme and the current items, so the
                // color chosen depends on what is already in the list.
                switch (which) {
                    case 0:
                        FirebaseAnalytics.getInstance(getContext())
                                .logEvent("graph_add_new_CartesianFunction", new Bundle());
                        newItem = new CartesianFunction(PaletteSelector
                                .pickColor(settings.getGraphTheme(), adapter.getItems()));
                        adapter.addItem(newItem);
                        break;
                    case 1:
                        FirebaseAnalytics.getInstance(getContext())
                                .logEvent("graph_add_new_PolarFunction", new Bundle());
                        newItem = new PolarFunction(PaletteSelector
                                .pickColor(settings.getGraphTheme(), adapter.getItems()));
                        adapter.addItem(newItem);
                        break;
                    case 2:
                        FirebaseAnalytics.getInstance(getContext())
                                .logEvent("graph_add_new_ParametricFunction", new Bundle());
                        newItem = new ParametricFunction(PaletteSelector
                                .pickColor(settings.getGraphTheme(), adapter.getItems()));
                        adapter.addItem(newItem);
                        break;
                    case 3:
                        FirebaseAnalytics.getInstance(getContext())
                                .logEvent("graph_add_new_ImplicitFunction", new Bundle());
                        newItem = new ImplicitFunction(PaletteSelector
                                .pickColor(settings.getGraphTheme(), adapter.getItems()));
                        adapter.addItem(newItem);
                        break;
                    case 4:
                        FirebaseAnalytics.getInstance(getContext())
                                .logEvent("graph_add_new_GraphPoint", new Bundle());
                        newItem = new GraphPoint(PaletteSelector
                                .pickColor(settings.getGraphTheme(), adapter.getItems()));
                        adapter.addItem(newItem);
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns true exactly when ConnectionUtils reports the device online, and then the caller
     * skips the dialog even if no activity is attached to show the prompt. The host activity must
     * be a GraphEditorActivity, or the cast throws.
     */
    private boolean requestUpgradeIfNeeded() {
        if (!ConnectionUtils.isOffline(getContext())) {
            GraphEditorActivity activity = (GraphEditorActivity) getActivity();
            if (activity != null) {
                activity.showUpgradePrompt();
            }
            return true;
        }
        return false;
    }

    /**
     * Deletes each default document that exists at its resolved location; names with no file are
     * skipped.
     */
    public static void clearGraphFiles(Context context) {
        for (String fileName : DEFAULT_FILES) {
            File file = resolveGraphFile(context, fileName);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * The file name goes into the arguments Bundle so it is still there when the system recreates
     * the fragment.
     */
    public static FunctionListFragment newInstance(String filename) {

        Bundle args = new Bundle();
        args.putString(KEY_DOCUMENT_FILE, filename);
        FunctionListFragment fragment = new FunctionListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The name is first tried as a path of its own, absolute or relative to the working directory;
     * only if nothing exists there is it placed under the app's files directory. For example
     * "Graph1.xml" with no such file in the working directory becomes filesDir/graph/Graph1.xml,
     * returned even if that file does not exist yet.
     */
    public static File resolveGraphFile(Context context, String filename) {
        File file;
        file = new File(filename);

        if (file.exists()) {
            return file;
        }

        file = new File(context.getFilesDir(), "graph/" + filename);
        return file;
    }

    /**
     * Parse and I/O errors are only printed, and loading carries on with the list as it stands.
     * TrimmableList.keepFirstOnly then removes every element after the first when ClassChecker
     * accepts the app's package name, and leaves the list whole otherwise; the resulting list
     * backs the new adapter.
     */
    private void loadFunctions() {
        File file = resolveGraphFile(getContext(), getArguments().getString(KEY_DOCUMENT_FILE));
        GraphDocumentReader reader = new GraphDocumentReader();
        List<GraphElement> list = new ArrayList<>();

        try {
            reader.readFile(list, file);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        TrimmableList<GraphElement> trimmableList = new TrimmableList<>(
                getAppPackageName(), list);
        adapter = new GraphItemAdapter(trimmableList.keepFirstOnly());
        // Attaching here is what lets saveFunctions later read the items back from the
        // RecyclerView.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Writes to the same file loadFunctions read, since both resolve the name from the arguments;
     * write failures are only printed, so the file may be left unchanged.
     */
    private void saveFunctions() {
        if (adapter == null) return;
        File file = resolveGraphFile(getContext(), getArguments().getString(KEY_DOCUMENT_FILE));
        FunctionWriter writer = new FunctionWriter();

        // This local shadows the field and is read back from the RecyclerView, which holds the
        // adapter set in loadFunctions.
        GraphItemAdapter adapter = (GraphItemAdapter) recyclerView.getAdapter();
        List<GraphElement> functions = adapter.getItems();
        try {
            writer.writeFile(functions, file);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String getAppPackageName() {
        return getContext().getPackageName();
    }

    /**
     * Saving on every pause keeps edits on disk whenever the list leaves the foreground, including
     * before the editor activity returns its result.
     */
    @Override
    public void onPause() {
        saveFunctions();
        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.vwkrixopgcfzz_ixx_jirktfmsd_uhzzgvriyswlafn_bgoxbyyhp,
                container, false);
    }

    public InputStreamReader createReader() {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The RecyclerView and its layout manager must be ready before loadFunctions, which sets
        // its adapter, so loading runs last.
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // settings must exist before the add dialog calls settings.getGraphTheme().
        settings = new PreferenceSettings(getContext());
        view.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddFunctionDialog();
            }
        });
        loadFunctions();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    public AbstractMethodError getPlaceholderError() {
        return null;
    }

    protected Byte getPlaceholderByte() {
        return null;
    }
}
