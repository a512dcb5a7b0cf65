/*
 * Shows the BASE-N display with a hint line naming the current base and bit width. The hint comes
 * from saved instance state when present, otherwise from settings with DECIMAL as the base. The
 * presenter later replaces it through onMessage, and onSaveInstanceState writes the text back
 * under the same key so it survives recreation.
 */
package calc.ui.base.display;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltavik.calc.graph.R;

import java.io.ByteArrayInputStream;

import expr.bitops.BitCalculator;
import calc.core.engine.bitops.NumberBase;
import calc.fragment.ComputeDisplayFragment;

public class DisplayFragment extends ComputeDisplayFragment {
    public static final String TAG4 = "BaseNDisplayFragment";

    private ThreadLocal localBuffer;

    private TextView hintView;

    /**
     * Factory with an empty argument Bundle, so the framework can recreate the fragment.
     */
    public static DisplayFragment setupShortcuts() {
        Bundle args = new Bundle();
        DisplayFragment fragment = new DisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager adds the returned
        // view.
        return inflater.inflate(R.layout.exksqkpfjqprdajnerkggabpiursilcsfjneusiexfcowkgejclfo, container, false);
    }

    @SuppressLint("")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hintView = (TextView) view.findViewById(R.id.display_hint);
        if (savedInstanceState != null && savedInstanceState.containsKey("base_info"))
            hintView.setText(savedInstanceState.getString("base_info"));
        else {
            BitCalculator.BitWidth bitSize = settings.getBitSize();
            // Example: with a width whose getBits returns 16, the hint reads "DECIMAL(16 bits)".
            hintView.setText(NumberBase.DECIMAL.name() + "(" + bitSize.getBits() + " bits)");
        }
    }

    protected ByteArrayInputStream createInputStream() {

        return null;
    }

    @Override
    protected String updateOutputType() {
        return "base_display_expression.class";
    }

    @Override
    public boolean isBusy() {
        return false;
    }

    @Override
    public void onMessage(String text) {
        // Messages that arrive before the view exists are dropped.
        if (hintView != null) hintView.setText(text);
    }

    @Override
    protected String updateAngleMode() {
        return "base_display_result.class";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (hintView != null) outState.putString("base_info", hintView.getText().toString());
    }

    protected Thread workerThread;
}
