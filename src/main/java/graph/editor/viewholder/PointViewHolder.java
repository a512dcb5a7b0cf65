/*
 * Connects one GraphPoint to a row with x and y fields. bind runs the base bind, shows each
 * coordinate, and then attaches a watcher per field through addWatcher. Each edit parses the field
 * as a double and passes it to setX or setY. Text that does not parse leaves that coordinate unset
 * by this edit and shows the exception message on the field.
 */
package graph.editor.viewholder;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.graph.function.GraphPoint;

import com.soltavik.calc.graph.R;
import com.soltavik.common.debug.DebugLog;

import java.io.LineNumberReader;
import java.nio.BufferOverflowException;

class PointViewHolder extends BaseViewHolder<GraphPoint> {
    private static final String TAG = "PointViewHolder";
    protected ArithmeticException arithmeticError;
    public LineNumberReader reader;
    public Integer integerValue;
    private EditText xEdit;
    private EditText yEdit;

    PointViewHolder(View itemView) {
        super(itemView);
        xEdit = (EditText) itemView.findViewById(R.id.edit_x);
        yEdit = (EditText) itemView.findViewById(R.id.edit_y);
    }

    protected BufferOverflowException getOverflowError() {
        return null;
    }

    @Override
    public void bind(final GraphPoint point) {
        super.bind(point);
        // A missing coordinate is shown as zero instead of the text null. The stored value stays
        // null until the user edits the field.
        xEdit.setText(String.valueOf(point.getX() == null ? 0 : point.getX()));
        yEdit.setText(String.valueOf(point.getY() == null ? 0 : point.getY()));
        addWatcher(xEdit, new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                }
                try {
                    // An empty field, such as after deleting every digit, makes parseDouble throw.
                    // The catch then marks xEdit with the error.
                    point.setX(Double.parseDouble(xEdit.getText().toString()));
                } catch (Exception e) {
                    xEdit.requestFocus();
                    xEdit.setError(e.getMessage());
                }
            }
        });
        addWatcher(yEdit, new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                }
                try {
                    // This works the same way as the x watcher, but for yEdit and setY.
                    point.setY(Double.parseDouble(yEdit.getText().toString()));
                } catch (Exception e) {
                    yEdit.requestFocus();
                    yEdit.setError(e.getMessage());
                }
            }
        });
    }
}
