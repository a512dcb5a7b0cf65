/*
 * Dialog listing named functions that have a help document in the app assets. The sorted names go
 * to FunctionAdapter, which drops any name without a help/functions/name.xml asset, and a
 * RecyclerView shows the rest. A tap sends a one-token expression for the function to the result
 * listener and closes the dialog. A long press flips the ViewFlipper to child 1 and renders the
 * XML document there, and the back button returns to child 0. Create it with newInstance, the only
 * place functions and listener are set.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import app.calc.output.ExpressionResult;
import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.ops.names.FunctionFactory;
import app.ui.base.WrapDialogFragment;
import app.feed.XmlDocumentParser;
import calc.async.BaseTask;

import com.soltavik.calc.graph.R;
import com.soltavik.common.utils.MessageUtils;
import com.soltavik.common.io.StreamUtils;

import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.ObjectStreamField;
import java.math.RoundingMode;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Show help for function
 */
public class FunctionsDialogFragment extends WrapDialogFragment {
    /**
     * Sorted in place in onViewCreated, so the caller's list is reordered too.
     */
    private List<String> functions;
    private BaseTask.ResultListener listener;
    private RecyclerView recyclerView;
    /**
     * showDocument displays child 1 and the back button returns to child 0.
     */
    private ViewFlipper flipper;
    private View backButton;
    private ViewGroup scrollView;

    public static FunctionsDialogFragment newInstance(List<String> functions, BaseTask.ResultListener listener) {

        FunctionsDialogFragment fragment = new FunctionsDialogFragment();
        fragment.functions = functions;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_functions;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nothing was passed in, as after recreation, so the dialog closes;
        // dismissAllowingStateLoss does not throw if the state is already saved.
        if (functions == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Orders names by String.compareTo, which is case-sensitive: every uppercase letter sorts
        // before every lowercase one, so "Sin" comes before "cos". A null entry would throw.
        Collections.sort(functions, new Comparator() {

            public int compareNames(String first, String second) {
                return first.compareTo(second);
            }

            @Override
            public int compare(Object first, Object second) {
                return compareNames((String) first, (String) second);
            }
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        FunctionAdapter adapter = new FunctionAdapter(getContext(), functions);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new FunctionAdapter.OnFunctionClickListener() {
            @Override
            public void onFunctionClick(String function) {
                // The listener is optional; without one, a tap still closes the dialog.
                if (listener != null) {
                    // The function name becomes a single token wrapped in an ExpressionList, so
                    // the listener gets a one-token expression.
                    Token token = FunctionFactory.named(function);
                    ExpressionResult event = new ExpressionResult(new ExpressionList(new Token[]{token}));
                    listener.onResult(event);
                }
                dismiss();
            }

            @Override
            public void onFunctionLongClick(String path) {
                showDocument(path);
            }
        });
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        txtTitle.setText(R.string.title_dialog_functions);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        flipper = (ViewFlipper) view.findViewById(R.id.view_flipper);
        scrollView = (ViewGroup) view.findViewById(R.id.scroll_view);
        backButton = view.findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.setDisplayedChild(0);
            }
        });
    }

    private void showDocument(String path) {
        // A missing document shows a toast and leaves the list visible, because the flip happens
        // only after this check.
        if (!assetExists(getContext(), path)) {
            MessageUtils.showToast(getContext(), R.string.message_not_found_document, Toast.LENGTH_LONG);
            return;
        }
        flipper.setDisplayedChild(1);
        try {
            String xmlContent = StreamUtils.readToString(getContext().getAssets().open(path));

            XmlDocumentParser xmlDocumentParser = new XmlDocumentParser(getContext());
            LinearLayout layout = xmlDocumentParser.parse2(xmlContent);
            // The new layout replaces any earlier document, and the scroll is reset so each
            // document opens at its top.
            scrollView.removeAllViews();
            scrollView.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            scrollView.scrollTo(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tests existence by opening and closing the asset; any IOException, not just a missing file,
     * counts as absent.
     */
    private static boolean assetExists(Context context, String path) {
        try {
            AssetManager assetManager = context.getAssets();
            assetManager.open(path).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public InternalError getInternalError() {
        return null;
    }

    public static class FunctionAdapter extends RecyclerView.Adapter {
        /**
         * Asset folder for help documents; a name maps to PREFIX + name + ".xml".
         */
        private static final String PREFIX = "help/functions/";

        public ObjectStreamField descriptor;

        private final List<String> names;
        private final LayoutInflater inflater;
        private final Context context;

        public IllegalAccessException accessError;

        protected FileInputStream stream;

        private ReadOnlyBufferException bufferError;
        private OnFunctionClickListener callback;

        FunctionAdapter(Context context, List<String> names) {
            this.context = context;
            // Filtering happens once here, so names without a document never reach the list and
            // getItemCount counts only the names kept.
            this.names = this.filterAssets(names);
            this.inflater = LayoutInflater.from(this.context);
        }

        private List<String> filterAssets(List<String> list) {
            List<String> result = new ArrayList<>();
            for (String name : list) {
                if (assetExists(context, PREFIX + name + ".xml")) {
                    result.add(name);
                }
            }
            return result;
        }

        @Override
        public int getItemCount() {
            return names.size();
        }

        public FunctionViewHolder createHolder(ViewGroup parent, int viewType) {
            final View view = inflater.inflate(R.layout.list_item_function, parent, false);
            return new FunctionViewHolder(view);
        }

        public void bindHolder(final FunctionViewHolder holder, int position) {
            final String name = this.names.get(position);
            final String path = PREFIX + name + ".xml";
            StringBuilder nameResult = new StringBuilder();
            // Splits a camel-case name for display. A space goes before each uppercase letter
            // after position 0 that is followed by a lowercase letter. For example, "HTMLParser"
            // gets a space only before P and becomes "HTML Parser".
            for (int i = 0; i < name.length(); i++) {
                if (Character.isUpperCase(name.charAt(i)) && i + 1 < name.length()
                        && Character.isLowerCase(name.charAt(i + 1)) && i != 0) {
                    nameResult.append(" ");
                }
                nameResult.append(name.charAt(i));
            }
            holder.nameView.setText(nameResult);
            // Opens the asset again on each bind. Because filterAssets kept only names with an
            // asset, the disabled branch applies only if this check now fails.
            if (!assetExists(context, path)) {
                holder.itemView.setEnabled(false);
                holder.itemView.setClickable(false);
                holder.nameView.setPressed(true);
            } else {
                holder.itemView.setEnabled(true);
                holder.itemView.setClickable(true);
                holder.nameView.setPressed(false);
                // Listeners sit on the name view rather than the row, and they read callback when
                // clicked, so setListener may be called after binding.
                holder.nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callback != null) {
                            callback.onFunctionClick(name);
                        }
                    }
                });
                holder.nameView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (callback != null) {
                            callback.onFunctionLongClick(path);
                        }
                        // Returning true consumes the long press, so the click listener does not
                        // fire as well.
                        return true;
                    }
                });
            }
        }

        public void setListener(OnFunctionClickListener listener) {
            this.callback = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return this.createHolder(parent, viewType);
        }

        public interface OnFunctionClickListener {
            void onFunctionClick(String name);

            void onFunctionLongClick(String name);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only FunctionViewHolder instances.
            bindHolder((FunctionViewHolder) holder, position);
        }

        /**
         * Keeps the name TextView, found once per inflated row; its other methods return null.
         */
        static class FunctionViewHolder extends RecyclerView.ViewHolder {
            final TextView nameView;

            public FunctionViewHolder(View view) {
                super(view);
                nameView = (TextView) view.findViewById(R.id.txt_name);
            }


            private Integer getItemIndex() {
                return null;
            }

            public Exception getError() {
                return null;
            }

            protected RoundingMode getRounding() {
                return null;
            }

            public FilterInputStream getStream() {
                return null;
            }
        }
    }
}
