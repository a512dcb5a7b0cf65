/*
 * Shows one ItemModel tree as a flat RecyclerView list. The constructor walks the tree in
 * pre-order into formulas and, unless the app is ad-free, lets FormulaTreeUtils.insertSpacers
 * splice AdvertisementItem entries in. getItemViewType sorts each entry into an ad, a title (no
 * tags) or a formula card; onCreateViewHolder inflates the matching layout and onBindViewHolder
 * fills it. Formula cards get a random gradient, subscript-formatted text, images from ImageLoader
 * and an optional favorite toggle whose changes go to the listener. All ad slots share one banner
 * view kept in viewCache.
 */
package app.color;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.soltavik.calc.graph.R;
import com.soltavik.common.utils.ConnectionUtils;
import ads.admob.AdsManager;
import app.search.FavoriteFormulas;
import app.model.item.AdvertisementItem;
import app.model.item.ItemModel;
import app.ui.holder.AdViewHolder;
import app.ui.holder.GraphItemViewHolder;
import app.ui.holder.TextViewHolder;

import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class FormulaRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes are returned by getItemViewType and switched on in onCreateViewHolder; any
     * other code falls back to the title layout.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_FORMULA = 2;
    private static final int TYPE_AD = 3;
    protected Writer writer;
    private OnFormulaCheckedListener listener;
    private ArrayList<ItemModel> formulas = new ArrayList<>();
    /**
     * Holds the single shared banner under key 0 for as long as the adapter lives.
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, View> viewCache = new HashMap<>();
    private Context context;
    private AdsManager adLoader;
    private FavoriteFormulas selectionStore;
    private int[][] gradientColors;
    private Random random;

    FormulaRecyclerAdapter(Context context, ItemModel item,
                           AdsManager adLoader,
                           FavoriteFormulas selectionStore) {
        this.context = context;
        this.adLoader = adLoader;
        this.selectionStore = selectionStore;
        gradientColors = new GradientPalette().gradientPalettes();
        // Seeding with the current time gives a different palette sequence each run. Every bind
        // draws again, so a card can change colors when it is rebound.
        random = new Random(System.currentTimeMillis());

        // formulas must be filled before insertSpacers runs, because the spacing follows the
        // flattened order.
        addFormulaRecursive(item);

        if (!ConnectionUtils.isAdFree(this.context)) {
            FormulaTreeUtils.insertSpacers(formulas);
        }

    }

    /**
     * Each '_' makes just the next character a subscript in italics, and the underscore itself is
     * dropped. For "x_1y" the result is x, a small italic 1, then y; a trailing '_' simply
     * disappears.
     */
    private SpannableStringBuilder formatSubscript(String str) {
        SpannableStringBuilder newString = new SpannableStringBuilder();
        char[] chars = str.toCharArray();
        boolean subscript = false;
        for (char c : chars) {
            if (c == '_') {
                subscript = true;
            } else if (!subscript) {
                newString.append(c);

            } else {
                SpannableString s = new SpannableString(String.valueOf(c));
                s.setSpan(new SubscriptSpan(), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new StyleSpan(Typeface.ITALIC), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                newString.append(s);
                subscript = false;
            }
        }
        return newString;
    }

    private void applyGradient(View viewContainer, TextView... otherViews) {
        // Each palette row holds a first value that is passed to orientationForAngle, followed by
        // the gradient colors themselves, so a row of four values yields a three-color gradient.
        int[] colors = gradientColors[random.nextInt(gradientColors.length)];
        int startColor = colors[0];
        GradientDrawable.Orientation orientation = GradientPalette.orientationForAngle(startColor);

        int[] endColors = new int[colors.length - 1];
        System.arraycopy(colors, 1, endColors, 0, endColors.length);

        GradientDrawable gd = new GradientDrawable(orientation, endColors);
        viewContainer.setBackgroundDrawable(gd);

        // The text color is chosen from the gradient colors so titles stay readable: white on dark
        // gradients, black otherwise.
        int textColor = GradientPalette.isDarkColors(endColors) ? Color.WHITE : Color.BLACK;
        for (TextView textView : otherViews) {
            textView.setTextColor(textColor);
        }
    }

    /**
     * Pre-order walk: a parent comes before its children, so root R with children A (which has
     * child A1) and B becomes R, A, A1, B.
     */
    private void addFormulaRecursive(ItemModel item) {
        formulas.add(item);
        for (ItemModel child : item.getChildren()) {
            addFormulaRecursive(child);
        }
    }

    private ItemModel getFormulaAt(int position) {
        return formulas.get(position);
    }

    private Character getCharacter() {
        return null;
    }

    @Override
    public int getItemCount() {
        return formulas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ItemModel item = getFormulaAt(position);

        if (viewHolder instanceof GraphItemViewHolder) {
            final GraphItemViewHolder holder = (GraphItemViewHolder) viewHolder;
            applyGradient(holder.titleContainer, holder.title, holder.favoriteButton);

            holder.title.setText(formatSubscript(item.resolveText(context)));
            try {
                ImageLoader imageLoader = new ImageLoader(context);
                imageLoader.bindImages(holder, item);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (selectionStore != null) {
                holder.favoriteButton.setVisibility(View.VISIBLE);
                // The old listener is removed before setChecked. A recycled holder still carries
                // the listener bound to its previous item, and it would otherwise report that item
                // as toggled.
                holder.favoriteButton.setOnCheckedChangeListener(null);
                holder.favoriteButton.setChecked(selectionStore.isFavorite(item));

                holder.favoriteButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Scales from 70% to full size around the center with a bounce, lasting
                        // the platform's long animation time.
                        Animation a = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f,
                                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        a.setDuration(context.getResources().getInteger(android.R.integer.config_longAnimTime));
                        a.setInterpolator(new BounceInterpolator());
                        buttonView.startAnimation(a);
                        // Toggles are only reported outward; this adapter never writes to
                        // selectionStore itself.
                        if (listener != null) {
                            listener.onFormulaChecked(item, isChecked);
                        }
                    }
                });
            } else {
                holder.favoriteButton.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof TextViewHolder) {
            TextViewHolder holder = (TextViewHolder) viewHolder;
            try {
                // Title rows show the first resource id of their entry; a failure is only logged
                // and leaves the old text in place.
                holder.title.setText(getFormulaAt(position).getFirstResourceId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewHolder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
            applyGradient(adViewHolder.title, adViewHolder.title);

            adViewHolder.title.setText(item.resolveText(context));
            // All ad slots share one cached banner view
            int position_ = 0;
            // The key is always 0, so the first ad bind creates the banner and every later ad bind
            // moves that same view.
            View adView = viewCache.get(position_);
            if (adView != null) {
                adViewHolder.adContainer.removeAllViews();
                // A view can have only one parent, so the banner is detached from the slot that
                // last showed it; adding it while it is still attached would throw.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
            } else {
                // Without an AdsManager no banner is made, and the slot is left as it was.
                if (adLoader == null) {
                    return;
                }
                adView = adLoader.createFormulaBanner();
                adLoader.bindBanner(adView);
                viewCache.put(position_, adView);
                adViewHolder.adContainer.removeAllViews();
            }
            adViewHolder.adContainer.addView(adView);

        }
    }

    public void setListener(OnFormulaCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Ads are checked first, before tags are looked at, so an ad entry never becomes a title
        // or formula card.
        ItemModel formula = getFormulaAt(position);
        if (formula instanceof AdvertisementItem) {
            return TYPE_AD;
        }
        if (formula.getTags().isEmpty()) {
            return TYPE_TITLE;
        } else {
            return TYPE_FORMULA;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (type) {
            case TYPE_AD:
                itemView = inflater.inflate(R.layout.imompazlvmqxqthydgdimiuuleexmurchgtgvkbybfexkjom_skax, parent, false);
                return new AdViewHolder(itemView);
            case TYPE_FORMULA:
                itemView = inflater.inflate(R.layout.nnkgqmgsezetdienhnnmlqklkyvuuevlxpkwxjbxueijfeehgnjpv, parent, false);
                return new GraphItemViewHolder(itemView);
            case TYPE_TITLE:
            default:
                itemView = inflater.inflate(R.layout.vxwrwlkbouhgsketcazkalmgfzzpjkjpmdzmbegbdeiins_upnfow, parent, false);
                return new TextViewHolder(itemView);
        }
    }

    public File getCacheFile() {
        return null;
    }

    public PrintWriter getLogWriter() {
        return null;
    }

    public InputStreamReader getReader() {
        return null;
    }

    /**
     * Receives the entry and its new checked state each time a favorite toggle changes.
     * FormulasFragment registers the hosting activity when that activity implements this
     * interface.
     */
    public interface OnFormulaCheckedListener {
        void onFormulaChecked(ItemModel formula, boolean b);
    }
}
