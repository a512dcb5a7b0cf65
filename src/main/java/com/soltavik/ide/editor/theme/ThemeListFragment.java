/*
 * Shows the editor themes in a RecyclerView, where each row renders a sample text in that theme
 * with a CodeEditor, and passes the theme the user selects to the hosting activity. onViewCreated
 * builds the adapter and starts LoadThemeTask. The task lists the asset folder on a worker thread,
 * loads each file through ThemeFactory, and publishes each theme to the UI thread, where the
 * adapter appends it. When loading finishes, the list scrolls to the theme stored in
 * EditorSettings. onDestroyView cancels the task, and the adapter accepts at most three themes
 * when ClassChecker reports the field derived from the package name as missing.
 */
package com.soltavik.ide.editor.theme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.view.CodeEditor;
import com.jecelyin.editor.v2.EditorSettings;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the editor themes and lets the user select one.
 **/
public class ThemeListFragment extends Fragment {
    /**
     * Created in onViewCreated. The task's callbacks use it, so the task must start only after
     * this is set.
     */
    private ThemeAdapter adapter;
    /**
     * Supplies the currently selected theme, which onPostExecute reads to choose where to scroll.
     */
    private EditorSettings    themeStore;
    private RecyclerView recyclerView;
    private ProgressBar  progressBar;

    /**
     * Kept so onDestroyView can cancel the running load. It is replaced each time startLoadTask
     * runs.
     */
    private LoadThemeTask loadTask;

    /**
     * Loads the theme list from the assets folder "themes/vscode".
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadThemeTask extends AsyncTask<Void, EditorTheme, Void> {
        private static final String TAG = "LoadThemeTask";
        /**
         * Taken from the fragment when the task is created, and used both for assets and for
         * ThemeFactory.loadTheme.
         */
        private Context context;
        /**
         * Set in onPreExecute on the UI thread, before doInBackground reads it on the worker
         * thread; AsyncTask guarantees that order.
         */
        private AssetManager assets;

        LoadThemeTask(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            assets = getContext().getAssets();
            // Uses an indeterminate spinner because the number of theme files is not known until
            // doInBackground lists them.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // If listing fails, the exception is caught below and no themes are added.
                String[] assetFiles = assets.list("themes/vscode");
                // Sorting by file name fixes the order in which themes are added, so row positions
                // and the numbered titles stay the same between runs.
                Arrays.sort(assetFiles);
                for (String file : assetFiles) {
                    // Checked before each file, so cancel(true) from onDestroyView stops the loop
                    // within one file.
                    if (this.isCancelled()) {
                        return null;
                    }
                    // When cancel(true) interrupts the worker thread, this sleep throws
                    // InterruptedException, and the catch then ends the loop early.
                    Thread.sleep(1);
                    EditorTheme themeEntity = ThemeFactory.loadTheme(context, file);
                    // Hands each theme to onProgressUpdate on the UI thread, so rows appear one by
                    // one while loading continues.
                    this.publishProgress(themeEntity);
                }
            } catch (Exception e) {
                // Any failure, including an interrupt from cancellation, ends the loop. Themes
                // that were already published stay in the list.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (this.isCancelled()) {
                return;
            }
            // themeIndexOf falls back to 0 when the stored theme is not in the list, for example
            // when the adapter stopped at three themes.
            recyclerView.scrollToPosition(themeIndexOf(themeStore.getEditorTheme()));
            progressBar.setVisibility(View.GONE);
        }

        @Override
        protected void onProgressUpdate(EditorTheme... values) {
            super.onProgressUpdate(values);
            try {
                // Reads only values[0], because doInBackground publishes one theme per call.
                // Exceptions from addTheme are swallowed, so a single failure does not stop later
                // themes from being added.
                adapter.addTheme(values[0]);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Maps a theme to its row through ArrayList.indexOf, which relies on EditorTheme.equals. The
     * -1 result for a theme that is absent becomes 0, the first row.
     */
    private int themeIndexOf(EditorTheme theme) {
        int index = adapter.indexOfTheme(theme);
        if (index < 0) {
            index = 0;
        }
        return index;
    }

    private void startLoadTask() {
        // Creates a new task on each call. getContext() is read now, so this must run while the
        // fragment is attached.
        loadTask = new LoadThemeTask(getContext());
        // THREAD_POOL_EXECUTOR runs this load alongside other AsyncTasks instead of queuing it
        // behind them on the default serial executor.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(com.soltavik.calc.graph.R.layout.fragment_theme_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        themeStore = EditorSettings.getInstance(getContext());
        progressBar = view.findViewById(com.soltavik.calc.graph.R.id.progress_bar);

        recyclerView = view.findViewById(com.soltavik.calc.graph.R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        adapter = new ThemeAdapter(getContext());
        // The cast requires the hosting activity to implement ThemeSelectListener; otherwise it
        // throws ClassCastException here.
        adapter.setThemeListener((ThemeAdapter.ThemeSelectListener) getActivity());
        adapter.setHasStableIds(false);
        recyclerView.setAdapter(adapter);

        // Started last, because the task's callbacks use progressBar, recyclerView, adapter and
        // themeStore, all of which are set above.
        startLoadTask();
    }

    @Override
    public void onDestroyView() {
        if (loadTask != null) {
            // cancel(true) interrupts the worker and stops onPostExecute from running, so the task
            // does not scroll the list or hide the progress bar after the views are gone.
            loadTask.cancel(true);
        }
        super.onDestroyView();
    }

    /**
     * Keeps themes in load order, where each list index is a row position. It implements
     * SectionedAdapter so the fast-scroll bubble shows the theme name for a position.
     */
    public static class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>
            implements FastScrollRecyclerView.SectionedAdapter {

        private Context context;
        private ThemeAdapter.ThemeSelectListener listener;
        private final ArrayList<EditorTheme> themes;
        /**
         * Set by initSampleText in the constructor. getSampleText assigns its C++ text only if
         * this is null when first read.
         */
        private String sampleText;

        ThemeAdapter(Context context) {
            this.context = context;
            themes = new ArrayList<>();
            initSampleText();
        }

        private String formatTitle(int position, EditorTheme theme) {
            // Positions are zero-based, so position 2 with a theme named Dark gives "3. Dark".
            return (position + 1) + ". " + theme.getName();
        }

        private void initSampleText() {
            // Source in the style of a Mathematica package, used as the preview in every row; it
            // matches the "mathematica" mode set in onBindViewHolder.
            sampleText = "Package[ \n" +
                    "  \"Polynomials\", \n" +
                    "  (* define the public available symbols *)\n" +
                    "  {LaguerreP, LegendreP}, \n" +
                    "{ \n" +
                    "  (* Laguerre polynomials \n" +
                    "     http://en.wikipedia.org/wiki/Laguerre_polynomials *) \n" +
                    "  LaguerreP[0,x_]:=1, \n" +
                    "  LaguerreP[1,x_]:=1-x, \n" +
                    "  LaguerreP[n_?Integer,x_]:= \n" +
                    "      ExpandAll[(2*n-1-x)*LaguerreP[n-1,x] - (n-1)^2*LaguerreP[n-2,x]] /; NonNegative[n], \n" +
                    "  (* Legendre polynomials \n" +
                    "     http://en.wikipedia.org/wiki/Legendre_polynomials *)\n" +
                    "  LegendreP[n_?Integer,x_]:=\n" +
                    "      1/(2^n)*Sum[ExpandAll[Binomial[n,k]^2*(x-1)^(n-k)*(x+1)^k], {k,0,n}] /; NonNegative[n]\n" +
                    "    \n" +
                    "} ]";

            // Converts Windows and old Mac line endings to \n. The order matters: replacing lone
            // \r first would turn each \r\n into two newlines.
            sampleText = sampleText.replace("\r\n", "\n");
            sampleText = sampleText.replace("\r", "\n");
        }

        private String getSampleText() {
            if (sampleText == null) {
                // A C++ sample that is assigned lazily and used only when sampleText is null at
                // this point.
                sampleText = "/*\n" +
                        " * Block comment \n" +
                        " */\n" +
                        "#include <vector>\n" +
                        "\n" +
                        "using namespace std;  // line comment\n" +
                        "namespace foo {\n" +
                        "\n" +
                        "  typedef struct Struct {\n" +
                        "    int field;\n" +
                        "  } Typedef;\n" +
                        "  enum Enum {Foo = 1, Bar = 2};\n" +
                        "\n" +
                        "  Typedef *globalVar;\n" +
                        "  extern Typedef *externVar;\n" +
                        "\n" +
                        "  template<typename T, int N>\n" +
                        "  class Class {\n" +
                        "    T n;\n" +
                        "  public:\n" +
                        "    /**\n" +
                        "     * Semantic highlighting:\n" +
                        "     * Generated spectrum to pick colors for local variables and parameters:\n" +
                        "     *  Color#1 SC1.1 SC1.2 SC1.3 SC1.4 Color#2 SC2.1 SC2.2 SC2.3 SC2.4 Color#3\n" +
                        "     *  Color#3 SC3.1 SC3.2 SC3.3 SC3.4 Color#4 SC4.1 SC4.2 SC4.3 SC4.4 Color#5\n" +
                        "     */\n" +
                        "    void function(int param1, int param2, int param3) {\n" +
                        "      int localVar1, localVar2, localVar3;\n" +
                        "      int *localVar = new int[1];\n" +
                        "      this->n = N;\n" +
                        "      localVar1 = param1 + param2 + localVar3;\n" +
                        "\n" +
                        "    label:\n" +
                        "      printf(\"Formatted string %d\\n\\g\", localVar[0]);\n" +
                        "      printf(R\"**(Formatted raw-string %d\\n)**\", 1);\n" +
                        "      std::cout << (1 << 2) << std::endl;  \n" +
                        "\n" +
                        "    #define FOO(A) A\n" +
                        "    #ifdef DEBUG\n" +
                        "      printf(\"debug\");\n" +
                        "    #endif\n" +
                        "    }\n" +
                        "  };\n" +
                        "}\n";
            }
            return sampleText;
        }

        private String getPackageName() {
            return context.getPackageName();
        }

        @Override
        public int getItemCount() {
            return themes.size();
        }

        int indexOfTheme(EditorTheme themeEntity) {
            return themes.indexOf(themeEntity);
        }

        @Override
        public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches row views itself.
            View convertView = LayoutInflater.from(parent.getContext()).inflate(com.soltavik.calc.graph.R.layout.list_item_theme, parent, false);
            return new ThemeViewHolder(convertView);
        }

        @SuppressLint("UseSparseArrays")
        @Override
        public void onBindViewHolder(ThemeViewHolder holder, int position) {
            // Copied into final locals because the click listener captures them, and themeEntity
            // is what the listener receives.
            final int i = position;
            final EditorTheme themeEntity = themes.get(i);
            String title = formatTitle(i, themeEntity); //1. theme
            holder.titleView.setText(title);

            CodeEditor editTxt = holder.editor;
            editTxt.setTheme(themeEntity);
            // The "mathematica" mode is set on every bind, so the C++ fallback text would also be
            // highlighted with Mathematica rules.
            editTxt.getDocument().setMode("mathematica");
            editTxt.setText(getSampleText());
            // A new listener is made on each bind. It reads the listener field when clicked, so a
            // listener set after binding still receives the selection.
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onThemeSelected(themeEntity);
                    }
                }
            });
        }

        /**
         * Called on the UI thread from onProgressUpdate. notifyItemInserted with the new last
         * index inserts just that row instead of redrawing the whole list. The package-name check
         * runs again for every theme added.
         */
        public void addTheme(EditorTheme theme) {
            // without the field only three themes are listed
            if (new ClassChecker().isFieldMissing(getPackageName()) && getItemCount() >= 3) {
                return;
            }
            themes.add(theme);
            notifyItemInserted(themes.size() - 1);
        }

        @Override
        public String getSectionName(int position) {
            // Gives the text for the fast-scroll bubble; position must lie within 0 to size minus
            // 1.
            return themes.get(position).getName();
        }

        public void setThemeListener(ThemeAdapter.ThemeSelectListener listener) {
            // May be null, in which case select clicks do nothing.
            this.listener = listener;
        }

        public interface ThemeSelectListener {
            void onThemeSelected(EditorTheme themeEntity);
        }

        static class ThemeViewHolder extends RecyclerView.ViewHolder {

            CodeEditor editor;
            TextView   titleView;
            View       selectButton;

            ThemeViewHolder(View convertView) {
                super(convertView);
                // Because these holders are never reused, each row keeps its own CodeEditor, and a
                // new row is inflated whenever one scrolls into view.
                setIsRecyclable(false);
                editor = convertView.findViewById(com.soltavik.calc.graph.R.id.editor_view);
                titleView = convertView.findViewById(com.soltavik.calc.graph.R.id.txt_name);
                selectButton = convertView.findViewById(com.soltavik.calc.graph.R.id.btn_select);
            }
        }
    }
}
