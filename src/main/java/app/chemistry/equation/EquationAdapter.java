/*
 * Shows a list of Equation objects in a RecyclerView, one row per equation, with the formatted
 * equation as the row title. Each row can also show a details text built from one language entry's
 * conditions, process and phenomenon. A details button opens and closes that text. Whether each
 * row is open is kept in a boolean array indexed by position, which setEquations replaces whenever
 * a new list arrives. onCreateViewHolder and onBindViewHolder hand off to createEquationViewHolder
 * and bindEquation.
 */
package app.chemistry.equation;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chemistry.FormulaTextUtils;
import app.chemistry2.Equation;

import com.soltavik.calc.graph.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class EquationAdapter extends RecyclerView.Adapter {
    private List<Equation> equations = new ArrayList<>();
    private Context context;
    /**
     * Open or closed flag per adapter position. It stays null until setEquations runs, but
     * getItemCount is 0 until then, so binding never reads it while null.
     */
    private boolean[] expanded;

    public EquationAdapter(Context context) {
        this.context = context;
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold style from spreading to text inserted at either
     * edge, so the ": " appended after a label stays plain.
     */
    private SpannableString boldText(String s) {
        SpannableString ss = new SpannableString(s);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ss.setSpan(boldSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Appends up to three sections in a fixed order: conditions, process, phenomenon. A newline
     * goes before a section only if an earlier one was written. When all three are empty the
     * result has length 0, and bindEquation uses that to hide the button and the text.
     */
    private SpannableStringBuilder buildDetails(Equation equation, Equation.EquationLanguage language) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (!language.getConditions().isEmpty()) {
            stringBuilder.append(boldText(context.getString(R.string.conditions))).append(": ");
            // Copies the entries into a list so the index can decide where commas go. Entries
            // appear in the map's own iteration order.
            ArrayList<Map.Entry<String, String>> entries = new ArrayList<>(language.getConditions().entrySet());
            for (int i = 0; i < entries.size(); i++) {
                Map.Entry<String, String> condition = entries.get(i);
                String key = condition.getKey();
                if (i != 0) {
                    stringBuilder.append(", ");
                }
                // Only the three known keys get a localized label; any other key adds its bare
                // value. For example, {temperature=100, foo=x} gives "<conditions>: <temperature>:
                // 100, x".
                switch (key) {
                    case "temperature":
                        stringBuilder.append(context.getString(R.string.temperature)).append(": ");
                        break;
                    case "solvent":
                        stringBuilder.append(context.getString(R.string.solvent)).append(": ");
                        break;
                    case "catalyst":
                        stringBuilder.append(context.getString(R.string.catalyst)).append(": ");
                        break;
                }
                stringBuilder.append(condition.getValue());
            }
        }
        if (!language.getProcess().isEmpty()) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append("\n");
            }
            stringBuilder.append(boldText(context.getString(R.string.process)))
                    .append(": ")
                    .append(language.getProcess());
        }
        if (!language.getPhenomenon().isEmpty()) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append("\n");
            }
            stringBuilder.append(boldText(context.getString(R.string.phenomenon)))
                    .append(": ")
                    .append(language.getPhenomenon());
        }
        return stringBuilder;
    }

    @Override
    public int getItemCount() {
        return equations.size();
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches item views itself.
     */
    public EquationViewHolder createEquationViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yxslc_lhbtptfzgmofvkivqcfwb_tiwhvwsltkpuvhtrafiqvawmp, parent, false);
        return new EquationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindEquation((EquationViewHolder) holder, position);
    }

    public void bindEquation(final EquationViewHolder holder, final int position) {
        final Equation equation = equations.get(position);
        holder.titleView.setText(FormulaTextUtils.formatFormula(equation.getEquation()));
        Equation.EquationLanguage description;
        String localization = Locale.getDefault().getLanguage();
        if ("".equals(localization)) {
            description = equation.getLanguages().get("");
        } else {
            description = equation.getLanguages().get("");
        }
        SpannableStringBuilder details = buildDetails(equation, description);
        // Hides both the button and the text when there are no details. The old text is left in
        // place, but it cannot be seen while the view is GONE.
        if (details.length() == 0) {
            holder.detailsButton.setVisibility(View.GONE);
            holder.descriptionView.setVisibility(View.GONE);
        } else {
            holder.detailsButton.setVisibility(View.VISIBLE);
            // Holders are reused for other positions, so each bind must reapply this position's
            // open or closed state. Otherwise a reused row would keep the previous row's state.
            if (expanded[position]) {
                holder.descriptionView.setVisibility(View.VISIBLE);
            } else {
                holder.descriptionView.setVisibility(View.GONE);
            }
            // The listener keeps the position from bind time. It switches the view and the flag
            // together, so the state survives when the row is bound again.
            holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean visible = expanded[position];
                    if (visible) {
                        holder.descriptionView.setVisibility(View.GONE);
                    } else {
                        holder.descriptionView.setVisibility(View.VISIBLE);
                    }
                    expanded[position] = !visible;
                }
            });
            holder.descriptionView.setText(details);
        }
    }

    /**
     * Copies the entries into the adapter's own list. It then starts a fresh, all-closed flag
     * array of the same size and rebinds every row.
     */
    public void setEquations(List<Equation> equations) {
        this.equations.clear();
        this.equations.addAll(equations);
        expanded = new boolean[equations.size()];
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEquationViewHolder(parent, viewType);
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not search the view
     * tree again.
     */
    static class EquationViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView descriptionView;
        View detailsButton;

        public EquationViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_name);
            descriptionView = itemView.findViewById(R.id.txt_description);
            detailsButton = itemView.findViewById(R.id.btn_details);
        }
    }
}
