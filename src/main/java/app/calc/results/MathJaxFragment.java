/*
 * Shows a dialog that lists the symbols of a ResultComponents, each rendered to TeX inside $$
 * delimiters, with a count line above the list. newInstance keeps the ResultComponents in a plain
 * field and not in the arguments. For that reason onViewCreated dismisses the dialog when the
 * field is null, as it is whenever the fragment was built some other way. RootsAdapter converts
 * each expression with a matheclipse TeXUtilities renderer when its row is bound, and each row's
 * seek bar scrolls its formula sideways.
 */
package app.calc.results;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.calc.output.ResultComponents;
import app.ui.base.BaseDialogFragment;
import app.locale.ThemeHelper;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.view.display.MathDisplayView;

import java.io.StringWriter;
import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

public class MathJaxFragment extends BaseDialogFragment {
    public static final String TAG = "MathJaxFragment";
    private ResultComponents roots;

    public static MathJaxFragment newInstance(ResultComponents roots) {
        MathJaxFragment fragment = new MathJaxFragment();
        fragment.roots = roots;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through an inflater that ThemeHelper builds for ThemeBaseLight, not through the
        // inflater passed in.
        LayoutInflater themedInflater = ThemeHelper.createInflater(getContext(), R.style.ThemeBaseLight);
        return themedInflater.inflate(getLayoutResId(), container, false);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (roots == null) {
            dismiss();
            return;
        }
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RootsAdapter(getContext(), roots));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        final TextView txtNumberOfRoot = (TextView) view.findViewById(R.id.txt_num_root);
        // The symbol count is appended to the localized label, so three symbols show as that label
        // followed by 3; SetTextI18n is suppressed for this concatenation.
        txtNumberOfRoot.setText(getString(R.string.size_of_root) + roots.getSymbols().size());

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_show_roots;
    }


    private static class RootsAdapter extends RecyclerView.Adapter<RootsAdapter.RootViewHolder> {
        private final LayoutInflater inflater;
        private final ArrayList<IExpr> roots;
        /**
         * Built once in the constructor and shared by every row's bind.
         */
        private final org.matheclipse.core.eval.TeXUtilities renderer;

        RootsAdapter(Context context, ResultComponents results) {
            // Keeps the list from getSymbols itself, so the count line and the row count come from
            // the same list.
            this.roots = results.getSymbols();
            this.inflater = LayoutInflater.from(context);
            this.renderer = new org.matheclipse.core.eval.TeXUtilities(org.matheclipse.core.eval.EvalEngine.get(), true);
        }

        @Override
        public int getItemCount() {
            return roots.size();
        }

        @Override
        public RootViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_root, parent, false);
            return new RootViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RootViewHolder holder, int position) {
            RootViewHolder viewHolder = holder;
            IExpr root = roots.get(position);

            // Each bind uses a fresh writer. If conversion throws, the exception message is
            // appended to whatever had already been written, still inside the $$ delimiters, so
            // the row shows text instead of staying blank.
            StringWriter writer = new StringWriter();
            try {
                renderer.toTeX(root, writer);
            } catch (Exception e) {
                e.printStackTrace();
                writer.write(e.getMessage());
            }
            viewHolder.mathView.setText("$$" + writer.toString() + "$$");
            // A max of 100 makes progress a percentage of the formula's horizontal scroll range.
            holder.seekBar.setMax(100);
            holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // scroll the formula horizontally in proportion to the seek bar position
                    int max = seekBar.getMax();
                    // The float cast stops 50 / 100 from truncating to 0. Progress 50 of 100 over
                    // an 800-pixel range scrolls to x = 400, and the vertical scroll is left as it
                    // is.
                    viewHolder.mathView.scrollTo(
                            (int) ((float) progress / max * viewHolder.mathView.computeHorizontalScrollRange()),
                            viewHolder.mathView.getScrollY());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        static class RootViewHolder extends RecyclerView.ViewHolder {
            final MathDisplayView mathView;
            final SeekBar seekBar;

            public RootViewHolder(View itemView) {
                super(itemView);
                // The holder is never reused for another position, so each formula and its seek
                // bar listener stay with their own row.
                setIsRecyclable(false);
                mathView = itemView.findViewById(R.id.math_view);
                seekBar = (SeekBar) itemView.findViewById(R.id.seek_bar);
            }
        }
    }
}
