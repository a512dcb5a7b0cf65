/*
 * Binds the vector and matrix keypad: for each of sixteen keys found under the root view it adds
 * one or two layers and registers the key. Most layers are host-built text buttons, the shape keys
 * are built from numeric arguments through createButton and createButtonWithParam, and the insert
 * key's NORMAL layer forwards to the engine. Unlike the other handlers, buttons are created
 * through the fragment passed in rather than the stored host, while registration still goes
 * through the stored host via bindButton, so apply must receive that fragment as its first
 * argument.
 */
package app.calc.keypad;

import android.view.View;

import com.soltavik.calc.graph.R;

import app.keyboard.BaseKeyboardFragment;
import app.calc.view.ViewFunction;
import app.ops.api.Operators;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonType;
import app.view.button.MultiButtonView;

import java.io.File;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.nio.FloatBuffer;

public class VectorMatrixHandler extends KeypadHandler implements ViewFunction {
    protected PrintWriter writer;
    public PrintStream printStream;
    protected File file;

    public VectorMatrixHandler(BaseKeyboardFragment host) {
        super(host);
    }

    private FloatBuffer getFloatBuffer() {
        return null;
    }

    /**
     * A null root returns false before any key is touched; for a non-null root the result is false
     * as well, whatever keys were found.
     */
    public Boolean bindVectorButtons(BaseKeyboardFragment baseKeyboardFragment, View rootView) {
        Boolean enable = false;
        if (rootView == null) {
            return enable;
        }
        MultiButtonView button = (MultiButtonView) rootView.findViewById(R.id.btn_dot_product);
        if (button != null) {
            // Dot product is the only layer here made from an operator token; the other named
            // layers are built from text labels.
            button.addButtons(baseKeyboardFragment.createButtonForFunction(ButtonType.NORMAL, Operators.dotProduct()));
            button.addButtons(baseKeyboardFragment.createButtonForText(ButtonType.SHIFT, "Projection"));
            bindButton(button);
        }

        button = (MultiButtonView) rootView.findViewById(R.id.btn_fun_cross);
        if (button != null) {
            button.addButtons(baseKeyboardFragment.createButtonForText(ButtonType.NORMAL, "Cross"));
            button.addButtons(baseKeyboardFragment.createButtonForText(ButtonType.SHIFT, "Norm"));
            bindButton(button);
        }

        button = (MultiButtonView) rootView.findViewById(R.id.btn_vector_angle);
        if (button != null) {
            button.addButtons(baseKeyboardFragment.createButtonForText(ButtonType.NORMAL, "VectorAngle"));
            bindButton(button);
        }

        button = (MultiButtonView) rootView.findViewById(R.id.btn_euclid_distance);
        if (button != null) {
            button.addButtons(baseKeyboardFragment.createButtonForText(ButtonType.NORMAL, "EuclideanDistance"));
            button.addButtons(baseKeyboardFragment.createButtonForText(ButtonType.SHIFT, "Normalize"));
            bindButton(button);
        }

        // The two vector keys pass a single number to createButton on NORMAL and the same number
        // plus a second argument of 1 to createButtonWithParam on SHIFT: 2 and (2, 1) for this
        // key, 3 and (3, 1) for the next.
        button = (MultiButtonView) rootView.findViewById(R.id.btn_vector_12);
        if (button != null) {
            button.addButtons(baseKeyboardFragment.createButton(ButtonType.NORMAL, 2));
            button.addButtons(baseKeyboardFragment.createButtonWithParam(ButtonType.SHIFT, 2, 1));
            bindButton(button);
        }

        button = (MultiButtonView) rootView.findViewById(R.id.btn_vector_13);
        if (button != null) {
            button.addButtons(baseKeyboardFragment.createButton(ButtonType.NORMAL, 3));
            button.addButtons(baseKeyboardFragment.createButtonWithParam(ButtonType.SHIFT, 3, 1));
            bindButton(button);
        }

        // The three matrix keys keep the second argument on both layers and change only the first:
        // NORMAL uses 3 and SHIFT uses 2, so the key built with (3, 2) shows (2, 2) on SHIFT. This
        // key's SHIFT layer, (2, 1), repeats the SHIFT layer of the first vector key.
        button = (MultiButtonView) rootView.findViewById(R.id.btn_matrix_31);
        if (button != null) {
            button.addButtons(baseKeyboardFragment.createButtonWithParam(ButtonType.NORMAL, 3, 1));
            button.addButtons(baseKeyboardFragment.createButtonWithParam(ButtonType.SHIFT, 2, 1));
            bindButton(button);
        }

        button = (MultiButtonView) rootView.findViewById(R.id.btn_matrix_32);
        if (button != null) {
            button.addButtons(baseKeyboardFragment.createButtonWithParam(ButtonType.NORMAL, 3, 2));
            button.addButtons(baseKeyboardFragment.createButtonWithParam(ButtonType.SHIFT, 2, 2));
            bindButton(button);
        }

        button = (MultiButtonView) rootView.findViewById(R.id.btn_matrix_33);
        if (button != null) {
            button.addButtons(baseKeyboardFragment.createButtonWithParam(ButtonType.NORMAL, 3, 3));
            button.addButtons(baseKeyboardFragment.createButtonWithParam(ButtonType.SHIFT, 2, 3));
            bindButton(button);
        }

        button = (MultiButtonView) rootView.findViewById(R.id.btn_insert_matrix);
        if (button != null) {
            // This key adds its SHIFT layer, (4, 4), before its NORMAL one; the NORMAL press calls
            // the engine when pressed and returns the engine's result.
            button.addButtons(baseKeyboardFragment.createButtonWithParam(ButtonType.SHIFT, 4, 4));
            button.addButtons(new ButtonDescriptor(ButtonType.NORMAL, new ViewFunction() {
                @Override
                public Boolean apply(Object o, View v) {
                    return getPanel().onInsertMatrixClick();
                }
            }));
            bindButton(button);
        }

        // The remaining keys are text layers only; det and matrix power get a single NORMAL layer
        // each.
        button = (MultiButtonView) rootView.findViewById(R.id.btn_fun_tr);
        if (button != null) {
            button.addButtons(baseKeyboardFragment.createButtonForText(ButtonType.NORMAL, "Tr"));
            button.addButtons(baseKeyboardFragment.createButtonForText(ButtonType.SHIFT, "Transpose"));
            bindButton(button);
        }

        button = (MultiButtonView) rootView.findViewById(R.id.btn_fun_det);
        if (button != null) {
            button.addButtons(baseKeyboardFragment.createButtonForText(ButtonType.NORMAL, "Det"));
            bindButton(button);
        }

        button = (MultiButtonView) rootView.findViewById(R.id.btn_matrix_power);
        if (button != null) {
            button.addButtons(baseKeyboardFragment.createButtonForText(ButtonType.NORMAL, "MatrixPower"));
            bindButton(button);
        }

        button = (MultiButtonView) rootView.findViewById(R.id.btn_fun_matrix_inverse);
        if (button != null) {
            button.addButtons(baseKeyboardFragment.createButtonForText(ButtonType.NORMAL, "Inverse"));
            button.addButtons(baseKeyboardFragment.createButtonForText(ButtonType.SHIFT, "MatrixRank"));
            bindButton(button);
        }

        button = (MultiButtonView) rootView.findViewById(R.id.btn_eigenvalues);
        if (button != null) {
            button.addButtons(baseKeyboardFragment.createButtonForText(ButtonType.NORMAL, "Eigenvalues"));
            button.addButtons(baseKeyboardFragment.createButtonForText(ButtonType.SHIFT, "RowReduce"));
            bindButton(button);
        }
        button = (MultiButtonView) rootView.findViewById(R.id.btn_eigenvectors);
        if (button != null) {
            button.addButtons(baseKeyboardFragment.createButtonForText(ButtonType.NORMAL, "Eigenvectors"));
            button.addButtons(baseKeyboardFragment.createButtonForText(ButtonType.SHIFT, "DiagonalMatrix"));
            bindButton(button);
        }
        return enable;
    }

    // The argument is the keyboard fragment that creates the buttons.
    @Override
    public Object apply(Object o, View root) {
        // The cast throws ClassCastException if the first argument is not a BaseKeyboardFragment;
        // bindButtons meets this by passing its fragment parameter first.
        return bindVectorButtons((BaseKeyboardFragment) o, root);
    }

    protected IllegalStateException getIllegalStateError() {
        return null;
    }

    public ObjectOutputStream getObjectOutputStream() {
        return null;
    }
}
