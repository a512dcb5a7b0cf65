/*
 * Groups the two sides of the matrix screen. The host editor can also show dialogs. The view side
 * extends result callbacks with grid navigation and edit-mode control. The outer class itself only
 * carries a field and accessors that return null.
 */
package app.matrix;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import java.io.InputStream;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

import calc.ui.CalcController;
import app.matrix.expr.AbstractMatrix;

/**
 * display contract for the matrix
 */

public class MatrixContract {
    protected ClassCircularityError errorCache;

    private InputStream openStream() {
        return null;
    }

    private ShortBuffer createBuffer() {
        return null;
    }

    public ByteOrder getByteOrder() {
        return null;
    }

    public interface MatrixHostEditor extends CalcController.InputCallbacks {
        MatrixViewContract getDisplayView();

        /**
         * Shows a dialog of the editor (the size pickers) over the screen.
         */
        default void showPicker(DialogFragment dialog) {
            // getContext must return a FragmentActivity or the cast throws. The dialog's simple
            // class name serves as its fragment tag.
            dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    public interface MatrixViewContract extends CalcController.ResultCallbacks, MatrixViewListener {

        void updateStatus(AbstractMatrix result);

        void setEditMode(boolean m);

        boolean isEditing();
    }
}
