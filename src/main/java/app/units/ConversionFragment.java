/*
 * Shows a two-column grid of unit conversions loaded from a bundled JSON raw resource; tapping one
 * sends it, wrapped as an expression result, to the caller's listener and closes the dialog.
 * newInstance stores an optional current expression as a JSON string in the arguments. The "more"
 * button parses that string back, puts the tokens in a static field of ConversionScreen and starts
 * that activity with request code 0. The fragment is itself the adapter's listener, so a tap goes
 * from the view holder to onResult here and then to the outer listener.
 */
package app.units;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.base.LayoutFragment;
import app.calc.output.ExpressionResult;
import app.calc.output.OutputFormat;
import calc.async.BaseTask.ResultListener;
import app.editor.token.Token;
import calc.expr.command.ConversionCommand;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.formula.matrix.json.JsonArray;
import app.formula.matrix.json.JsonException;
import app.formula.matrix.json.JsonObject;
import app.serial.TokenParser;
import app.serial.TokenSerializer;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.conversion.ConversionScreen;
import com.soltavik.common.io.StreamUtils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.math.MathContext;
import java.nio.LongBuffer;
import java.util.ArrayList;

public class ConversionFragment extends LayoutFragment implements ResultListener {
    private ResultListener listener;

    /**
     * The expression is saved under two argument keys, its JSON text and the type tag "JSON",
     * which the "more" button reads back. With a null expression, or if serialization throws, the
     * arguments stay empty and the fragment is still built.
     */
    public static ConversionFragment newInstance(ResultListener listener, ExpressionList expression) {

        Bundle args = new Bundle();
        if (expression != null) {
            try {
                ExpressionMap last = new ExpressionMap();
                TokenSerializer ts = new TokenSerializer();
                // writeTokens fills the map, which is then wrapped in a JsonObject to get its
                // string form.
                ts.writeTokens(expression, last);
                String json = new JsonObject(last).toString();
                args.putString("EXTRA_EXPRESSION_STRING", json);
                args.putString("EXTRA_EXPRESSION_TYPE", "JSON");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ConversionFragment fragment = new ConversionFragment();
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private ObjectInputStream findByte() {return null;}

    private ThreadDeath createThreadDeath() {return null;}

    private FilterInputStream createFilterStream() {return null;}

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_unit_conversion;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        recyclerView.setHasFixedSize(false);
        // Two columns per row; the divider decoration draws lines between rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // The adapter parses the raw resource in its constructor, so this happens each time the
        // view is created.
        ConversionAdapter adapter = new ConversionAdapter(getContext());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity context = getActivity();
                if (context != null) {
                    // Only a payload tagged "JSON" with both keys present is decoded; otherwise
                    // ConversionScreen starts with whatever its static result field already holds.
                    Bundle args = getArguments();
                    if (args != null) {
                        String type = args.getString("EXTRA_EXPRESSION_TYPE");
                        String ex = args.getString("EXTRA_EXPRESSION_STRING");
                        if (type != null && ex != null && type.equals("JSON")) {
                            try {
                                TokenParser parser = new TokenParser();
                                JsonObject jsonObject = new JsonObject(ex);
                                // The tokens reach the activity through this static field, because
                                // the Intent carries only the class. A parse error leaves the
                                // previous value in place.
                                ConversionScreen.result = parser.parse(jsonObject.toMap());
                            } catch (JsonException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Started from the activity, so the result for request code 0 goes to the
                    // activity's onActivityResult, not to this fragment.
                    context.startActivityForResult(new Intent(context, ConversionScreen.class), 0);
                }
            }
        });
    }


    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(OutputFormat result) {
        this.dismiss();
        if (listener != null) {
            listener.onResult(result);
        }
    }

    @Override
    public void onError(Exception e) {
        //do nothing
    }
    private StackTraceElement location;
    private Integer count;
    private Float scale;

    /**
     * Adapter over conversion commands read once from the raw resource. Its listener must be set
     * before any row is tapped, because the view holder calls it without a null check.
     */
    static class ConversionAdapter extends RecyclerView.Adapter {

        public NoClassDefFoundError error;
        protected ObjectStreamException notice;
        private final ArrayList<ConversionCommand> items;
        private final LayoutInflater inflater;
        private NotSerializableException failure;
        private ResultListener listener;

        ConversionAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            items = loadItems(context.getResources());
        }

        /**
         * attachToRoot is false because the RecyclerView adds the row itself.
         */
        public ConversionViewHolder createItemView(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_conversion, parent, false);
            return new ConversionViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void bindItem(ConversionViewHolder holder, int position) {
            holder.bind(items.get(position), listener);
        }

        /**
         * Expects a top-level "data" array and turns each entry into a command through
         * ConversionCommand.parse. A read or JSON error is printed, and the list keeps the entries
         * parsed before it, possibly none.
         */
        ArrayList<ConversionCommand> loadItems(Resources resources) {
            ArrayList<ConversionCommand> list = new ArrayList<>();
            try {
                InputStream is = resources.openRawResource(R.raw.metric_conversion);
                String all = StreamUtils.streamToString(is);
                JsonObject data = new JsonObject(all);
                JsonArray converts = data.getJsonArray("data");
                for (int i = 0; i < converts.length(); i++) {
                    JsonObject convert = converts.getJsonObject(i);
                    list.add(ConversionCommand.parse(convert));
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JsonException e) {
                e.printStackTrace();
            }
            return list;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only returns ConversionViewHolder
            // instances.
            bindItem((ConversionViewHolder) holder, position);
        }

        public void setListener(ResultListener listener) {
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemView(parent, viewType);
        }

        /**
         * Shows a command's symbol and its order followed by a colon, and makes the whole row
         * clickable.
         */
        static class ConversionViewHolder extends RecyclerView.ViewHolder {
            public LongBuffer buffer;
            protected MathContext mathContext;
            private final TextView nameText;
            private final TextView numberText;
            private final View rootView;
		private CloneNotSupportedException cloneError;
		private IncompatibleClassChangeError changeError;

            public ConversionViewHolder(View itemView) {
                super(itemView);
                this.nameText = (TextView) itemView.findViewById(R.id.txt_name);
                this.numberText = (TextView) itemView.findViewById(R.id.txt_number);
                this.rootView = itemView.findViewById(R.id.root);
            }

            private OutputStreamWriter createWriter() {return null;}

            public BigDecimal getAmount() {return null;}

            public void bind(final ConversionCommand command, final ResultListener listener) {
                nameText.setText(command.getSymbol());
                // For example, an order of 3 is shown as "3:".
                numberText.setText(String.format("%s:", command.getOrder()));
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The single command becomes a one-token expression list, so the listener
                        // receives it as an ExpressionResult like any other result.
                        listener.onResult(new ExpressionResult(new ExpressionList(new Token[]{command})));
                    }
                });
            }
        }
    }
}
