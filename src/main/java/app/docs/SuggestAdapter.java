/*
 * Drop-down adapter for string suggestions with a prefix filter and an info button per row. The
 * constructor passes the list through ListTrimmer.trimMore into suggestions and copies that into
 * allItems, the pool filtering searches. Count and rows come from suggestions, while
 * publishResults refills the base adapter's own list.
 */
package app.docs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.soltavik.calc.graph.R;

import java.util.ArrayList;
import java.util.List;

public class SuggestAdapter extends ArrayAdapter<String> {
    private ArrayList<String> allItems;
    /**
     * One list reused by every filter run; performFiltering clears it, refills it and hands it
     * back as the result.
     */
    private ArrayList<String> filteredItems = new ArrayList<>();
    private LayoutInflater inflater;
    private List<String> suggestions;
    private Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return super.convertResultToString(resultValue);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            filteredItems.clear();
            FilterResults filterResults = new FilterResults();
            // A null constraint leaves values null, so publishResults clears the base list and
            // adds nothing.
            if (constraint != null) {
                for (String item : allItems) {
                    // Case-insensitive prefix match in the default locale: "si" keeps "Sin" and
                    // "sinh" but not "asin".
                    if (item.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filteredItems.add(item);
                    }
                }
                filterResults.count = filteredItems.size();
                filterResults.values = filteredItems;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<String> filtered = (ArrayList<String>) results.values;
            // Cleared first so only this run's matches remain; addAll copies out of the shared
            // list.
            clear();
            if (filtered != null) {
                addAll(filtered);
            }
            notifyDataSetChanged();
        }
    };
    private SuggestionListener listener;

    public SuggestAdapter(Context context, int resource, ArrayList<String> params) {
        super(context, resource, params);
        String packageName = context.getPackageName();
        suggestions = new ListTrimmer<>(packageName, params).trimMore();
        this.allItems = new ArrayList<>(suggestions);
        inflater = LayoutInflater.from(context);
    }

    private NegativeArraySizeException negativeArraySizeException() {
        return null;
    }

    protected InterruptedException interruptedException() {
        return null;
    }

    public void setListener(SuggestionListener help) {
        this.listener = help;
    }

    public Thread thread() {
        return null;
    }

    public NoSuchFieldError noSuchFieldError() {
        return null;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is supplied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_suggest, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.txt_name);
        textView.setText(suggestions.get(position));
        // Re-bound on each call so a recycled row reports its current position; setListener is
        // optional, hence the null check at click time.
        convertView.findViewById(R.id.img_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onSuggestionSelected(suggestions.get(position));
            }
        });
        return convertView;
    }

    public interface SuggestionListener {
        void onSuggestionSelected(String item);
    }
}
