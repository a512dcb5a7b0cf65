/*
 * A fragment that shows an editable grid of expression cells for the equation mode passed as its
 * argument, with an output line that can replace the grid. The grid's shape and column titles
 * follow the mode: one row for polynomial and inequality modes, and for systems one row per
 * equation plus one extra column. onCreate builds the matrices before any view exists.
 * onViewCreated then fills them from the saved instance Bundle, or on a fresh start from files
 * named after the mode, and onPause writes them back. A presenter drives the fragment through the
 * MatrixHost methods.
 */
package app.solver.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calc.mode.EquationMode;
import calc.mode.PolynomialMode;
import calc.mode.SystemMode;
import app.settings.BaseDisplayFragment;
import app.settings.EvalMode;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMatrix;
import app.graph.control.GraphDisplay;
import app.graph.ui.MatrixIndex;
import app.serial.BundleSerializer;
import app.database.SerialStore;
import app.view.ScrollableView;
import app.clipboard2.HtmlUtils;
import calc.mode.EquationEntry;
import calc.mode.InequalityMode;
import app.calc.output.OutputFormat;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.view.display.BaseDisplayView;
import com.soltavik.calc.graph.view.matrix.MatrixDisplayView;

import java.util.ArrayList;
import java.util.Arrays;

public class MatrixFragment extends BaseDisplayFragment
        implements SolverBase.MatrixHost,
        MatrixDisplayView.OnCellClickListener {

    /**
     * Bundle key for the EquationEntry that newInstance stores and getMode reads back.
     */
    protected static final String MODE_KEY = "mode";
    /**
     * Bundle key for the selected cell's MatrixIndex in the saved instance state.
     */
    private static final String FOCUS_INDEX_KEY = "focusIndex";
    private MatrixDisplayView matrixView;
    private BaseDisplayView displayOutput;
    /**
     * Raw input expressions, one per cell, sized rows × columns from the mode.
     */
    private ExpressionMatrix matrix;
    private TextView titleView;
    /**
     * Evaluated value of each input cell, with the same dimensions as matrix, so both index with
     * the same row and column.
     */
    private ExpressionMatrix resultMatrix;
    /**
     * The value shown in the output line; a change of settings shows it again.
     */
    private OutputFormat output;

    /**
     * The mode is the fragment's only argument, and rows, columns, titles and file names are all
     * derived from it on each call.
     */
    public static MatrixFragment newInstance(EquationEntry mode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(MODE_KEY, mode);
        MatrixFragment fragment = new MatrixFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads back the three entries that onSaveInstanceState wrote, using the file names as Bundle
     * keys. A stored matrix replaces the current cells only when its dimensions match the mode's
     * grid. All steps share one try, so the first exception, such as a missing entry, is printed
     * and the remaining steps are skipped.
     */
    private void restoreState(Bundle savedInstanceState) {
        try {
            BundleSerializer serializer = new BundleSerializer(getContext());
            ExpressionMatrix storedInput = serializer.read(savedInstanceState, inputFileName(),
                    ExpressionMatrix.class, true);
            if (storedInput.getDimensions().equals(matrix.getDimensions())) {
                matrix.shareFrom(storedInput);
            }
            ExpressionMatrix storedResult = serializer.read(savedInstanceState, resultFileName(),
                    ExpressionMatrix.class, true);
            if (storedResult.getDimensions().equals(resultMatrix.getDimensions())) {
                resultMatrix.shareFrom(storedResult);
            }
            if (matrixView != null) {
                matrixView.setMatrix(matrix);
            }
            MatrixIndex focusedIndex = serializer.read(savedInstanceState, FOCUS_INDEX_KEY,
                    MatrixIndex.class, true);
            if (focusedIndex != null) {
                matrixView.setSelected(focusedIndex.row, focusedIndex.column);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, a SystemMode with 2 equations gives two 2 × 3 matrices, both reset before any
     * restore writes into them.
     */
    private void setupMatrices() {
        matrix = new ExpressionMatrix(getRows(), getColumns());
        matrix.resetCells();
        resultMatrix = new ExpressionMatrix(getRows(), getColumns());
        resultMatrix.resetCells();
    }

    /**
     * Restores from the files saved in onPause. When settings disable restore, the cells stay
     * reset. Each file has its own try, so a missing input file does not stop the result file from
     * loading.
     */
    private void loadMatrices() {
        if (settings.isRestoreDisabled()) return;
        SerialStore store = new SerialStore(getContext());
        try {
            ExpressionMatrix storedMatrix = store.loadArray(inputFileName());
            if (storedMatrix.getDimensions().equals(matrix.getDimensions())) {
                matrix.shareFrom(storedMatrix);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            ExpressionMatrix storedResult = store.loadArray(resultFileName());
            if (storedResult.getDimensions().equals(resultMatrix.getDimensions())) {
                resultMatrix.shareFrom(storedResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view may not exist yet; once it does, it is pointed at the restored matrix and given
        // a selection.
        if (matrixView != null) {
            matrixView.setMatrix(matrix);
            matrixView.setSelected(true);
        }
    }

    /**
     * An InequalityMode of degree 2 gives "SolveInequalityMode2-input.json"; any other mode uses
     * its key. The name also serves as a Bundle key in onSaveInstanceState.
     */
    private String inputFileName() {
        EquationEntry mode = getMode();
        String name;
        if (mode instanceof InequalityMode) {
            name = "SolveInequalityMode" + mode.getDegree();
        } else {
            name = mode.getKey();
        }
        return name + "-input.json";
    }

    /**
     * For inequalities the prefix is the runtime class's simple name plus the degree, so a class
     * named InequalityMode with degree 3 gives "InequalityMode3-result.json". This prefix is not
     * the fixed prefix used for the input name.
     */
    private String resultFileName() {
        EquationEntry mode = getMode();
        if (mode instanceof InequalityMode) {
            return mode.getClass().getSimpleName() + mode.getDegree() + "-result.json";
        } else {
            return getMode().getKey() + "-result.json";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; its child views are looked
        // up in onViewCreated.
        return inflater.inflate(R.layout.jvbvbsarsolfehfjedcavmaxdzvnjqbzikipsbiudwrnudfxrypt_,
                container, false);
    }

    /**
     * The output line starts hidden and without a cursor, while the grid is visible. Titles, the
     * click listener and the scroll container are attached before any cells are filled.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        displayOutput = (BaseDisplayView) view.findViewById(R.id.display_output);
        displayOutput.setVisibility(View.GONE);
        displayOutput.setCursorEnable(false);
        displayOutput.setOnClickListener(resultClickListener);

        matrixView = (MatrixDisplayView) view.findViewById(R.id.matrix_display_view);
        matrixView.setVisibility(View.VISIBLE);
        matrixView.setColumnTitles(buildColumnTitles());
        matrixView.setOnCellClickListener(this);
        matrixView.setScrollView((ScrollableView) view.findViewById(R.id.matrix_horizontal_scroll_view));

        titleView = (TextView) view.findViewById(R.id.display_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getMode().getTitle(getContext()));

        // Font sizes are applied before the cells are restored.
        refreshDisplay();
        // A non-null Bundle means the fragment is being recreated, and its state takes priority
        // over the files.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            loadMatrices();
        }
    }

    /**
     * Writes into the selected cell only, and does nothing when the view is missing or nothing is
     * selected. The view shows the formatted value, matrix keeps the raw input, and resultMatrix
     * keeps the value evaluated with the current settings.
     */
    @Override
    public void updateCell(ExpressionList result, OutputFormat format) {
        MatrixIndex matrixIndex = null;
        if (matrixView != null) {
            matrixIndex = matrixView.getSelectedIndex();
        }
        if (matrixIndex != null) {
            int r = matrixIndex.row;
            int c = matrixIndex.column;
            matrixView.setValueAt(r, c, format, false);
            matrix.setCell(r, c, result);
            resultMatrix.setCell(r, c, format.evaluate(settings));
        }
    }

    /**
     * The input line and the command listener receive the cell's stored input, not the text passed
     * in. Clicking an input cell enables the cursor at its end. Clicking a result cell disables
     * the cursor and switches evaluation to EVAL_RESULT.
     */
    @Override
    public void onCellClick(GraphDisplay view, ExpressionList text, int r, int c, boolean isInput) {
        ExpressionList stored = matrix.getCell(r, c);
        getInputView().setExpression(stored);
        getInputView().setCursorIndex(stored.size());
        presenter.getCommandListener().setExpression(stored);
        if (isInput) {
            getInputView().setCursorEnable(true);
            getInputView().setCursorIndex(stored.size());
        } else {
            getInputView().setCursorEnable(false);
            presenter.getCommandListener().getPresenter().setEvalMode(EvalMode.EVAL_RESULT);
        }
    }

    @Override
    public ExpressionMatrix setupShortcuts() {
        return matrix;
    }

    /**
     * Clears every input and result cell and moves the selection to the first cell.
     */
    @Override
    public void updateOutputType() {
        matrix.resetCells();
        resultMatrix.resetCells();
        if (matrixView != null) {
            matrixView.setMatrix(matrix);
            matrixView.setSelected(0, 0);
        }
    }

    @Override
    public boolean updateAngleMode() {
        return matrixView != null && matrixView.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isLastCellSelected() {
        MatrixIndex matrixIndex = null;
        if (matrixView != null) {
            matrixIndex = matrixView.getSelectedIndex();
        }
        if (matrixIndex == null) {
            return false;
        } else {
            return matrixIndex.row == getRows() - 1 && matrixIndex.column == getColumns() - 1;
        }
    }

    /**
     * A system mode takes the first getColumns letters, so 3 columns give a, b and c. The letter
     * array holds eight entries, so there can be at most eight columns.
     */
    protected ArrayList<CharSequence> buildColumnTitles() {
        EquationEntry mode = getMode();
        String[] letters = "a,b,c,d,e,f,g,h".split(",");
        if (mode instanceof SystemMode) {
            return new ArrayList<>(Arrays.asList(letters).subList(0, getColumns()));
        }
        // Polynomial coefficients: each title carries the power of x it multiplies
        ArrayList<CharSequence> list = new ArrayList<>();
        // col counts up while degree counts down. For 3 columns this gives a with x squared, then
        // b with x, then c alone.
        for (int col = 0, degree = getColumns() - 1; degree >= 0; degree--) {
            StringBuilder builder = new StringBuilder();
            builder.append(letters[col++]);
            if (degree >= 1) {
                builder.append("x");
            }
            if (degree >= 2) {
                builder.append(String.format("<sup><small>%s</small></sup>", "" + degree));
            }
            list.add(HtmlUtils.fromHtml(builder.toString()));
        }
        return list;
    }

    /**
     * Only a system mode has more than one row: one row per equation.
     */
    protected int getRows() {
        EquationEntry mode = getMode();
        if (mode instanceof PolynomialMode) {
            return 1;
        } else if (mode instanceof InequalityMode) {
            return 1;
        } else if (mode instanceof SystemMode) {
            return ((SystemMode) mode).getEquationCount();
        } else {
            return 1;
        }
    }

    /**
     * Polynomial and inequality modes have degree + 1 columns; a system has one more column than
     * equations, so 3 equations give a 3 × 4 grid.
     */
    protected int getColumns() {
        EquationEntry mode = getMode();
        if (mode instanceof PolynomialMode) {
            return mode.getDegree() + 1;
        } else if (mode instanceof InequalityMode) {
            return mode.getDegree() + 1;
        } else if (mode instanceof SystemMode) {
            return ((SystemMode) mode).getEquationCount() + 1;
        } else {
            return 1;
        }
    }

    /**
     * Needs the arguments that newInstance set, and reads them again on every call.
     */
    protected final EquationEntry getMode() {
        return (EquationEntry) getArguments().getSerializable(MODE_KEY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The matrices are created here so that they exist before onViewCreated restores into them
        // and before the presenter reads them.
        setupMatrices();
    }

    @Override
    public void showResult(ExpressionList postfix) {
        if (displayOutput != null) {
            displayOutput.setExpression(postfix);
        }
    }

    @Override
    public void setMatrixVisible(boolean matrix) {
        if (this.matrixView != null) {
            matrixView.setVisibility(matrix ? View.VISIBLE : View.GONE);
        }
        if (this.displayOutput != null) {
            displayOutput.setVisibility(matrix ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The input line takes keys, with its cursor, only while editable.
     */
    @Override
    public void setEditable(boolean editable) {
        setCursorEnabled(editable);
    }

    /**
     * A computation ended: the busy indicator goes.
     */
    @Override
    public void reset() {
        hideProgress();
    }

    /**
     * The label of the value shown, such as x1=, goes in the input line.
     */
    @Override
    public void setExpression(ExpressionList expression) {
        insertExpression(expression);
    }

    /**
     * The value is shown in the output line, formatted with the current settings, in place of the
     * grid.
     */
    @Override
    public void setOutput(OutputFormat output) {
        this.output = output;
        showResult(output);
    }

    @Override
    public void setResult(ExpressionList result) {
        this.output = null;
        showResult(result);
    }

    @Override
    public void undo() {
        if (updateAngleMode() && matrixView != null) {
            matrixView.undo();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outBundle) {
        super.onSaveInstanceState(outBundle);
        BundleSerializer serializer = new BundleSerializer(getContext());
        serializer.write(outBundle, FOCUS_INDEX_KEY, matrixView.getSelectedIndex());
        serializer.write(outBundle, inputFileName(), matrix);
        serializer.write(outBundle, resultFileName(), resultMatrix);
    }

    @Override
    public void refreshDisplay() {
        super.refreshDisplay();
        if (displayOutput != null) {
            displayOutput.setTextSize(settings.getDisplayFontSize());
        }
        if (matrixView != null) {
            matrixView.setCellTextSize(settings.getDisplayFontSize());
        }
        if (displayOutput != null && output != null && presenter != null) {
            showResult(output);
        }
        if (titleView != null) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.getDisplayFontSize() * 0.75f);
        }
    }

    @Override
    public void moveLeft() {
        if (updateAngleMode() && matrixView != null) {
            matrixView.moveLeft();
        }
    }

    @Override
    public void moveRight() {
        if (updateAngleMode() && matrixView != null) {
            matrixView.moveRight();
        }
    }

    @Override
    public void moveUp() {
        if (updateAngleMode() && matrixView != null) {
            matrixView.moveUp();
        }
    }

    @Override
    public void moveDown() {
        if (updateAngleMode() && matrixView != null) {
            matrixView.moveDown();
        }
    }

    @Override
    public void moveBack() {
        moveLeft();
    }

    @Override
    public void selectNext() {
        if (updateAngleMode() && matrixView != null) {
            matrixView.selectNext();
        }
    }

    @Override
    public void onPause() {
        SerialStore store = new SerialStore(getContext());
        store.save(inputFileName(), matrix);
        store.save(resultFileName(), resultMatrix);
        super.onPause();
    }
}
