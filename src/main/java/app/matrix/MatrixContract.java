package app.matrix;

import java.io.InputStream;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

import app.calc.CalcController;
import app.matrix.expr.AbstractMatrix;

/**
 * display contract for the matrix
 */

public class MatrixContract {
    protected ClassCircularityError errorCache;

    /**
     * The three helpers return null.
     */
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
    }

    /**
     * Adds an edit mode and cell navigation to the result callbacks. The type name of a result is
     * shown through updateStatus.
     */
    public interface MatrixViewContract extends CalcController.ResultCallbacks, MatrixViewListener {

        void updateStatus(AbstractMatrix result);

        void setEditMode(boolean m);

        boolean isEditing();
    }
}
