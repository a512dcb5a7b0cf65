/*
 * RecyclerView adapter over a given list of constants. Each row inflates list_item_constant and
 * shows the symbol, the getName2 text and the display string. A tap sends the constant, wrapped as
 * a single-token ExpressionResult, to the ResultListener.
 */
package app.units;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.calc.output.ExpressionResult;
import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import calc.async.BaseTask.ResultListener;
import math.expr.symbols.Constant;

import com.soltavik.calc.graph.R;

import java.util.List;

/**
 * Rows of the scientific constants: symbol, name and value; a tap hands the constant on as a
 * one-token result.
 */
public class ConstantAdapter extends RecyclerView.Adapter<ConstantAdapter.ConstantViewHolder> {
    /**
     * The list is kept as passed in, not copied, so a later change to it needs one of the
     * adapter's notify calls.
     */
    private final List<Constant> constants;
    private final ResultListener listener;

    public ConstantAdapter(List<Constant> constants, ResultListener listener) {
        this.constants = constants;
        this.listener = listener;
    }

    @Override
    public ConstantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ConstantViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_constant, parent, false));
    }

    @Override
    public void onBindViewHolder(ConstantViewHolder holder, int position) {
        // Final so the click listener can capture it; the listener holds the constant bound here,
        // not the position.
        final Constant constant = constants.get(position);
        holder.symbolView.setText(constant.getSymbol());
        holder.nameView.setText(constant.getName2());
        holder.valueView.setText(constant.toDisplayString());
        // Each bind replaces the holder's earlier listener, so a recycled row never reports the
        // constant it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Constant itself serves as the only token of the result.
                listener.onResult(new ExpressionResult(new ExpressionList(new Token[]{constant})));
            }
        });
    }

    @Override
    public int getItemCount() {
        return constants.size();
    }

    static class ConstantViewHolder extends RecyclerView.ViewHolder {
        final TextView symbolView;
        final TextView nameView;
        final TextView valueView;

        /**
         * The three views are looked up once per holder and reused on every bind.
         */
        ConstantViewHolder(View itemView) {
            super(itemView);
            symbolView = (TextView) itemView.findViewById(R.id.txt_symbol);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            valueView = (TextView) itemView.findViewById(R.id.txt_number);
        }
    }
}
