/*
 * Dialog that lets the user pick a column count for one of four vectors, A to D, chosen by a view
 * id passed in at creation. The id travels in the fragment arguments: newInstance stores it,
 * onViewCreated reads it to set the title and preselect the spinner from the vector's current
 * shape, and onClick reads it again to report the choice. The choice reaches the caller only
 * through a DimensionListener, which must be set with setListener before the apply button is
 * pressed.
 */
package app.calc.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.matrix.expr.AbstractMatrix;
import calc.vector.VectorFactory;
import app.ui.base.WrapDialogFragment;

import java.io.FilterOutputStream;
import java.io.ObjectStreamField;

public class MatrixDimensionFragment extends WrapDialogFragment
        implements View.OnClickListener {
    /**
     * Argument key under which newInstance stores the vector id; onViewCreated and onClick both
     * read it back from getArguments().
     */
    private static final String MATRIX_ID_KEY = "EXTRA_MATRIX_ID";
    public Fragment.InstantiationException callbacks;
    private Spinner columnSpinner;
    /**
     * Receives the id and chosen column count when apply is pressed; if it is null, apply only
     * closes the dialog.
     */
    private DimensionListener listener;
    private ObjectStreamField streamField;
    private Long pendingValue;
    private UnsatisfiedLinkError linkError;

    private OutOfMemoryError placeholderOutOfMemory() {
        return null;
    }

    private FilterOutputStream placeholderStream() {
        return null;
    }

    /**
     * The id goes into the arguments bundle rather than a field, so onViewCreated and onClick can
     * read it again after the framework recreates the fragment.
     */
    public static MatrixDimensionFragment newInstance(int matrixId) {
        Bundle bundle = new Bundle();
        bundle.putInt(MATRIX_ID_KEY, matrixId);

        MatrixDimensionFragment fragment = new MatrixDimensionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Maps one of the four vector button ids to a fresh vector from VectorFactory and returns its
     * shape array; any other id yields null, and the caller then falls back to two columns.
     */
    private int[] getDimensions(int matrixId) {
        AbstractMatrix matrix;
        switch (matrixId) {
            case com.soltavik.calc.graph.R.id.btn_dim_vec_a:
                matrix = VectorFactory.newAVector();
                break;
            case com.soltavik.calc.graph.R.id.btn_dim_vec_b:
                matrix = VectorFactory.newBVector();
                break;
            case com.soltavik.calc.graph.R.id.btn_dim_vec_c:
                matrix = VectorFactory.newCVector();
                break;
            case com.soltavik.calc.graph.R.id.btn_dim_vec_d:
                matrix = VectorFactory.newDVector();
                break;
            default:
                return null;
        }
        return matrix.getShape();
    }

    /**
     * Fixed title for each of the four vector ids, or null for any other id.
     */
    private String getTitle(int matrixId) {
        switch (matrixId) {
            case com.soltavik.calc.graph.R.id.btn_dim_vec_a:
                return "Vector A";
            case com.soltavik.calc.graph.R.id.btn_dim_vec_b:
                return "Vector B";
            case com.soltavik.calc.graph.R.id.btn_dim_vec_c:
                return "Vector C";
            case com.soltavik.calc.graph.R.id.btn_dim_vec_d:
                return "Vector D";
            default:
                return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView title = view.findViewById(com.soltavik.calc.graph.R.id.txt_title);
        title.setText(getTitle(getArguments().getInt(MATRIX_ID_KEY)));
        view.findViewById(com.soltavik.calc.graph.R.id.btn_apply).setOnClickListener(this);
        view.findViewById(com.soltavik.calc.graph.R.id.btn_cancel).setOnClickListener(this);

        // Spinner position p stands for a column count of p + 2, so position 0 is two columns;
        // onClick applies the reverse mapping.
        columnSpinner = view.findViewById(com.soltavik.calc.graph.R.id.spinner_column);

        int[] oldDimensions = getDimensions(getArguments().getInt(MATRIX_ID_KEY));
        // Default used when the id is not one of the four vectors, so the spinner then starts at
        // position 0.
        int oldColumn = 2;
        if (oldDimensions != null) {
            // Index 1 of the shape is taken as the column count, e.g. a shape of {1, 4} gives 4
            // columns and selects position 2.
            oldColumn = oldDimensions[1];
        }
        columnSpinner.setSelection(oldColumn - 2);
    }

    @Override
    public int getLayoutResId() {
        return com.soltavik.calc.graph.R.layout.z_l_uscqxkkzhotjtpyxvusfwovvzokoybqvw_pgdfnmzpv_uiiwj;
    }

    public void setListener(DimensionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Cancel and apply both fall through to dismiss(); clicks from any other view return early
        // and leave the dialog open.
        switch (view.getId()) {
            case com.soltavik.calc.graph.R.id.btn_cancel:
                break;
            case com.soltavik.calc.graph.R.id.btn_apply:
                if (listener != null) {
                    int selectedColumn = columnSpinner.getSelectedItemPosition();
                    // Reports the same id the dialog was created with, plus the spinner position
                    // shifted back by two, e.g. position 1 gives 3 columns.
                    listener.onDimensionSet(
                            getArguments().getInt(MATRIX_ID_KEY),
                            selectedColumn + 2);
                }
                break;
            default:
                return;
        }
        dismiss();
    }

    /**
     * Callback through which the dialog hands the chosen column count back to its host.
     */
    public interface DimensionListener {
        void onDimensionSet(int id, int column);
    }

}
