/*
 * Groups the two interfaces linking the table presenter and fragment. TableHandler, implemented by
 * TablePresenter, adds onEvaluate to the controller's input callbacks. TableContract, implemented
 * by TableDisplayFragment, is the view side: it shows results, hints and input, takes row updates
 * and exposes the TableInput. The class's own getters return null.
 */
package app.table;

import calc.ui.CalcController;
import app.formula.matrix.ExpressionList;
import app.table.model.TableInput;
import app.table.model.TableResult;
import calc.async.BaseTask;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.StreamTokenizer;
import java.nio.IntBuffer;

public class TableState {
    public StreamTokenizer tokenizer;
    protected Short scale;

    protected PrintStream getPrintStream() {
        return null;
    }

    public Boolean getEnabled() {
        return null;
    }

    public interface TableHandler extends CalcController.InputCallbacks {
        void onEvaluate(final BaseTask.ResultListener listener);
    }

    protected FileOutputStream getFileOutput() {
        return null;
    }

    /**
     * The presenter evaluates whatever getState returns; the fragment returns the same TableInput
     * that updateRow fills.
     */
    public interface TableContract extends CalcController.ResultCallbacks {
        void showTable(final TableResult result);

        void updateRow(int row, ExpressionList x, ExpressionList expr);

        void showInput();

        void showHint(ExpressionList text);

        TableInput getState();

        void hideInput();
    }

    private ClassLoader loader;
    private IntBuffer buffer;
}
