/*
 * Shows one graph document in a GraphView and drives it from the options menu. onViewCreated
 * applies the preference settings and loadDocument reads the file named in the arguments with
 * GraphDocumentReader, filters the elements through NamedList and adds them to the view. Menu
 * actions toggle view modes, export a PNG to share, or start the editor, settings or help
 * activities; onActivityResult clears and reloads the document after the editor and reapplies
 * settings after the settings screen. The arguments Bundle carries the current document name and
 * is rewritten on every load, so the editor always opens the document last shown.
 */
package app.graph;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.converter.ui.MenuHelper;
import app.database.export.BitmapSaver;
import app.feed.FeedItem;
import app.graph.function.GraphElement;
import app.calc.settings.GraphSettings;
import app.calc.settings.PreferenceSettings;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.document.DocumentActivity;
import com.soltavik.calc.graph.graph.GraphView;
import com.soltavik.calc.graph.graph.GraphEditorActivity;
import com.soltavik.calc.graph.settings.SettingsActivity;
import com.soltavik.common.utils.ShareHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;

public class GraphFragment extends Fragment {

    /**
     * The two request codes tell onActivityResult which screen returned; any other code, such as
     * the 0 used for help, causes no reload.
     */
    private static final int REQUEST_OPEN_WORKSPACE = 165;
    private static final int REQUEST_SETTINGS = 979;
    /**
     * Assigned in onViewCreated; menu callbacks and onActivityResult all use it and expect it to
     * be set.
     */
    private GraphView graphView;
    /**
     * Captured in onPrepareOptionsMenu so the toggle methods can correct the checked state; they
     * stay null until the menu has been prepared once.
     */
    private MenuItem tangentItem;
    private MenuItem traceItem;
    private MenuItem rootsItem;
    private MenuItem intersectionsItem;
    /**
     * Created once in onViewCreated and reapplied to the view after every editor or settings
     * return.
     */
    private GraphSettings appSettings;

    /**
     * Passes the current document name so the editor opens the same file; onActivityResult handles
     * the return under REQUEST_OPEN_WORKSPACE.
     */
    private void openWorkspace() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_open_workspace", new Bundle());
        Intent intent = new Intent(getContext(), GraphEditorActivity.class);
        intent.putExtra(FunctionListFragment.KEY_DOCUMENT_FILE,
                getArguments().getString(FunctionListFragment.KEY_DOCUMENT_FILE));
        startActivityForResult(intent, REQUEST_OPEN_WORKSPACE);
    }

    public static GraphFragment newInstance(String filename) {

        Bundle args = new Bundle();
        args.putString(FunctionListFragment.KEY_DOCUMENT_FILE, filename);
        GraphFragment fragment = new GraphFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openSettings() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_open_settings", new Bundle());
        Intent intent = new Intent(getContext(), SettingsActivity.class);
        intent.putExtra("extra_page", 7);
        startActivityForResult(intent, REQUEST_SETTINGS);
    }

    /**
     * The action bar title and the stored argument both use file.getName(), the bare name without
     * directories. For example a full path to x.xml is stored as "x.xml", which a later
     * resolveGraphFile call looks for first in the working directory and then under
     * filesDir/graph.
     */
    private void loadDocument(String fileName) {
        String appPackageName = getContext().getPackageName();
        File file = FunctionListFragment.resolveGraphFile(getContext(), fileName);
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(file.getName());
            }
        }
        getArguments().putString(FunctionListFragment.KEY_DOCUMENT_FILE, file.getName());

        try {
            GraphDocumentReader reader = new GraphDocumentReader();
            ArrayList<GraphElement> elements = new ArrayList<>();
            reader.readFile(elements, file);

            // NamedList works on the same list the loop below reads, so whatever clearIfValid does
            // to it decides which elements reach the view.
            NamedList filter = new NamedList(appPackageName, elements);
            filter.clearIfValid();

            for (GraphElement element : elements) {
                graphView.addElement(element);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openHelp() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_open_help", new Bundle());
        Intent intent = new Intent(getContext(), DocumentActivity.class);
        intent.putExtra("com.soltavik.calc.graph.document.ytivitcAtnemucoD_thOnqFCmIsddplHiYxSEGAeqCNwANn.EXTRA_DOCUMENT",
                new FeedItem("help/Graph.xml", "Graph", null));
        // Request code 0 matches neither constant, so returning from help triggers no reload.
        startActivityForResult(intent, 0);
    }

    /**
     * The image always goes to graph.png in the cache directory, replacing any earlier export. The
     * bitmap is recycled right after saving, whether or not the save worked, so it must not be
     * used afterwards; sharing happens only on a successful save.
     */
    private void exportImage() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_export_to_image", new Bundle());
        Bitmap bitmap = graphView.getBitmap();
        File write = new File(getContext().getCacheDir(), "graph.png");
        BitmapSaver task = new BitmapSaver();
        boolean saved = task.save(write, bitmap);
        bitmap.recycle();
        if (saved) {
            ShareHelper.shareImage(getContext(), write);
        }
    }

    /**
     * setTangentMode reports whether the mode is on afterwards, giving three outcomes: turned on
     * shows the tap prompt, was on and is now off stays silent, and was off but could not turn on
     * shows the no Cartesian function message. For example with only polar curves, current is
     * false and update false, so the message appears and the item ends unchecked.
     */
    private void toggleTangentMode() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_toggle_tangent_mode", new Bundle());
        boolean current = graphView.isTangentMode();
        boolean update = graphView.setTangentMode(!current);
        if (update) {
            Toast.makeText(getContext(), getString(R.string.tap_function),
                    Toast.LENGTH_LONG).show();
        } else if (current) {
            //was enabled, and is going to be disabled now
        } else {
            Toast.makeText(getContext(), getString(R.string.no_cartesian_function_found),
                    Toast.LENGTH_LONG).show();
        }
        // Setting the checked state from the real result overrides the blind flip made in
        // onOptionsItemSelected.
        if (tangentItem != null) {
            tangentItem.setChecked(update);
        }
    }

    /**
     * Same three outcomes as the tangent toggle, driven by the view's derivative mode instead.
     */
    private void toggleTraceMode() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_toggle_trace_mode", new Bundle());
        boolean current = graphView.isDerivativeMode();
        boolean update = graphView.setDerivativeMode(!current);
        if (update) {
            Toast.makeText(getContext(), getString(R.string.tap_function),
                    Toast.LENGTH_LONG).show();
        } else if (current) {
            //was enabled, and is going to be disabled now
        } else {
            Toast.makeText(getContext(), getString(R.string.no_cartesian_function_found),
                    Toast.LENGTH_LONG).show();
        }
        if (traceItem != null) {
            traceItem.setChecked(update);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_graph, container, false);
    }

    /**
     * After the editor, the view is emptied and settings reapplied before reloading, so no
     * elements from the earlier document remain. The file comes from the result's extra; with no
     * result data or no extra, for example when the editor returns without setting one, Graph1.xml
     * is loaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OPEN_WORKSPACE) {
            graphView.clear();
            graphView.applyGraphSettings(appSettings);
            String file;
            if (data != null
                    && data.getStringExtra(FunctionListFragment.KEY_DOCUMENT_FILE) != null) {
                file = data.getStringExtra(FunctionListFragment.KEY_DOCUMENT_FILE);
            } else {
                file = FunctionListFragment.GRAPH1_FILE;
            }
            loadDocument(file);
        } else if (requestCode == REQUEST_SETTINGS) {
            graphView.applyGraphSettings(appSettings);
        }
    }

    /**
     * Runs each time the menu is about to show, so the roots and intersections check marks are
     * re-read from the view; menu_graph must contain both items or findItem returns null and the
     * call on it throws.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        tangentItem = menu.findItem(R.id.action_tangent);
        traceItem = menu.findItem(R.id.action_trace);

        rootsItem = menu.findItem(R.id.action_show_roots);
        rootsItem.setChecked(graphView.hasFreeIntersection());

        intersectionsItem = menu.findItem(R.id.action_show_intersections);
        intersectionsItem.setChecked(graphView.hasSolvedIntersection());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Icons are tinted after inflating so every item from menu_graph is covered.
        inflater.inflate(R.menu.menu_graph, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuHelper.tintMenuIcons(getContext(), menu);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        graphView = (GraphView) view.findViewById(R.id.graph_view);
        // Settings are applied before loadDocument so elements are added to a view already
        // configured.
        appSettings = PreferenceSettings.create(getContext());
        graphView.applyGraphSettings(appSettings);

        Bundle args = getArguments();
        // Arguments are null only when the fragment was built without newInstance; then the view
        // stays empty.
        if (args != null) {
            String filename = args.getString(FunctionListFragment.KEY_DOCUMENT_FILE);
            loadDocument(filename);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Checkable items are flipped before dispatch, so the roots and intersections cases read
        // the new state; the trace and tangent cases overwrite it afterwards from the view's
        // answer.
        if (item.isCheckable()) {
            item.setChecked(!item.isChecked());
        }
        switch (item.getItemId()) {
            case R.id.action_reset_window:
                graphView.resetWindow();
                return true;
            case R.id.action_trace:
                toggleTraceMode();
                return true;
            case R.id.action_tangent:
                toggleTangentMode();
                return true;
            case R.id.action_show_roots:
                // A false result shows the message; the item keeps its flipped state until the
                // next onPrepareOptionsMenu re-reads it from the view.
                if (!graphView.setTracePoints(item.isChecked())) {
                    Toast.makeText(getContext(), R.string.no_cartesian_function_found,
                            Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_show_intersections:
                if (!graphView.setIntersectionPoints(item.isChecked())) {
                    Toast.makeText(getContext(), R.string.no_cartesian_function_found,
                            Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_export_to_image:
                exportImage();
                return true;
            case R.id.action_edit:
                openWorkspace();
                return true;
            case R.id.action_setting:
                openSettings();
                return true;
            case R.id.action_help:
                openHelp();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu and onPrepareOptionsMenu are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }
}
