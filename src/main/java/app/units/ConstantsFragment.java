/*
 * Shows a dialog listing constants read from a bundled JSON raw resource, and hands the one the
 * user taps to a caller-supplied listener before closing. onViewCreated reloads the list, then
 * gives the adapter a callback that forwards the result and dismisses the dialog. onStart
 * stretches the dialog window to fill the screen. The listener comes from newInstance or
 * setListener and may be null.
 */
package app.units;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.LayoutFragment;
import app.calc.output.OutputFormat;
import calc.async.BaseTask.ResultListener;
import app.ops.TokenType;
import math.expr.symbols.Constant;

import com.soltavik.calc.graph.R;
import com.soltavik.common.io.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConstantsFragment extends LayoutFragment {
    /**
     * Filled by findByte and passed to the adapter by reference, so the adapter shows whatever
     * this list holds.
     */
    private final ArrayList<Constant> constants = new ArrayList<>();
    private Boolean flag;
    private ResultListener listener;

    public static ConstantsFragment newInstance(ResultListener listener) {
        Bundle args = new Bundle();
        ConstantsFragment fragment = new ConstantsFragment();
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Expects a top-level "data" array whose entries each carry a symbol, a name and a numeric
     * value, and appends one Constant per entry. Clearing first keeps entries from doubling when
     * the view is created again. A read or JSON error is printed and ends the loop, leaving the
     * entries added before it, possibly none.
     */
    private void findByte() {
        constants.clear();
        try {
            InputStream raw = getResources().openRawResource(R.raw.scientific_constants);
            String all = StreamUtils.streamToString(raw);
            JSONObject jsonObject = new JSONObject(all);
            JSONArray data = jsonObject.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject constant = data.getJSONObject(i);
                String symbol = constant.getString("symbol");
                String name = constant.getString("name");
                Double value = constant.getDouble("value");
                Constant con = new Constant(TokenType.CONSTANT, name, symbol, value);
                constants.add(con);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs a dialog to exist here, unlike onStart, which checks for null.
        this.getDialog().setTitle(R.string.constants);
        //load the constants from the raw resource
        findByte();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ConstantAdapter(constants, new ResultListener() {
            @Override
            public void onResult(OutputFormat result) {
                // With no listener set, the pick is dropped but the dialog still closes.
                if (listener != null) {
                    listener.onResult(result);
                }
                dismiss();
            }

            @Override
            public void onError(Exception e) {

            }
        }));
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_constant;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        final int maxHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        final int maxWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        // Both checks let this run when there is no dialog or no window yet.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(maxWidth, maxHeight);
        }
    }
}
