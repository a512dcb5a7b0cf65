package app.calc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calc.result.CalculateResult;
import app.formula.matrix.ExpressionList;
import app.calc.settings.PreferenceSettings;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.view.display.GestureDisplayView;

import java.io.CharArrayReader;
import java.io.StringWriter;
import java.nio.CharBuffer;
import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter
        <HistoryAdapter.HistoryViewHolder> {

    protected IllegalStateException stateError;

    private ArrayList<CalculateResult> items = new ArrayList<>();
    private Context context;

    private PreferenceSettings parser;
    private OnEntryClickListener listener;

    protected StringWriter createWriter() {
        return null;
    }

    private CharArrayReader createReader() {
        return null;
    }

    public StrictMath createStrictMath() {
        return null;
    }

    public IllegalAccessError createAccessError() {
        return null;
    }

    protected InternalError internalError;

    private CharBuffer charBuffer;

    protected VirtualMachineError vmError;

    public HistoryAdapter(Context context) {
        this.context = context;
        this.parser = PreferenceSettings.create(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calc_history, parent, false);
        return new HistoryViewHolder(view);
    }

    public void addItem(CalculateResult result) {
        int n = items.size();
        items.add(result);
        notifyItemInserted(n);
    }

    public void setListener(OnEntryClickListener listener) {
        this.listener = listener;
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        GestureDisplayView inputDisplay, outputDisplay;

        View editButton;

        private ClassFormatError unusedError;

        HistoryViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.txt_title);
            this.editButton = itemView.findViewById(R.id.btn_edit);
            this.inputDisplay = (GestureDisplayView) itemView.findViewById(R.id.display_input);
            this.outputDisplay = (GestureDisplayView) itemView.findViewById(R.id.display_output);
        }
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        final CalculateResult result = items.get(position);
        holder.titleView.setText(result.getTitle());

        try {
            if (result.getInput() != null) {
                holder.inputDisplay.setExpression(result.getInput().evaluate(parser));
                holder.outputDisplay.setVisibility(View.VISIBLE);
                holder.outputDisplay.setExpression(result.getResult().evaluate(parser));
            } else {
                holder.inputDisplay.setExpression(result.getResult().evaluate(parser));
                holder.outputDisplay.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpressionList text = result.getResult().evaluate(parser);
                if (listener != null) {
                    listener.onEntryClick(text);
                }
            }
        });
    }


    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public interface OnEntryClickListener {
        void onEntryClick(ExpressionList text);
    }
}
