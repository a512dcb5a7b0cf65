/*
 * Connects one ParametricFunction to a row with four fields: the x and y expressions and the lower
 * and upper bounds of t. bind runs the base bind, fills all four fields, and only then attaches
 * one watcher per field. This keeps the initial fill from writing back. Each watcher sends its
 * field's text to a single setter. A failure puts focus and the exception message on that field
 * alone, so one bad entry does not block edits to the others.
 */
package graph.editor.viewholder;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.graph.function.ParametricFunction;

import com.soltavik.calc.graph.R;
import com.soltavik.common.debug.DebugLog;

import java.io.InvalidObjectException;

class ParametricViewHolder extends BaseViewHolder<ParametricFunction> {
    private static final String TAG = "ParametricViewHolder";
    public ClassCastException classCastError;
    protected InvalidObjectException invalidObjectError;
    private EditText functionXEdit;
    private EditText functionYEdit;
    private EditText lowerBoundEdit;
    private EditText upperBoundEdit;

    ParametricViewHolder(View itemView) {
        super(itemView);
        functionXEdit = (EditText) itemView.findViewById(R.id.edit_function_x);
        functionYEdit = (EditText) itemView.findViewById(R.id.edit_function_y);
        lowerBoundEdit = (EditText) itemView.findViewById(R.id.edit_lower_bound);
        upperBoundEdit = (EditText) itemView.findViewById(R.id.edit_upper_bound);
    }

    @Override
    public void bind(final ParametricFunction function) {
        super.bind(function);
        functionXEdit.setText(function.getFunctionX());
        functionYEdit.setText(function.getFunctionY());
        // The bounds are shown as String.valueOf text, and the bound watchers parse that same text
        // back with Double.parseDouble.
        lowerBoundEdit.setText(String.valueOf(function.getStartT()));
        upperBoundEdit.setText(String.valueOf(function.getEndT()));
        // Each watcher captures the function passed to this bind. The next bind removes these
        // watchers, so they never write into a different element.
        addWatcher(functionXEdit, new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                }
                try {
                    function.setFunctionX(functionXEdit.getText().toString());
                } catch (Exception e) {
                    functionXEdit.requestFocus();
                    functionXEdit.setError(e.getMessage());
                }
            }
        });
        addWatcher(functionYEdit, new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                }
                try {
                    function.setFunctionY(functionYEdit.getText().toString());
                } catch (Exception e) {
                    functionYEdit.requestFocus();
                    functionYEdit.setError(e.getMessage());
                }
            }
        });
        addWatcher(lowerBoundEdit, new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                }
                try {
                    // Double.parseDouble throws on an empty or non-numeric field. For example,
                    // clearing the field gives "" and a NumberFormatException, which is caught
                    // below, and setStartT is not called. Input such as "1e3" parses to 1000.0.
                    function.setStartT(Double.parseDouble(lowerBoundEdit.getText().toString()));
                } catch (Exception e) {
                    lowerBoundEdit.requestFocus();
                    lowerBoundEdit.setError(e.getMessage());
                }
            }
        });

        addWatcher(upperBoundEdit, new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                }
                try {
                    // This handles parse errors the same way as the lower bound. Nothing here
                    // checks that the end is greater than the start, so a reversed range reaches
                    // setEndT as typed.
                    function.setEndT(Double.parseDouble(upperBoundEdit.getText().toString()));
                } catch (Exception e) {
                    upperBoundEdit.requestFocus();
                    upperBoundEdit.setError(e.getMessage());
                }
            }
        });
    }
}
