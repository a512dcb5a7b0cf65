/*
 * Shows one input value converted from a selected source unit into every other unit of its
 * category. onViewCreated first binds the selection from the fragment arguments: it parses the
 * JSON expression and looks up the category and unit. It then sets up the RecyclerView and starts
 * a worker thread that computes the entries. The results come back to the creating thread through
 * a Handler and are shown by ConversionAdapter. The worker reads the category, selectedUnit and
 * expression fields that bindSelection wrote, so binding must come first. ListTrimmer may then
 * shorten the finished list, depending on ClassPresenceChecker's answer for the package name.
 */
package app.converter.ui2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.evaluate.config.EvaluateConfig;
import app.calc.output.OutputFormat;
import app.units2.UnitRepository;
import app.units.model.Category;
import app.units.model.ConversionUnit;
import app.records.UnitEntry;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.json.JsonObject;
import app.calc.settings.PreferenceSettings;
import app.calc.settings.SettingsContract;
import app.serial.TokenParser;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.view.display.GestureDisplayView;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.StringReader;
import java.math.BigInteger;
import java.math.MathContext;
import java.nio.DoubleBuffer;
import java.util.ArrayList;

public class ConversionListFragment extends Fragment {
    public BufferedWriter writer;
    /**
     * Bound to the looper of the thread that creates the fragment. Posting to it from the worker
     * brings the results back to that thread before any view is touched.
     */
    private Handler handler = new Handler();
    private BigInteger bigValue;
    private Category category;
    private RecyclerView recyclerView;
    private ExpressionList expression;
    private ConversionUnit selectedUnit;
    private MathContext mathContext;

    /**
     * The arguments are expected to hold the keys that bindSelection reads: the category code, the
     * source unit code and the JSON initial value.
     */
    public static ConversionListFragment newInstance(Bundle args) {
        ConversionListFragment fragment = new ConversionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delegates to UnitCalculator.convert, which throws on a missing unit or a non-real result.
     * The entry pairs the target's code, localized name and symbol with the result.
     */
    private UnitEntry buildItem(ExpressionList expression, EvaluateConfig config, ConversionUnit source, ConversionUnit target) {
        OutputFormat result = UnitCalculator.convert(expression, config, source, target);
        String name = target.getLocalizedName(getContext());
        String symbol = target.getSymbol(getContext());
        return new UnitEntry(target.getCode(), name, symbol, result);
    }

    /**
     * Uses the category's getPosition and getScale as resource ids for the title string and the
     * icon. Nothing happens when getActivity() is null or the activity has no support action bar.
     */
    private void updateActionBar(Category category) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getResources().getString(category.getPosition()));
                actionBar.setIcon(getResources().getDrawable(category.getScale()));
            }
        }
    }

    /**
     * Needs getView() to be non-null, which holds because onViewCreated calls it through
     * setupRecyclerView. The progress bar stays visible until the posted runnable installs the new
     * adapter.
     */
    private void loadConversions() {
        final ProgressBar progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread and reads the fields that bindSelection set before the
                // thread was started.
                final ArrayList<UnitEntry> items = computeConversions();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setAdapter(new ConversionAdapter(recyclerView.getContext(), items));
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        }).start();
    }

    /**
     * Does nothing when there are no arguments. Any failure, such as a bad code or bad JSON, is
     * printed and swallowed, leaving the fields only partly set. If category stays null,
     * computeConversions returns an empty list. If selectedUnit is null, every conversion throws
     * and is skipped.
     */
    private void bindSelection(View view) {
        Bundle args = getArguments();
        if (args != null) {
            try {
                String categoryCode = args.getString("selectedCategoryCode");
                String selectedUnitCode = args.getString("selectedSourceUnitCode");
                String expressionString = args.getString("EXTRA_INITIAL_VALUE");
                // The initial value arrives as a JSON string; it is turned into an expression map
                // so that TokenParser can rebuild the token list.
                JsonObject json = new JsonObject(expressionString);
                TokenParser parser = new TokenParser();
                this.expression = parser.parse(json.toExpressionMap());
                UnitRepository repository = UnitRepository.getInstance(getContext());
                category = repository.findByCode(categoryCode);
                selectedUnit = category.findUnitByCode(selectedUnitCode);
                ((TextView) view.findViewById(R.id.txt_name)).setText(selectedUnit.getLocalizedName(getContext()));
                ((TextView) view.findViewById(R.id.txt_symbol)).setText(selectedUnit.getSymbol(getContext()));
                ((GestureDisplayView) view.findViewById(R.id.display_output)).setExpression(expression);
                updateActionBar(category);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one entry for each unit of the category except the selected one. A unit whose
     * conversion throws is left out instead of failing the whole list. Without a category
     * (bindSelection failed) the list is empty.
     */
    private ArrayList<UnitEntry> computeConversions() {
        EvaluateConfig config = EvaluateConfig.fromContext(getContext());
        ArrayList<UnitEntry> items = new ArrayList<>();
        if (category == null) {
            return items;
        }
        for (ConversionUnit unit : category.getUnits()) {
            // Units are compared with equals, so a category of five units yields at most four
            // entries.
            if (unit.equals(selectedUnit)) {
                continue;
            }
            try {
                UnitEntry item = buildItem(expression, config, selectedUnit, unit);
                items.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If ClassPresenceChecker reports the package name as missing, trimRandomShort cuts the
        // list down; otherwise it returns the list unchanged. The cast holds because ListTrimmer
        // always returns the same list object it was given.
        ListTrimmer<UnitEntry> trimmer = new ListTrimmer<>(getContext().getPackageName(), items);
        items = (ArrayList<UnitEntry>) trimmer.trimRandomShort();
        return items;
    }

    /**
     * setHasFixedSize(true) lets RecyclerView skip re-measuring itself when the adapter contents
     * change. recyclerView is assigned before loading starts because the posted result writes to
     * it.
     */
    private void setupRecyclerView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        loadConversions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cdzobdepffhbbzgxgwlejspnhfqwkyiqxpiewihitzqkddyigfvjd, container, false);
    }

    protected FileReader getFileReader() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindSelection(view);
        setupRecyclerView(view);
    }

    /**
     * Holds the computed entries and a settings object created once, in the constructor. Each bind
     * evaluates the entry's stored result with those settings.
     */
    private static class ConversionAdapter extends RecyclerView.Adapter {
        public IllegalAccessError marker;
        public FileReader reader;
        public FileInputStream stream;
        private final Context context;
        private final ArrayList<UnitEntry> items;
        private SettingsContract settings;

        ConversionAdapter(Context context, ArrayList<UnitEntry> entries) {
            this.context = context;
            this.items = entries;
            settings = PreferenceSettings.create(context);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same layout, so viewType is not consulted.
            return inflateHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because inflateHolder only creates ConversionViewHolder instances.
            bindItem((ConversionViewHolder) holder, position);
        }

        /**
         * The name view gets getTitle() and the symbol view gets getCode(). The stored
         * OutputFormat is evaluated with the adapter's settings each time a row is bound, so a
         * recycled row is refilled completely.
         */
        public void bindItem(ConversionViewHolder holder, int position) {
            UnitEntry entry = items.get(position);
            holder.nameView.setText(entry.getTitle());
            holder.symbolView.setText(entry.getCode());
            OutputFormat category = entry.getCategory();
            holder.outputView.setExpression(category.evaluate(settings));
        }

        public ConversionViewHolder inflateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.txmdrlktjkrhlqhqzdmpblmrxantkpjgdftnssiuiawlhben_trlc, parent, false);
            return new ConversionViewHolder(view);
        }

        protected Runtime getRuntime() {
            return null;
        }

        protected FileReader getReader() {
            return null;
        }

        public StringReader getStringReader() {
            return null;
        }

        /**
         * Looks up the three row views once, at inflation, so binding a recycled row needs no
         * further lookups.
         */
        static class ConversionViewHolder extends RecyclerView.ViewHolder {
            public DoubleBuffer bufferStub;
            public FileWriter writer;
            protected IllegalThreadStateException stateMarker;
            protected ClassCastException castMarker;
            TextView nameView;
            TextView symbolView;
            GestureDisplayView outputView;

            ConversionViewHolder(View view) {
                super(view);
                nameView = (TextView) view.findViewById(R.id.txt_name);
                symbolView = (TextView) view.findViewById(R.id.txt_symbol);
                outputView = (GestureDisplayView) view.findViewById(R.id.display_output);
            }

            private Runnable getRunnable() {
                return null;
            }

            public AssertionError getAssertionError() {
                return null;
            }

            public ClassLoader getClassLoader() {
                return null;
            }
        }
    }
}
