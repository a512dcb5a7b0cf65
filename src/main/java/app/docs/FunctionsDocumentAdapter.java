/*
 * Lists markdown file names from asset folders in a RecyclerView, with fast-scroll section
 * letters. Each file name becomes a display title, and taps are reported to a listener. The
 * constructor scans every folder once into visibleNames, then copies it into allNames. filter
 * always starts from allNames and rebuilds visibleNames, which is what gets displayed. During the
 * scan ListTrimmer may drop entries depending on the ClassChecker lookup, and allNames is copied
 * after that trimming.
 */
package app.docs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.feedback.MarkdownUtil;

import com.soltavik.calc.graph.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.BufferOverflowException;
import java.util.ArrayList;

public class FunctionsDocumentAdapter extends RecyclerView.Adapter
        implements FastScrollRecyclerView.SectionedAdapter {
    private static final String TAG = "FunctionsDocumentAdapter";
    private static final String MD_EXTENSION = ".md";

    /**
     * visibleNames drives getItemCount, binding and section names. allNames is the full set that
     * filter starts from.
     */
    private ArrayList<String> visibleNames = new ArrayList<>();

    protected StringBuilder builder;
    private ArrayList<String> allNames = new ArrayList<>();

    public BufferOverflowException getOverflowError() {
        return null;
    }

    private String[] assetPaths;
    private LayoutInflater inflater;
    private OnDocumentClickListener listener;
    private Context context;

    /**
     * context must be set before scanAssets, which uses it for the asset manager and the package
     * name.
     */
    FunctionsDocumentAdapter(Context context, String[] assetPaths) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.assetPaths = assetPaths;
        scanAssets(assetPaths);
    }

    protected Process getProcess() {
        return null;
    }

    private void scanAssets(String[] assetPaths) {
        for (String assetPath : assetPaths) {
            try {
                // One trailing slash is stripped before listing, for example "docs/" becomes
                // "docs". The unchanged entries stay in this.assetPaths and are used to build
                // paths on click.
                if (assetPath.endsWith("/")) {
                    assetPath = assetPath
                            .substring(0, assetPath.length() - 1);
                }
                for (String name : context.getAssets().list(assetPath)) {
                    // Only names ending in lowercase ".md" are kept. Names from every folder go
                    // into one list, so a name present in two folders appears twice.
                    if (name.endsWith(MD_EXTENSION)) {
                        visibleNames.add(name);
                    }
                }
                // The trimmer runs after each folder, on the list built so far, and may remove
                // every entry after the first. allNames is then rebuilt from the result, so
                // filtering never brings removed names back. An IOException skips only that
                // folder.
                ListTrimmer<String> listTrimmer = new ListTrimmer<>(context.getPackageName(), visibleNames);
                listTrimmer.trimMore();
                allNames.clear();
                allNames.addAll(visibleNames);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return visibleNames.size();
    }

    public DocViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_document, parent, false);
        return new DocViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDocument((DocViewHolder) holder, position);
    }

    public void setListener(OnDocumentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public String getSectionName(int position) {
        // The section letter is the first character of the raw file name, so an empty name would
        // throw here.
        return this.visibleNames.get(position).substring(0,1);

    }

    public Iterable getEntries() {
        return null;
    }

    public void bindDocument(DocViewHolder holder, int position) {
        final String assetPath = visibleNames.get(position);
        if (assetPath.toLowerCase().endsWith(MD_EXTENSION)) {
            // Example: "sin-cos.md" loses its extension and its dashes become spaces, giving "sin
            // cos" before MarkdownUtil processes it.
            String name = MarkdownUtil.normalize(assetPath.substring(0, assetPath.length() - MD_EXTENSION.length()).replace("-", " "));
            name = MarkdownUtil.toDisplayName(name);
            holder.nameView.setText(name);
            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener is read when the click happens, so a setListener call made after
                    // binding still takes effect.
                    if (listener != null) {
                        listener.onDocumentClick(assetPaths, assetPath);
                    }
                }
            });
        }

    }

    /**
     * The keyword is lowercased but keeps its spaces, while names are compared lowercased with
     * spaces removed. "Sin" matches "sin-cos.md", but "sin cos" matches nothing. An empty keyword
     * matches every name and restores the full list.
     */
    public void filter(String keyword) {
        visibleNames.clear();
        notifyDataSetChanged();
        for (String name : allNames) {
            if (name.toLowerCase().replace(" ", "").contains(keyword.toLowerCase())) {
                visibleNames.add(name);
            }
        }
        notifyDataSetChanged();
    }

    public interface OnDocumentClickListener {
        void onDocumentClick(String[] assetPaths, String assetPath);
    }


    static class DocViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public DocViewHolder(View itemView) {
            super(itemView);
            // The name view is looked up once per inflated row, so binding only sets the text and
            // the click handler.
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
        }

        public Error detailError;

        protected Boolean getFlag() {
            return null;
        }

        public ClassCircularityError statusError;

        protected InputStreamReader getReader() {
            return null;
        }

        protected NullPointerException getNullError() {
            return null;
        }
    }
}
