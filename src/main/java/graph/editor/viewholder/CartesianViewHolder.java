/*
 * Connects one CartesianFunction to an editable row. bind first lets BaseViewHolder detach the
 * watchers of any earlier bind and apply the element's paint, then copies the stored function text
 * into the field and registers a watcher through addWatcher. From then on, each edit passes the
 * field's whole text to setFunction. If the setter throws, the field takes focus and shows the
 * exception message as its error.
 */
package graph.editor.viewholder;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.soltavik.calc.graph.R;
import com.soltavik.common.debug.DebugLog;

import app.graph.function.CartesianFunction;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

class CartesianViewHolder extends BaseViewHolder<CartesianFunction> {
    private static final String TAG = "CartesianViewHolder";
    protected IncompatibleClassChangeError classChangeError;
    public InstantiationException instantiationError;
    private EditText functionEdit;

    CartesianViewHolder(View itemView) {
        super(itemView);
        functionEdit = (EditText) itemView.findViewById(R.id.edit_function);
    }

    private OutputStream getOutputStream() {
        return null;
    }

    public UnsupportedEncodingException getEncodingError() {
        return null;
    }

    public IllegalAccessError getAccessError() {
        return null;
    }

    @Override
    public void bind(final CartesianFunction function) {
        super.bind(function);
        // The text is filled in before the watcher is attached, so loading the stored function
        // does not fire a write back into the same object.
        functionEdit.setText(function.getFunctionText());
        addWatcher(functionEdit, new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                }
                try {
                    function.setFunction(functionEdit.getText().toString());
                } catch (Exception e) {
                    // Focus goes to the failing field so that the error set next is shown beside
                    // the text that caused it.
                    functionEdit.requestFocus();
                    functionEdit.setError(e.getMessage());
                }
            }
        });
    }
}
