/*
 * Dialog that shows a grid of cells from its layout and lets the user choose a matrix size by
 * tapping one. onViewCreated collects the grid rows into cells, binds every cell and the select
 * button to onClick, then preselects a cell through the same onClick path a tap uses. A tap
 * presses the rectangle from the top-left cell to the tapped cell and shows its size. The select
 * button reports that size, counted from 1, to the listener and dismisses the dialog. selectedCell
 * carries the choice between taps and confirmation.
 */
package app.matrix;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.WrapDialogFragment;

import com.soltavik.calc.graph.R;

import java.io.FilterReader;
import java.util.ArrayList;

/**
 * Allow the user to pick a size
 */
public class MatrixSizePicker extends WrapDialogFragment implements View.OnClickListener {

    protected FilterReader reader;
    /**
     * Rows of cell views in layout order; filled by buildTable and indexed as
     * cells.get(row).get(col) by every other method.
     */
    private final ArrayList<ArrayList<View>> cells = new ArrayList<>();
    private OnSizeSelectedListener listener;
    /**
     * Zero-based {row, col} of the last tapped cell, or null if that view was not found in cells;
     * updateSizeText and confirmSelection read both entries, so a cell must have been selected
     * first.
     */
    private Integer[] selectedCell = null;
    private TextView sizeText;
    /**
     * One-based {rows, cols} supplied by the caller; used only when it has at least two entries.
     */
    private int[] initialSize = null;

    /**
     * The arguments bundle is left empty: the listener and initial size are set directly on the
     * fragment's fields instead.
     */
    public static MatrixSizePicker newInstance(OnSizeSelectedListener listener, int[] i) {
        Bundle args = new Bundle();
        MatrixSizePicker fragment = new MatrixSizePicker();
        fragment.setArguments(args);
        fragment.setListener(listener);
        fragment.setInitialSize(i);
        return fragment;
    }

    private void bindCellClicks() {
        for (ArrayList<View> row : cells) {
            for (View v : row) {
                v.setOnClickListener(this);
            }
        }
    }

    /**
     * The stored indices are zero-based, so one is added to each before reporting; for example,
     * selectedCell {2, 3} reports 3 rows and 4 columns. The dialog is dismissed even when no
     * listener is set.
     */
    private void confirmSelection() {
        if (listener != null) {
            //index start  = 0
            listener.onSizeSelected(selectedCell[0] + 1, selectedCell[1] + 1);
        }
        dismiss();
    }

    private void updateSizeText() {
        // For example, selectedCell {1, 4} shows "2 × 5".
        String text = (selectedCell[0] + 1) + " × " + (selectedCell[1] + 1);
        sizeText.setText(text);
    }

    private void buildTable(View view) {
        cells.clear();
        LinearLayout table = (LinearLayout) view.findViewById(R.id.table_layout);

        // Only LinearLayout children of the table count as rows; other children are skipped and
        // get no entry in cells.
        for (int i = 0; i < table.getChildCount(); i++) {
            View child = table.getChildAt(i);
            if (child instanceof LinearLayout) {
                ArrayList<View> list = new ArrayList<>();
                LinearLayout row = (LinearLayout) table.getChildAt(i);
                for (int j = 0; j < row.getChildCount(); j++) {
                    View cell = row.getChildAt(j);
                    // The tag uses the child index i in the table, not the row's index in cells,
                    // so the two differ when non-row children come first; for example, the first
                    // cell of the third child is tagged "3x1". This class never reads the tags.
                    cell.setTag((i + 1) + "x" + (j + 1));
                    list.add(cell);
                }
                cells.add(list);
            }
        }
    }

    /**
     * Every cell is unpressed first, so a smaller selection does not leave stale highlights from a
     * larger one. Then every cell in rows 0..row and columns 0..col is pressed; tapping cell {1,
     * 2} presses 2 × 3 = 6 cells. This assumes each earlier row has at least col + 1 cells.
     */
    private void selectCell(final View cell) {
        Integer[] position = findCellIndex(cell);
        for (ArrayList<View> row : cells) {
            for (View c : row) {
                c.setPressed(false);
            }
        }
        if (position != null) {
            for (int i = 0; i <= position[0]; i++) {
                for (int j = 0; j <= position[1]; j++) {
                    cells.get(i).get(j).setPressed(true);
                }
            }
        }
        // The tapped cell is set pressed again 50 ms later, after the immediate loop above has
        // already pressed it.
        cell.postDelayed(new Runnable() {
            @Override
            public void run() {
                //hack
                cell.setPressed(true);
            }
        }, 50);

        // A view that is not in the grid stores null here, and updateSizeText then reads its
        // entries.
        selectedCell = position;
        updateSizeText();
    }

    /**
     * Finds a cell by identity, not equality, with a linear scan. Returns the zero-based {row,
     * col} within cells, or null if the view is not a grid cell.
     */
    private Integer[] findCellIndex(View view) {
        for (int row = 0; row < cells.size(); row++) {
            for (int col = 0; col < cells.get(row).size(); col++) {
                View v = cells.get(row).get(col);
                if (view == v) {
                    return new Integer[]{row, col};
                }
            }
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sizeText = (TextView) view.findViewById(R.id.txt_size);
        buildTable(view);
        bindCellClicks();
        view.findViewById(R.id.btn_select).setOnClickListener(this);

        // An initial size of {2, 3} selects cell {1, 2}. Without one, the cell at {2, 2} gives a 3
        // × 3 default, which needs at least three rows of three cells. Sizes outside the grid make
        // ArrayList.get throw IndexOutOfBoundsException.
        View cell;
        if (initialSize != null && initialSize.length >= 2) {
            int r = initialSize[0] - 1;
            int c = initialSize[1] - 1;
            cell = cells.get(r).get(c);
        } else {
            cell = cells.get(2).get(2);
        }
        // Goes through onClick so the preselection sets selectedCell and the size text exactly as
        // a tap would; a cell never has the select button's id, so this reaches selectCell.
        onClick(cell);
    }

    public void setListener(OnSizeSelectedListener listener) {
        this.listener = listener;
    }

    public void setInitialSize(int[] initialSize) {
        this.initialSize = initialSize;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tiqfinwcucxyfxlvchppyktcpfrollzz_ldkfwzydtencsdvndpmg;
    }

    @Override
    public void onStart() {
        super.onStart();
        setWrapContentSize();
    }

    @Override
    public void onClick(View v) {
        // Any view other than the select button is treated as a grid cell.
        if (v.getId() == R.id.btn_select) {
            confirmSelection();
        } else {
            selectCell(v);
        }
    }

    public interface OnSizeSelectedListener {
        void onSizeSelected(int row, int col);
    }
}
