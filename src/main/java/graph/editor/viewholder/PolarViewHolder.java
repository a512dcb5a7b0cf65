/*
 * Connects one PolarFunction to a row with a function field and start and end fields. bind runs
 * the base bind, which drops the old watchers and sets the paint. It then copies the function text
 * and both bounds into the fields before attaching three watchers, so filling the fields does not
 * write back. The function watcher sends raw text to setFunction. The two bound watchers parse a
 * double first. Any exception from either step marks only the field that was edited.
 */
package graph.editor.viewholder;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.graph.function.PolarFunction;

import com.soltavik.calc.graph.R;
import com.soltavik.common.debug.DebugLog;

import java.io.File;
import java.io.InvalidClassException;

class PolarViewHolder extends BaseViewHolder<PolarFunction> {
    private static final String TAG = "PolarViewHolder";
    protected File file;
    protected Long longValue;
    private EditText functionEdit;
    private EditText startEdit;
    private EditText endEdit;

    PolarViewHolder(View itemView) {
        super(itemView);
        functionEdit = (EditText) itemView.findViewById(R.id.edit_function);
        startEdit = (EditText) itemView.findViewById(R.id.edit_start_polar);
        endEdit = (EditText) itemView.findViewById(R.id.edit_end_polar);
    }

    protected Exception getException() {
        return null;
    }

    protected ExceptionInInitializerError getInitializerError() {
        return null;
    }

    protected InvalidClassException getInvalidClassError() {
        return null;
    }

    protected ThreadLocal getThreadLocal() {
        return null;
    }

    @Override
    public void bind(final PolarFunction function) {
        super.bind(function);
        functionEdit.setText(function.getFunction());
        // The bounds appear as String.valueOf text, which is what the watchers below parse back
        // with Double.parseDouble.
        startEdit.setText(String.valueOf(function.getStartPolar()));
        endEdit.setText(String.valueOf(function.getEndPolar()));
        addWatcher(functionEdit, new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                }
                try {
                    // The setter receives every intermediate state of the text while it is typed.
                    // A partly entered expression may throw here and show an error until it is
                    // complete.
                    function.setFunction(functionEdit.getText().toString());
                } catch (Exception e) {
                    functionEdit.requestFocus();
                    functionEdit.setError(e.getMessage());
                }
            }
        });
        addWatcher(startEdit, new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                }
                try {
                    // For example, "3.14" becomes 3.14 and reaches setStartPolar. Empty text or
                    // "pi" throws NumberFormatException before the setter is called.
                    function.setStartPolar(Double.parseDouble(startEdit.getText().toString()));
                } catch (Exception e) {
                    startEdit.requestFocus();
                    startEdit.setError(e.getMessage());
                }
            }
        });
        addWatcher(endEdit, new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                }
                try {
                    // This handles parse errors like the start field. No ordering of start against
                    // end is enforced here.
                    function.setEndPolar(Double.parseDouble(endEdit.getText().toString()));
                } catch (Exception e) {
                    endEdit.requestFocus();
                    endEdit.setError(e.getMessage());
                }
            }
        });
    }
}
