/*
 * Presenter for the matrix editor, whose display is the matrix view. getDisplay and getDisplayView
 * both return the display passed to the constructor, cast to the matrix view type. Errors raised
 * while the editor is shown also appear as a long toast before the base presenter handles them.
 */
package app.matrix;

import android.widget.Toast;

import com.soltavik.calc.graph.main.CalculatorActivity;
import com.soltavik.common.utils.MessageUtils;

import java.io.OutputStreamWriter;
import java.io.StreamTokenizer;

import calc.ui.BasePresenter;
import calc.ui.CalcController;

/**
 * presenter for matrix editor
 */

public class MatrixEditorPresenter extends BasePresenter implements MatrixContract.MatrixHostEditor {
    public OutOfMemoryError memoryError;
    protected StreamTokenizer tokenizer;

    public MatrixEditorPresenter(CalculatorActivity activity, MatrixContract.MatrixViewContract display, CalcController.CommandListener calc) {
        super(activity, display, calc);
    }

    private OutputStreamWriter createOutputWriter() {
        return null;
    }

    public Iterable getTokens() {
        return null;
    }

    protected StackTraceElement getCallerFrame() {
        return null;
    }

    @Override
    public CalcController.ResultCallbacks getDisplay() {
        // Goes through the cast in getDisplayView, so the constructor's display must implement
        // MatrixViewContract.
        return getDisplayView();
    }

    @Override
    public void onError(Exception error) {
        // The toast appears only while editing. super.onError runs in both cases.
        if (getDisplayView().isEditing()) {
            String message = getErrorMessage(error);
            MessageUtils.showToast(getContext(), message, Toast.LENGTH_LONG);
        }
        super.onError(error);
    }

    @Override
    public MatrixContract.MatrixViewContract getDisplayView() {
        // Calls super.getDisplay, because calling getDisplay would recurse back here through the
        // override above.
        return (MatrixContract.MatrixViewContract) super.getDisplay();
    }
}
