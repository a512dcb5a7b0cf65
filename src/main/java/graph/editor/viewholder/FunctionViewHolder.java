/*
 * Connects one ImplicitFunction to a single-field row. bind follows the same order as the other
 * holders: the base bind clears old watchers and sets the paint, the field gets the stored
 * function, and then a watcher is added. Each edit passes the full text to setFunction, and the
 * field shows any exception message thrown.
 */
package graph.editor.viewholder;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.graph.function.ImplicitFunction;

import com.soltavik.calc.graph.R;
import com.soltavik.common.debug.DebugLog;

import java.io.IOException;

class FunctionViewHolder extends BaseViewHolder<ImplicitFunction> {
    private static final String TAG = "FunctionViewHolder";
    protected IOException ioError;
    protected InternalError internalError;
    private EditText functionEdit;

    FunctionViewHolder(View itemView) {
        super(itemView);
        functionEdit = (EditText) itemView.findViewById(R.id.edit_function);
    }

    private ThreadDeath getThreadDeath() {
        return null;
    }

    public AbstractMethodError getAbstractMethodError() {
        return null;
    }

    @Override
    public void bind(final ImplicitFunction function) {
        super.bind(function);
        // This runs while no watcher is attached, so showing the stored text does not call
        // setFunction again.
        functionEdit.setText(function.getFunction());
        addWatcher(functionEdit, new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                }
                try {
                    // The whole field is re-read on every keystroke, so a half-typed expression
                    // reaches setFunction and may throw until it is complete.
                    function.setFunction(functionEdit.getText().toString());
                } catch (Exception e) {
                    functionEdit.requestFocus();
                    functionEdit.setError(e.getMessage());
                }
            }
        });
    }
}
