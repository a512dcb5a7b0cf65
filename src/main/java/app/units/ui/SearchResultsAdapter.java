/*
 * RecyclerView adapter that lists ConversionUnit search results. Each row shows the unit's
 * localized name and symbol plus its category label and icon. When a query is set, every
 * case-insensitive literal occurrence of it in the name and symbol is underlined. Tapping a row
 * passes that row's unit to the registered OnUnitSelectedListener. setResults swaps the list and
 * redraws all rows, while setQuery only recompiles the pattern, which then takes effect the next
 * time rows are bound.
 */
package app.units.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.units.model.Category;
import app.units.model.ConversionUnit;

import com.soltavik.calc.graph.R;

import java.io.PrintWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A view adapter that displays a list of units.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.ViewHolder> {
    protected UnknownError error;
    public PrintWriter writer;
    private final Context mContext;
    /**
     * Stores the caller's list itself, so outside changes need a notify call to show up.
     */
    private List<ConversionUnit> mResults;
    private String mQuery;
    /**
     * Built from the quoted query, so characters such as "(" or "/" match literally.
     */
    private Pattern mPattern;
    private OnUnitSelectedListener listener;
    private ByteBuffer buffer;

    public SearchResultsAdapter(Context context, ArrayList<ConversionUnit> results, String query) {
        mContext = context;
        mResults = results;
        setQuery(query);
    }

    /**
     * Each non-overlapping match gets its own UnderlineSpan. For example, query "met" on
     * "Kilometer" underlines index 4 up to 7; exclusive-exclusive spans do not grow when text is
     * inserted at their edges.
     */
    private Spannable highlight(Spannable spannable, Pattern pattern) {
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            spannable.setSpan(new UnderlineSpan(), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public void setListener(OnUnitSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // The unit must have a category, since its label and icon id are read below.
        final ConversionUnit unit = mResults.get(i);

        // Handle populate the ViewHolder's views
        Category category = unit.getCategory();

        // Null and empty queries both show plain text; the compiled pattern is used only when
        // there is something to match.
        if (mQuery == null || mQuery.isEmpty()) {
            holder.titleView.setText(unit.getLocalizedName(mContext));
            holder.symbolView.setText(unit.getSymbol(mContext));
        } else {
            holder.titleView.setText(highlight(new SpannableString(unit.getLocalizedName(mContext)), mPattern));
            holder.symbolView.setText(highlight(new SpannableString(unit.getSymbol(mContext)), mPattern));
        }

        holder.categoryView.setText(category.getLabel());

        // The category's icon id selects the drawable resource.
        Drawable icon = mContext.getResources().getDrawable(category.getIconId());
        holder.iconView.setImageDrawable(icon);
        // A fresh click handler per bind captures this row's unit, so a recycled view never
        // reports a previous row. The listener field is read at click time, so a later setListener
        // still applies.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onUnitSelected(unit);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mResults.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View item = LayoutInflater.from(mContext)
                .inflate(R.layout.skbadcmycihetmjwqrclamuvqjonysanoelgillfsrrdnyodjysgi, viewGroup, false);
        return new ViewHolder(item);
    }

    public void setQuery(String query) {
        mQuery = query;

        // Null is replaced only for compiling the pattern; mQuery keeps the null, which
        // onBindViewHolder treats as no query.
        if (query == null) {
            query = "";
        }

        mPattern = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    }

    public void setResults(ArrayList<ConversionUnit> list) {
        mResults = list;
        // Rebinds every row, since the whole list was replaced.
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views once per inflation so binding avoids repeated findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView categoryView;
        TextView symbolView;
        ImageView iconView;
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.txt_unit_name);
            categoryView = (TextView) itemView.findViewById(R.id.txt_category_name);
            iconView = (ImageView) itemView.findViewById(R.id.search_results_category_icon);
            symbolView = (TextView) itemView.findViewById(R.id.txt_unit_symbol);
            rootView = itemView.findViewById(R.id.search_results_single_line);
        }
    }
}
