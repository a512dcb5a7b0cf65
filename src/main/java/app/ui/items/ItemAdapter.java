/*
 * Shows a numbered RecyclerView list of two kinds of rows. Plain Item rows show a title, an
 * optional summary, an action button when the item has an Intent, and an image found by the item's
 * key in a local file or fetched into it. PremiumItem rows parse featureKey into an expression,
 * show it, and evaluate it on a background AsyncTask with the item's BaseEvaluator. Item.viewType,
 * read through getItemViewType, picks the layout in onCreateViewHolder and the branch in
 * onBindViewHolder. Button clicks go to the ItemClickListener set by the caller.
 */
package app.ui.items;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.calc.output.OutputFormat;
import app.encoding.StringCodec;
import app.formula.matrix.ExpressionList;
import app.core2.format.CellFormat;
import app.evaluate.config.AngleUnit;
import app.evaluate.config.CalculateType;
import app.evaluate.config.EvaluateConfig;
import app.symbolic.BaseEvaluator;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.view.display.BaseDisplayView;
import com.google.android.gms.c.k;
import com.google.firebase.f.i;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Computed once when the class loads and passed as the first argument of the chained call in
     * loadImage.
     */
    public static final String DEFAULT_VALUE = StringCodec.encodeText("");
    private final LayoutInflater inflater;
    /**
     * Holds the caller's list without copying, so changes to it need a notify call on the adapter
     * to reach the screen.
     */
    private ArrayList<Item> items;
    private ItemClickListener itemClickListener;

    public ItemAdapter(Context context, ArrayList<Item> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final Item item = items.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.bind(position, item);

            if (item.getIntent() != null) {
                itemViewHolder.actionButton.setVisibility(View.VISIBLE);
                // The listener field is read at click time, so one set after binding is still
                // used. A click with none set does nothing.
                itemViewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            Intent intent = item.getIntent();
                            itemClickListener.onItemClick(intent);
                        }
                    }
                });
            } else {
                //hide action button
                itemViewHolder.actionButton.setVisibility(View.GONE);
            }
        } else if (holder instanceof GraphViewHolder) {
            Item item = items.get(position);
            GraphViewHolder graphViewHolder = (GraphViewHolder) holder;
            // Only PremiumItem sets TYPE_GRAPH, so the cast holds. An Item whose public viewType
            // was set to TYPE_GRAPH by hand would throw ClassCastException here.
            graphViewHolder.bind(position, ((PremiumItem) item));
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        Item item = items.get(position);
        // This public field decides both the holder class and the layout.
        return item.viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case Item.TYPE_TEXT: {
                View view = inflater.inflate(R.layout.item_listview, parent, false);
                return new ItemViewHolder(view);
            }
            case Item.TYPE_GRAPH: {
                View view = inflater.inflate(R.layout.item_listview_graph, parent, false);
                return new GraphViewHolder(view);
            }
            default: {
                // Any viewType other than TYPE_TEXT or TYPE_GRAPH ends here.
                throw new RuntimeException("Type unexpected " + viewType);
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(Intent intent);
    }

    /**
     * One text row. title and intent are fixed, while key may be set later and drives the image
     * lookup in ItemViewHolder.
     */
    public static class Item {
        static final int TYPE_TEXT = 1;
        static final int TYPE_GRAPH = 2;
        public int viewType = TYPE_TEXT;
        public final String title;
        public final Intent intent;
        public String key;
        private String summary;

        public Item(String title) {
            this(title, (Intent) null);
        }

        public Item(String title, Intent intent) {
            this(title, null, intent);
        }

        public Item(String title, String message, Intent intent) {
            this.title = title;
            this.intent = intent;
            this.summary = message;
        }

        /**
         * Only this constructor sets key at creation. The others leave it null, so those rows show
         * no image unless setKey is called.
         */
        public Item(String title, String message, Intent intent, String key) {
            this.title = title;
            this.intent = intent;
            this.summary = message;
            this.key = key;
        }

        public String getSummary() {
            return summary;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public Intent getIntent() {
            return intent;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * A graph row. featureKey is parsed into an expression that is both shown and evaluated with
     * dataSource.
     */
    public static class PremiumItem extends Item {
        public final BaseEvaluator dataSource;
        public final String featureKey;

        public PremiumItem(String title, BaseEvaluator dataSource, String featureKey) {
            super(title);
            this.dataSource = dataSource;
            this.featureKey = featureKey;
            viewType = TYPE_GRAPH;
        }
    }

    /**
     * Evaluates on a background thread and writes the result into the output display on the main
     * thread. The display is held weakly so a pending task does not keep a detached view alive.
     */
    private static class LoadTask extends AsyncTask<Void, Void, OutputFormat> {
        private final BaseEvaluator dataSource;
        private final ExpressionList expression;
        private final WeakReference<BaseDisplayView> graphRef;

        LoadTask(BaseDisplayView graphView, BaseEvaluator dataSource, ExpressionList expression) {
            this.graphRef = new WeakReference<>(graphView);
            this.dataSource = dataSource;
            this.expression = expression;
        }

        @Override
        protected OutputFormat doInBackground(Void... args) {
            EvaluateConfig evaluateConfig = EvaluateConfig.create();
            evaluateConfig.setCalculateType(CalculateType.SYMBOLIC);
            evaluateConfig.setAngleUnit(AngleUnit.RADIAN);
            evaluateConfig.setComplexOutputFormat(app.evaluate.config.OutputFormat.COMPLEX);
            evaluateConfig.setComplexMode(true);

            // Any evaluation error is printed and turned into null, which onPostExecute skips,
            // leaving the output display unchanged.
            try {
                return dataSource.evaluate(expression, EvaluateConfig.create());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(OutputFormat format) {
            super.onPostExecute(format);
            // The weak reference is cleared once the view is collected, and the result is then
            // dropped.
            if (format != null && graphRef.get() != null) {
                graphRef.get().setComponents(format.getDisplayComponents());
            }
        }
    }

    static class GraphViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final BaseDisplayView inputDisplay;
        final BaseDisplayView outputDisplay;

        GraphViewHolder(View itemView) {
            super(itemView);
            // Non-recyclable holders are not reused for other positions. A LoadTask or download
            // that finishes late therefore writes into the row it started for.
            setIsRecyclable(false);
            this.title = (TextView) itemView.findViewById(R.id.txt_title);
            this.inputDisplay = (BaseDisplayView) itemView.findViewById(R.id.display_input);
            this.outputDisplay = (BaseDisplayView) itemView.findViewById(R.id.display_output);
        }

        @SuppressLint("")
        void bind(int position, PremiumItem item) {
            // Position 0 shows as "1. " followed by the title.
            this.title.setText((position + 1) + ". " + item.title);
            ExpressionList exp = CellFormat.parse(item.featureKey);
            inputDisplay.setExpression(exp);
            new LoadTask(outputDisplay, item.dataSource, exp).execute();
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView summary;
        final View actionButton;
        final ImageView image;

        ItemViewHolder(View itemView) {
            super(itemView);
            setIsRecyclable(false);
            this.title = (TextView) itemView.findViewById(R.id.txt_title);
            this.summary = (TextView) itemView.findViewById(R.id.txt_summary);
            this.actionButton = itemView.findViewById(R.id.btn_action);
            this.image = (ImageView) itemView.findViewById(R.id.image_view);
        }

        private void loadImage(Item item) {
            // Cleared first so a row without a key, or one still loading, shows no earlier image.
            image.setImageDrawable(null);
            if (item.getKey() != null) {
                String featureKey = item.getKey();
                // The chain receives DEFAULT_VALUE, then "images", "premium_features" and the key.
                // Its result is used below only when the local file is missing or fails to start
                // loading.
                i storageRef = com.google.firebase.f.e_2.a(DEFAULT_VALUE)
                        .c().a("images").a("premium_features").a(featureKey);

                // The local path repeats the same pieces under the app's internal files directory.
                final File cacheFile = new File(image.getContext().getFilesDir(), "images/premium_features/" + featureKey);
                if (cacheFile.exists()) {
                    try {
                        // A Picasso error thrown here falls through to the fetch path below.
                        // Decode errors happen later and are not caught here.
                        Picasso.get().load(cacheFile).into(image);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Creates images/premium_features before the file is handed over below.
                cacheFile.getParentFile().mkdirs();
                // Two callbacks are registered. The first reloads the image from the file if it
                // now exists. The second receives an Exception, deletes whatever was written and
                // shows the placeholder drawable.
                storageRef.a(cacheFile).b(new com.google.android.gms.c.e_2<com.google.firebase.f.d_2.a_2>() {
                    @Override
                    public void a(k<com.google.firebase.f.d_2.a_2> task) {
                        if (cacheFile.exists()) {
                            try {
                                Picasso.get().load(cacheFile).into(image);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).b(new com.google.android.gms.c.f_2() {
                    @Override
                    public void a(Exception e) {
                        cacheFile.delete(); //fail to download
                        image.setImageResource(R.drawable.premium_feature_placeholder);
                    }
                });
            }
        }

        @SuppressLint("")
        void bind(int position, final Item item) {
            title.setText((position + 1) + ". " + item.title);
            // A null summary hides the view so no stale text shows.
            if (item.getSummary() != null) {
                summary.setVisibility(View.VISIBLE);
                summary.setText(item.getSummary());
            } else {
                summary.setVisibility(View.GONE);
            }

            loadImage(item);
        }
    }
}
