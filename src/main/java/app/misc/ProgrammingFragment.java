/*
 * Runs the programming screen: a scrolling list of editors whose text is saved as JSON in an
 * app-private file. onStart clears the list and refills it from that file, then adds one editor
 * for text passed through newInstance or, when the list is still empty, a blank or new editor.
 * onPause writes every editor back. The options menu adds editors, imports a file and opens the
 * theme, documentation and settings screens. Importing goes through a storage permission check, a
 * content picker and onActivityResult, which hands the chosen Uri to the presenter built in
 * onViewCreated.
 */
package app.misc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.programming.DocumentActivity;
import com.soltavik.calc.graph.programming.EditorListView;
import com.soltavik.calc.graph.programming.EditorThemeActivity;
import com.soltavik.calc.graph.programming.ProgrammingActivity;
import com.soltavik.calc.graph.settings.SettingsActivity;
import com.soltavik.common.utils.ConnectionUtils;
import com.soltavik.common.debug.DebugLog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;

import app.converter.ui.MenuHelper;

/**
 * The fragment programming
 *
 */
public class ProgrammingFragment extends Fragment {

    private static final String TAG = "ProgrammingFragment";
    private static final String FILE_NAME = "programming.json";

    private static final String ARG_CONTENT = "";
    /**
     * These request codes let onActivityResult and onRequestPermissionsResult tell their own
     * results apart.
     */
    private static final int REQUEST_PICK_FILE = 1232;
    private static final int REQUEST_PERMISSION = 4444;
    /**
     * Created in onViewCreated and null until then, which onActivityResult checks for.
     */
    private EditorContracts.EditorCallbacks callbacks;

    private EditorListView editorList;
    private ScrollView scrollView;

    /**
     * Lets the host activity handle a request for another editor
     */
    private void notifyHostActivity() {
        ((ProgrammingActivity) getActivity()).onEditorLimitReached();

    }

    private boolean checkStoragePermission() {
        // Returns true only when read access is already granted. Otherwise it starts the request
        // and returns false, and the answer arrives in onRequestPermissionsResult.
        int permissionCheck = ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
            return false;
        }
    }

    /**
     * The content is used once by onStart, which then removes it from the arguments.
     */
    public static ProgrammingFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT, content);
        ProgrammingFragment fragment = new ProgrammingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void pickFile() {
        // The permission check is skipped below API 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (!checkStoragePermission()) {
                //permission not granted yet, it has been requested
                return;
            }
        }

        Intent intent = new Intent();
        // Any MIME type is accepted; the picked content's Uri comes back in onActivityResult.
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_PICK_FILE);
    }

    /**
     * check whether this is the first launch of the programming screen
     */
    private boolean isFirstLaunch() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Reads the flag, defaulting to true, and then always stores false, so this returns true
        // only on the first call ever. A second call in the same launch already returns false.
        boolean isFirstLaunch = pref.getBoolean("programming_first_launcher", true);
        pref.edit().putBoolean("programming_first_launcher", false).apply();
        return isFirstLaunch;
    }

    private void saveData2() {
        DebugLog.log(TAG, (Object) "saveData() called");
        // Any exception is printed and swallowed, so a failed save never interrupts onPause.
        try {
            EditorJsonStore dataStore = createStore();
            dataStore.writeAll(editorList.getAllEditors());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadData() {
        try {
            //remove all old editor
            ArrayList<EditorHolder> clone = new ArrayList<>(editorList.getAllEditors());
            // Removal walks a copy, so the list being changed is not the one being iterated.
            for (EditorHolder holder : clone) {
                editorList.removeEditor(holder);
            }
            EditorJsonStore dataStore = createStore();
            // Holders from the store carry only saved text and no views.
            for (EditorHolder holder : dataStore.getAll()) {
                editorList.addEditor(holder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private EditorJsonStore createStore() {
        // Every call builds a new store on the same programming.json file in the app's files
        // directory.
        File file = new File(getContext().getFilesDir(), FILE_NAME);
        return new EditorJsonStore(file);
    }

    @Override
    public void onPause() {
        // Saves on every pause, so the next onStart reloads the latest text.
        saveData2();
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_programming,
                container, false);
    }

    /**
     * Add new programming
     */
    public void addNewEditor() {
        int currentEditorCount = editorList.getAllEditors().size();
        // In a non-debug build with at least one editor and no connection, the host activity is
        // told instead. For example, two editors while offline go to notifyHostActivity, while
        // zero editors, or any count while connected, take the else branch.
        if (!DebugLog.DEBUG && currentEditorCount >= 1 && !ConnectionUtils.isConnected(getContext())) {
            notifyHostActivity();
        } else {
            // The else branch scrolls to the bottom and focuses the list's current editor.
            final EditorHolder editor = editorList.getCurrentEditor();
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            // Focus is requested 300 ms later so that it follows the full scroll started just
            // above.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    editor.getInputEditor().requestFocus();
                }
            }, 300);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick-file result is handled; a missing intent, Uri or presenter ends
        // it silently.
        if (requestCode == REQUEST_PICK_FILE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    if (callbacks != null) {
                        callbacks.onFileSelected(uri);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // An empty results array counts as a refusal. When access is granted, the picker is
            // opened again, so the import that checkStoragePermission paused carries on.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickFile();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_programming, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // Tinting comes after inflation so that the menu's icons exist.
        MenuHelper.tintMenuIcons(getContext(), menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editorList = view.findViewById(R.id.list_editor_view);
        scrollView = view.findViewById(R.id.scroll_view);

        // Built here because it needs editorList, which is looked up just above.
        callbacks = new EditorPresenter(editorList, getContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The new-editor, import and theme actions are logged to analytics before they run;
            // the documentation and settings actions are not.
            case R.id.action_new: {
                FirebaseAnalytics.getInstance(getContext()).logEvent("action_new_editor", new Bundle());
                addNewEditor();
                return true;
            }

            case R.id.action_import_text_file: {
                FirebaseAnalytics.getInstance(getContext()).logEvent("action_import_text_file", new Bundle());
                pickFile();
                return true;
            }

            case R.id.action_change_theme: {
                FirebaseAnalytics.getInstance(getContext()).logEvent("action_change_editor_theme", new Bundle());
                Intent intent = new Intent(getContext(), EditorThemeActivity.class);
                // Started from the activity, so the result goes to the activity's onActivityResult
                // rather than to this fragment's.
                getActivity().startActivityForResult(intent, 0);
                return true;
            }

            case R.id.action_document: {
                Intent intent = new Intent(getContext(), DocumentActivity.class);
                // Points the documentation screen at the parent of the asset folder whose file
                // names feed editor autocomplete.
                intent.putExtra("KEY_ASSET_PATH", "help/functions_md");
                startActivity(intent);
                return true;
            }

            case R.id.action_setting: {
                Intent intent = new Intent(getContext(), SettingsActivity.class);
                intent.putExtra("extra_page", 6);
                getActivity().startActivityForResult(intent, 0);
                return true;
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the options menu callbacks above are not called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading first replaces every editor, so anything added below comes after the saved ones.
        loadData();

        if (getArguments() != null) {
            String content = getArguments().getString(ARG_CONTENT);
            if (content != null) {
                editorList.addEditor(new EditorHolder(content, null));
                // Removing the argument stops a later onStart from adding the same text again, and
                // the early return skips the empty-list handling.
                getArguments().remove(ARG_CONTENT);
                return;
            }
        }

        if (editorList.getAllEditors().isEmpty()) {
            // On the very first launch a blank editor is added directly; after that, an empty list
            // goes through addNewEditor and its offline check.
            if (isFirstLaunch()) {
                editorList.addEditor(new EditorHolder(
                        "", ""));
            } else {
                addNewEditor();
            }
        }
    }

}
