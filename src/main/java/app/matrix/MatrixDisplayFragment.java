/*
 * Shows either the normal calculator display or a matrix editor, switching with a ViewFlipper
 * whose shown child defines edit mode. Nearly every display call is routed by isEditing: to the
 * editor's input line or matrix grid while editing, and to the base display otherwise. In the
 * editor, equals results are written into the selected grid cell, and tapping a cell loads its
 * tokens back into the input and sets the evaluation mode. State is saved to and restored from the
 * bundle under shared keys, and refreshDisplay applies the font size from settings.
 */
package app.matrix;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import calc.fragment.ComputeDisplayFragment;
import app.settings.EvalMode;
import app.serial.BundleSerializer;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMatrix;
import app.view.ScrollableView;
import app.graph.control.GraphDisplay;
import app.graph.ui.MatrixIndex;
import app.calc.output.OutputFormat;
import app.matrix.expr.AbstractMatrix;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.view.display.GestureDisplayView;
import com.soltavik.calc.graph.view.matrix.MatrixDisplayView;

/**
 * matrix display
 */

public class MatrixDisplayFragment extends ComputeDisplayFragment implements MatrixContract.MatrixViewContract, MatrixDisplayView.OnCellClickListener {
    public static final String TAG7 = "MatrixDisplayFragment";
    protected TextView nameView;
    /**
     * The editor's own input line, separate from the base display's input. It is used instead of
     * that input while editing.
     */
    protected GestureDisplayView inputView2;
    /**
     * Grid of matrix cells. Its selected index is where showResult writes evaluated values.
     */
    protected MatrixDisplayView matrixView;
    /**
     * Child 0 is the normal display and child 1 the matrix editor. isEditing reads which child is
     * shown.
     */
    protected ViewFlipper flipper;

    /**
     * Creates the fragment with an empty argument bundle and configures nothing else.
     */
    public static MatrixDisplayFragment setupShortcuts() {
        Bundle args = new Bundle();
        MatrixDisplayFragment fragment = new MatrixDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dtfajuqkuetbknhxvjzskevkvhmpbkiijfkkouzb_ajvpg_tjhqlf,
                container, false);
    }

    @Override
    public void onEmptyEvent() {
        // While editing, empty events are swallowed. Otherwise the base display handles them.
        if (isEditing()) {

        } else {
            super.onEmptyEvent();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views exist only from this point on, which is why the routing methods null-check
        // them.
        flipper = (ViewFlipper) view.findViewById(R.id.view_flipper);

        nameView = (TextView) flipper.findViewById(R.id.txt_matrix_name);

        inputView2 = (GestureDisplayView) flipper.findViewById(R.id.matrix_display_input);
        inputView2.setScrollView((ScrollableView) flipper.findViewById(R.id.matrix_display_input_scroll_view));

        matrixView = (MatrixDisplayView) flipper.findViewById(R.id.matrix_display_view);
        matrixView.setScrollView((ScrollableView) flipper.findViewById(R.id.matrix_display_output_scroll_view));

        // Restores edit mode first so the editor child is shown, then the matrix, selected cell,
        // cell listener, name, input and cursor, all under the keys written by
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            try {
                setEditMode(savedInstanceState.getBoolean(MatrixStateKeys.IN_EDITOR_KEY));
                BundleSerializer serializer = new BundleSerializer(getContext());
                //restore matrix
                ExpressionMatrix matrixExpressionList = serializer.read(
                        savedInstanceState, MatrixStateKeys.MATRIX_DATA_KEY, ExpressionMatrix.class, true);
                // A null read leaves the matrix view as it was inflated.
                if (matrixExpressionList != null) {
                    matrixView.setMatrix(matrixExpressionList);
                }

                //restore selected index
                MatrixIndex selectedIndex = serializer.read(
                        savedInstanceState, MatrixStateKeys.SELECTED_INDEX_KEY, MatrixIndex.class, true);
                if (selectedIndex != null) {
                    matrixView.setSelected(selectedIndex.row, selectedIndex.column);
                }
                // The click listener is attached on both branches so that cell taps reach
                // onCellClick.
                matrixView.setOnCellClickListener(this);

                //restore name view
                nameView.setText(savedInstanceState.getString(MatrixStateKeys.MATRIX_NAME_KEY));

                //restore input data
                inputView2.setExpression(serializer.read(
                        savedInstanceState, MatrixStateKeys.INPUT_DATA_KEY, ExpressionList.class, true));

                //restore cursor
                inputView2.setCursorIndex(savedInstanceState.getInt(MatrixStateKeys.INPUT_CURSOR_POSITION_KEY));

                inputView2.setCursorEnable(savedInstanceState.getBoolean(MatrixStateKeys.INPUT_CURSOR_ENABLE_KEY));

            } catch (Exception e) {
                // Any failure during restore is printed and dropped, which leaves the remaining
                // items unrestored. The display is still refreshed below.
                e.printStackTrace();
            }
        } else {
            matrixView.setOnCellClickListener(this);
        }
        // Applies the current font size to all three views whether or not state was restored.
        refreshDisplay();
    }

    @Override
    public void insertExpression(ExpressionList expressionList) {
        // While editing, the expression goes to the editor's input line. Otherwise it goes to the
        // base display.
        if (isEditing()) {
            if (inputView2 != null) {
                inputView2.setExpression(expressionList);
            }
        } else {
            super.insertExpression(expressionList);
        }
    }

    @Override
    public void updateStatus(AbstractMatrix result) {
        // Shows the matrix's type name, loads the matrix into the grid and selects a cell with
        // setSelected(true), the same default selection that showResult falls back on.
        if (nameView != null) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(result.getTypeName());
        }
        if (matrixView != null) {
            matrixView.setMatrix(result);
            matrixView.setOnCellClickListener(this);
            matrixView.setSelected(true);
        }
    }

    @Override
    public void onCellClick(GraphDisplay display, ExpressionList expressionTokens, int displayCursor, int inputCursor, boolean showCursor) {
        inputView2.setExpression(expressionTokens);
        inputView2.setCursorIndex(expressionTokens.size());

        presenter.getCommandListener().setExpression(expressionTokens);
        if (showCursor) {
            inputView2.setCursorEnable(true);

            presenter.getCommandListener().getPresenter().setEvalMode(EvalMode.NORMAL);
        } else {
            inputView2.setCursorEnable(false);

            presenter.getCommandListener().getPresenter().setEvalMode(EvalMode.EVAL_RESULT);
        }
    }

    @Override
    public void setCursorEnabled(boolean enabled) {
        // Same routing as insertExpression: the editor input while editing and the base display
        // otherwise. A view not yet created makes the call do nothing. The cursor and delete
        // methods below follow the same pattern.
        if (isEditing()) {
            if (inputView2 != null) {
                inputView2.setCursorEnable(enabled);
            }
        } else {
            super.setCursorEnabled(enabled);
        }
    }

    @Override
    public void moveCursorLeft() {
        if (isEditing()) {
            if (inputView2 != null) {
                inputView2.moveCursorLeft();
            }
        } else {
            super.moveCursorLeft();
        }
    }

    @Override
    public void moveCursorRight() {
        if (isEditing()) {
            if (inputView2 != null) {
                inputView2.moveCursorRight();
            }
        } else {
            super.moveCursorRight();
        }
    }

    @Override
    public void deleteAtCursor() {
        if (isEditing()) {
            if (inputView2 != null) {
                inputView2.deleteAtCursor();
            }
        } else {
            super.deleteAtCursor();
        }
    }

    @Override
    public void clearInput() {
        if (isEditing()) {
            if (inputView2 != null) {
                inputView2.clearInput();
            }
        } else {
            super.clearInput();
        }
    }

    @Override
    public void scrollDisplayRight() {
        // Scrolling the base display is ignored while the editor is shown.
        if (!isEditing()) {
            super.scrollDisplayRight();
        }
    }

    @Override
    public void scrollDisplayLeft() {
        if (!isEditing()) {
            super.scrollDisplayLeft();
        }
    }

    @Override
    public int getCursorIndex() {
        if (isEditing()) {
            if (inputView2 != null) {
                return inputView2.getCursorIndex();
            }
            // Reports 0 when editing but the input view has not been created yet.
            return 0;
        }
        return super.getCursorIndex();
    }

    @Override
    public void showResult(OutputFormat output) {
        if (isEditing()) { //user clicked equals, save value to matrix and update
            // isEditing is true only once the flipper exists, and onViewCreated sets the flipper
            // and matrixView together, so matrixView is present here.
            MatrixIndex selectedIndex = matrixView.getSelectedIndex();
            //no cell selected yet, select the default one
            if (selectedIndex == null) {
                matrixView.setSelected(true);
                selectedIndex = matrixView.getSelectedIndex();
            }
            // Still null means the grid had no cell to select, so the result is dropped.
            if (selectedIndex != null) {
                matrixView.setValueAt(selectedIndex.row, selectedIndex.column, output, false);
            }
        } else {
            super.showResult(output);
        }
    }

    @Override
    public void setEditMode(boolean edit) {
        // Shows child 1 for the editor or child 0 for the display. Before onViewCreated there is
        // no flipper, so the call is ignored and isEditing stays false.
        if (edit) {
            if (flipper == null) {
                return;
            }
            flipper.setDisplayedChild(1);
        } else {
            if (flipper == null) {
                return;
            }
            flipper.setDisplayedChild(0);
        }
    }

    @Override
    public void setCursorIndex(int i) {
        if (isEditing()) {
            if (inputView2 != null) {
                inputView2.setCursorIndex(i);
            }
        } else {
            super.setCursorIndex(i);
        }
    }

    @Override
    public void resetCursor() {
        if (isEditing()) {
            if (inputView2 != null) {
                // In the editor, resetting the cursor means moving the input cursor to index 0.
                inputView2.setCursorIndex(0);
            }
        } else {
            super.resetCursor();
        }
    }

    @Override
    public void clearAll() {
        // Clearing everything in the editor empties only the input line, not the matrix grid.
        if (isEditing()) {
            if (inputView2 != null) {
                inputView2.clear();
            }
        } else {
            super.clearAll();
        }
    }

    @Override
    public void undo() {
        // Undo acts only on the matrix grid and only while editing. Outside the editor it does
        // nothing.
        if (isEditing()) {
            if (matrixView != null) {
                matrixView.undo();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes each item under the MatrixStateKeys key that onViewCreated reads back. The views
        // are used without null checks here, so onViewCreated must already have run.
        super.onSaveInstanceState(outState);

        //save edit mode
        outState.putBoolean(MatrixStateKeys.IN_EDITOR_KEY, isEditing());

        BundleSerializer serializer = new BundleSerializer(getContext());

        //save selected position
        serializer.write(outState, MatrixStateKeys.SELECTED_INDEX_KEY, matrixView.getSelectedIndex());

        //save matrix data
        serializer.write(outState, MatrixStateKeys.MATRIX_DATA_KEY, matrixView.getMatrixData());

        //save matrix name
        outState.putString(MatrixStateKeys.MATRIX_NAME_KEY, nameView.getText().toString());

        //save input data
        serializer.write(outState, MatrixStateKeys.INPUT_DATA_KEY, inputView2.getExpression());

        //save cursor position
        outState.putInt(MatrixStateKeys.INPUT_CURSOR_POSITION_KEY, inputView2.getCursorIndex());

        //save cursor state
        outState.putBoolean(MatrixStateKeys.INPUT_CURSOR_ENABLE_KEY, inputView2.isCursorEnabled());
    }

    @Override
    public void refreshDisplay() {
        super.refreshDisplay();
        if (inputView2 != null) {
            inputView2.setTextSize(settings.getDisplayFontSize());
        }
        if (matrixView != null) {
            matrixView.setCellTextSize(settings.getDisplayFontSize());
        }
        if (nameView != null) {
            // The name text is three quarters of the display font size, in pixels: a font size of
            // 40 gives 30 px.
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.getDisplayFontSize() * 0.75f);
        }
    }

    @Override
    public GraphDisplay getInputView() {
        // Callers get the editor's input line while editing, so they work on the same view that
        // the key routing targets.
        if (isEditing()) {
            return inputView2;
        }
        return super.getInputView();
    }

    @Override
    public void moveLeft() {
        // Grid navigation (left, right, up, down and next) moves the selection only while editing.
        // Outside the editor these calls do nothing.
        if (isEditing()) {
            if (matrixView != null) {
                matrixView.moveLeft();
            }
        } else {
            //do nothing
        }
    }

    @Override
    public boolean isBusy() {
        // The editor never reports busy. Outside it, the base display's state decides.
        if (isEditing()) {
            return false;
        } else {
            return super.isBusy();
        }
    }

    @Override
    public void moveRight() {
        if (isEditing()) {
            if (matrixView != null) {
                matrixView.moveRight();
            }
        } else {
            //do nothing
        }
    }

    @Override
    public void moveUp() {
        if (isEditing()) {
            if (matrixView != null) {
                matrixView.moveUp();
            }
        } else {
            //do nothing
        }
    }

    @Override
    public void moveDown() {
        if (isEditing()) {
            if (matrixView != null) {
                matrixView.moveDown();
            }
        } else {
            //do nothing
        }
    }

    @Override
    public boolean isEditing() {
        // Edit mode is not a stored flag. It is read from whichever flipper child is shown, so it
        // always matches the screen.
        return flipper != null && flipper.getDisplayedChild() == 1;
    }

    @Override
    public void moveBack() {
        // Back in the grid is the same as moving left.
        this.moveLeft();
    }

    @Override
    public void selectNext() {
        if (isEditing()) {
            if (matrixView != null) {
                matrixView.selectNext();
            }
        } else {
            //do nothing
        }
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onViewCreated. Changing a value means that
     * item is no longer found in state saved under the old key.
     */
    static class MatrixStateKeys {
        static final String SELECTED_INDEX_KEY = "matrix_selected_index";
        static final String MATRIX_DATA_KEY = "matrix_data";
        static final String MATRIX_NAME_KEY = "matrix_name";
        static final String IN_EDITOR_KEY = "is_in_editor";
        static final String INPUT_DATA_KEY = "matrix_input_data";
        static final String INPUT_CURSOR_POSITION_KEY = "matrix_input_cursor_position";
        static final String INPUT_CURSOR_ENABLE_KEY = "matrix_input_cursor_enable";
    }
}
