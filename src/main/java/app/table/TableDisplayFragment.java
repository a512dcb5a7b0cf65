/*
 * Android fragment for the table screen: an input area with an "f(x)=" hint, an output display and
 * a matrix view of results. The presenter calls showTable, which posts renderTable through the
 * inherited handler; rendering hides the input and fills two or three columns from the result,
 * kept in tableData for later cell clicks. The TableInput in tableState is filled by updateRow and
 * loaded from SerialStore in onStart. It is saved to the store in onPause and also passes through
 * the saved-instance Bundle, under the key from updateOutputType.
 */
package app.table;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.calc.output.OutputFormat;
import app.database.SerialStore;
import app.editor.token.StringToken;
import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.graph.control.GraphDisplay;
import app.matrix.expr.AbstractMatrix;
import app.matrix.expr.Matrices;
import app.serial.BundleSerializer;
import app.settings.BaseDisplayFragment;
import app.table.model.TableInput;
import app.table.model.TableResult;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.view.display.RippleCursorButton;
import com.soltavik.calc.graph.view.matrix.MatrixDisplayView;

import java.util.ArrayList;

/**
 * table fragment
 */
public class TableDisplayFragment extends BaseDisplayFragment implements
        TableState.TableContract, MatrixDisplayView.OnCellClickListener {
    public static final String TAG = "TableDisplayFragment";

    private RippleCursorButton outputDisplay;
    private MatrixDisplayView matrixDisplay;
    private RippleCursorButton hintDisplay;
    private View inputContainer;
    protected VirtualMachineError unusedError;
    protected Short scale;
    private ClassCastException lastError;



    /**
     * Factory that attaches an empty argument Bundle before returning the new fragment.
     */
    public static TableDisplayFragment setupShortcuts() {
        Bundle args = new Bundle();
        TableDisplayFragment fragment = new TableDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private TableInput tableState = new TableInput();
    private TableResult tableData;
    private Cloneable cachedState;

    /**
     * Key shared by the Bundle and SerialStore paths, so both read and write the same entry name.
     */
    private String updateOutputType() {
        return "tableInput.json";
    }

    private void renderTable(TableResult result) {
        hideInput();
        this.tableData = result;
        ArrayList<OutputFormat> xValues = result.getXValues();
        ArrayList<OutputFormat> fxValues = result.getFxValues();
        ArrayList<OutputFormat> gxValues = result.getGxValues();

        //col : 0 -> xValues
        //col : 1 -> fxValues
        //col : 2 -> gxValues
        ExpressionList[][] exprList = new ExpressionList[xValues.size()][gxValues != null ? 3 : 2];
        for (int i = 0; i < xValues.size(); i++) {
            exprList[i][0] = new ExpressionList(xValues.get(i).evaluate(settings));
            exprList[i][1] = new ExpressionList(fxValues.get(i).evaluate(settings));
            if (gxValues != null) {
                exprList[i][2] = new ExpressionList(gxValues.get(i).evaluate(settings));
            }
        }
        AbstractMatrix matrix = Matrices.of(exprList);

        // The view stays null until onViewCreated has found it, so a render before then only
        // stores tableData.
        if (matrixDisplay != null) {
            matrixDisplay.setColumnTitles(columnTitles(result));
            matrixDisplay.setMatrix(matrix);
            matrixDisplay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the same null test on g as renderTable, so the title count always matches the column
     * count.
     */
    private ArrayList<CharSequence> columnTitles(TableResult result) {
        ArrayList<CharSequence> titles = new ArrayList<>();
        titles.add("x");
        titles.add("f(x)");
        if(result.getGxValues() != null) {
            titles.add("g(x)");
        }
        return titles;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_table_display, container, false);
    }

    @Override
    public void updateRow(int row, ExpressionList x, ExpressionList expr) {
        // Stores the pair in the same TableInput that the presenter later reads through getState.
        tableState.putPair(row, x, expr);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        inputContainer = view.findViewById(R.id.container_input);

        //setup output display
        outputDisplay = (RippleCursorButton) view.findViewById(R.id.display_output);
        outputDisplay.setCursorEnable(false);
        outputDisplay.setOnClickListener(resultClickListener);

        //setup table display
        matrixDisplay = (MatrixDisplayView) view.findViewById(R.id.matrix_display_view);
        matrixDisplay.setOnCellClickListener(this);

        //setup hint display
        hintDisplay = (RippleCursorButton) view.findViewById(R.id.display_hint);
        hintDisplay.setCursorEnable(false);
        hintDisplay.setExpression(new ExpressionList(new Token[]{new StringToken("f(x)=")}));

        // Runs after all three views are found, so the current font size reaches each of them.
        refreshDisplay();
        // Because onStart follows onViewCreated in the fragment lifecycle, the state loaded there
        // from SerialStore replaces what is restored here.
        if (savedInstanceState != null) {
            tableState = new BundleSerializer(getContext())
                    .read(savedInstanceState, updateOutputType(), TableInput.class, true);
        }
    }

    @Override
    public void showTable(final TableResult result) {
         // Rendering is posted rather than run directly, so it happens later on the handler's
         // thread instead of the caller's.
         handler.post(new Runnable() {
            @Override
            public void run() {
                renderTable(result);
            }
        });
    }

    @Override
    public void onCellClick(GraphDisplay view, ExpressionList expr, int id, int col, boolean onRoot) {
        // Nothing has been rendered yet, so no value lies behind the clicked cell.
        if (tableData == null) {
            return;
        }
        // Column 0 holds x values and gets no menu; id is the row index into the stored lists.
        switch (col) {
            case 1:
                showResultMenu(tableData.getFxValues().get(id), (View) view);
                break;
            case 2:
                // Column 2 exists only when g values are present, and this check keeps a click
                // there from reading a null list.
                if (tableData.getGxValues() != null)
                    showResultMenu(tableData.getGxValues().get(id), (View) view);
                break;
        }
    }


    @Override
    public void showResult(ExpressionList result) {
        // Views are null until onViewCreated runs, so calls made earlier are dropped.
        if (outputDisplay != null)
            outputDisplay.setExpression(result);
    }

    @Override
    public void showHint(ExpressionList text) {
        if (hintDisplay != null)
            hintDisplay.setExpression(text);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleSerializer serializer = new BundleSerializer(getContext());
        serializer.write(outState, updateOutputType(), tableState);
    }


    @Override
    public void refreshDisplay() {
        super.refreshDisplay();
        if (matrixDisplay != null) {
            matrixDisplay.setCellTextSize(settings.getDisplayFontSize());
        }

        if (outputDisplay != null) {
            outputDisplay.setTextSize(settings.getDisplayFontSize());
        }

        if (hintDisplay != null) {
            hintDisplay.setTextSize(settings.getDisplayFontSize());
        }
    }

    @Override
    public void showInput() {
        if (inputContainer != null) {
            inputContainer.setVisibility(View.VISIBLE);
        }
        if (hintDisplay != null) {
            hintDisplay.setVisibility(View.VISIBLE);
        }
        if (matrixDisplay != null) {
            matrixDisplay.setVisibility(View.GONE);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // A failed load falls back to an empty TableInput instead of keeping the earlier state.
        try {
            tableState = new SerialStore(getContext()).load(updateOutputType(), TableInput.class);
        } catch (Exception e) {
            e.printStackTrace();
            tableState = new TableInput();
        }
    }

    @Override
    public void onPause() {
        // The input is written to the store before the superclass handles the pause.
        new SerialStore(getContext()).save(updateOutputType(), tableState);
        super.onPause();
    }

    @Override
    public TableInput getState() {
        return tableState;
    }

    @Override
    public void hideInput() {
        // Leaves the matrix alone; renderTable shows it after calling this.
        if (inputContainer != null) {
            inputContainer.setVisibility(View.GONE);
        }
        if (hintDisplay != null) {
            hintDisplay.setVisibility(View.GONE);
        }
    }
}
