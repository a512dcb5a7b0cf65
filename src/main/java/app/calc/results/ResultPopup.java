/*
 * Shows a popup window that lists one result in several output formats, each with a name. The
 * constructor inflates the content, sets up the list and starts a ResultLoadTask straight away.
 * The task calls ResultLoader on a background thread to build the list of OutputFormat entries.
 * Back on the main thread, it hides the progress bar and installs a ResultAdapter, which evaluates
 * each entry with PreferenceSettings as its row is bound. Dismissing the popup cancels the task,
 * which holds its context and views only through weak references.
 */
package app.calc.results;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.evaluate.config.EvaluateConfig;
import app.calc.output.OutputFormat;
import app.core.calc.output.ResultLoader;
import app.calc.settings.PreferenceSettings;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.view.display.BaseDisplayView;

import java.lang.ref.WeakReference;
import java.math.MathContext;
import java.util.ArrayList;

public class ResultPopup extends PopupWindow {
    private Context context;
    private OutputFormat result;
    private ResultLoadTask loadTask;

    private RecyclerView recyclerView;
    private TextView titleView;
    private ProgressBar progressBar;


    public ResultPopup(Context context, OutputFormat result) {
        super(context);
        this.context = context;
        this.result = result;

        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        // Must run before the lines below, which use the title, list and progress views it
        // assigns.
        initViews(context);

        titleView.setText(R.string.title_result_format);
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Loading starts in the constructor, so the task may already be running before the popup
        // is shown.
        startLoading();
    }

    private void initViews(Context context) {
        // Inflated with a null parent, because a popup window has no parent view to attach the
        // content to.
        View content = LayoutInflater.from(context).inflate(R.layout._imikjjswwjqptf_xchffx_xzzelacvntybtphbvqxmoolelapfco
                , null);
        setContentView(content);
        titleView = (TextView) content.findViewById(R.id.txt_title);
        recyclerView = (RecyclerView) content.findViewById(R.id.recycler_view);
        progressBar = (ProgressBar) content.findViewById(R.id.progress_bar);
    }

    private void startLoading() {
        loadTask = new ResultLoadTask(getContext(), result, recyclerView, progressBar);
        loadTask.execute();

    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    private static class ResultAdapter extends RecyclerView.Adapter<ResultViewHolder> {
        private final ArrayList<OutputFormat> items;
        private final Context context;
        private final PreferenceSettings settings;
        private MathContext precision;

        ResultAdapter(Context context, ArrayList<OutputFormat> items) {
            this.items = items;
            this.context = context;
            this.settings = new PreferenceSettings(context);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dxzkqgjuefqdqj_wircvetmcvtxdjhklyexsvqpfktcilm_dahvso, parent, false);
            return new ResultViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ResultViewHolder holder, int position) {
            // Each entry is evaluated when its row is bound, using the current preference values
            // read through the settings object.
            holder.bind(items.get(position), context, settings);
        }
    }

    private static class ResultViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private BaseDisplayView outputView;

        public ResultViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            outputView = (BaseDisplayView) itemView.findViewById(R.id.display_output);
        }

        public void bind(OutputFormat result, Context context, PreferenceSettings s) {
            nameView.setText(result.getLabel(context));
            outputView.setExpression(result.evaluate(s));
        }
    }

    private static class ResultLoadTask extends AsyncTask<Void, Void, ArrayList<OutputFormat>> {
        private final OutputFormat data;
        /**
         * Weak references let the context and views be collected if the popup goes away while
         * loading is still running.
         */
        private final WeakReference<Context> contextRef;
        private final WeakReference<RecyclerView> listRef;
        private final WeakReference<ProgressBar> progressRef;
        private final EvaluateConfig dataStore;
        private final ResultLoader loader;

        ResultLoadTask(Context context, OutputFormat data, RecyclerView recyclerView,
                       ProgressBar progressBar) {
            this.contextRef = new WeakReference<>(context);
            this.data = data;
            this.listRef = new WeakReference<>(recyclerView);
            this.progressRef = new WeakReference<>(progressBar);
            PreferenceSettings.create(context);
            this.loader = new ResultLoader();
            // The evaluation config is read from the context on the calling thread, before any
            // background work begins.
            this.dataStore = EvaluateConfig.fromContext(context);
        }

        @Override
        protected ArrayList<OutputFormat> doInBackground(Void... params) {
            // Any exception during loading is swallowed and becomes a null result.
            try {
                return loader.load(data, dataStore);
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (progressRef.get() != null) {
                progressRef.get().setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPostExecute(ArrayList<OutputFormat> results) {
            super.onPostExecute(results);
            // A cancelled task leaves the views untouched, including the progress bar.
            if (isCancelled()) return;
            if (progressRef.get() != null) {
                progressRef.get().setVisibility(View.GONE);
            }
            // With a null result, or with a context or list already collected, the progress bar is
            // hidden but no adapter is set, so the list stays empty.
            if (results == null || contextRef.get() == null || listRef.get() == null) {
                return;
            }
            ResultAdapter adapter = new ResultAdapter(contextRef.get(), results);
            listRef.get().setAdapter(adapter);
        }
    }
}
