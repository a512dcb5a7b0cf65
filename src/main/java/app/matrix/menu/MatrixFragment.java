package app.matrix.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import calc.async.BaseTask;
import app.calc.output.ExpressionResult;
import app.calc.output.MatrixResult;
import app.calc.output.OutputFormat;
import app.editor.token.StringToken;
import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.graph.menu.ComputeListenerBase;
import app.matrix.MatrixContract;
import app.matrix.MatrixHost;
import app.matrix.expr.Matrices;
import app.settings.EvalMode;
import calc.mode.CalcMode;
import calc.mode.ModeEntry;

import com.soltavik.calc.graph.R;

import java.io.PrintStream;
import java.io.StringReader;

/**
 * While the display is editing a matrix, most input handlers leave editing instead of acting on
 * the expression.
 */
public class MatrixFragment extends ComputeListenerBase<MatrixContract.MatrixViewContract, MatrixContract.MatrixHostEditor>
        implements MatrixHost {
    public IllegalAccessError accessError;
    public StackOverflowError overflowError;

    protected Float scale;

    @Override
    public void onBackspace() {
        if (getDisplayView().isEditing()) {
            exitEditing();
        } else {
            super.onBackspace();
        }
    }

    @Override
    public boolean onDelete() {
        if (getDisplayView().isEditing()) {
            exitEditing();
            return false;
        }
        return super.onDelete();
    }

    @Override
    public boolean onInsertSymbol() {
        if (getDisplayView().isEditing()) {
            exitEditing();
            return false;
        }
        return super.onInsertSymbol();
    }

    @Override
    public boolean onSubmit() {
        if (getDisplayView().isEditing()) {
            exitEditing();
            return false;
        }
        return super.onSubmit();
    }

    @Override
    public void onReset() {
        if (getDisplayView().isEditing()) {
            exitEditing();
        } else {
            super.onReset();
        }
    }

    @Override
    public boolean onFocus() {
        if (getDisplayView().isEditing()) {
            exitEditing();
            return false;
        }
        return super.onFocus();
    }

    @Override
    public MatrixContract.MatrixViewContract getDisplay() {
        return super.getDisplayView();
    }


    @Override
    protected void onCreateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.menu_matrix, menu);
        super.onCreateMenu(inflater, menu);
    }

    @Override
    public boolean onKey(int type) {
        if (getDisplayView().isEditing()) {
            return false;
        }
        return super.onKey(type);
    }

    @Override
    public boolean evaluate(final BaseTask.ResultListener... listeners) {
        // Outside edit mode, the normal expression evaluation applies.
        if (!getDisplayView().isEditing()) {
            return super.evaluate(listeners);
        }
        prepareEvaluation();

        // On success the steps run in this order: set the mode, apply and save the result, then
        // reset the display before showResult, so the result replaces the edited matrix. Loading
        // is cleared last.
        final BaseTask.ResultListener listener = new BaseTask.ResultListener() {
            @Override
            public void onResult(OutputFormat result) {
                setMode(EvalMode.EVAL_RESULT);
                applyResult(result);
                saveResult(result);
                //reset display
                getDisplayView().reset();
                getDisplayView().showResult(result);
                getDisplayView().setLoading(false);
                getDisplayView().moveBack();
            }

            @Override
            public void onError(Exception error) {
                // Errors go to the editor, and the display is reset.
                getEditor().showError(error);
                getDisplayView().reset();
            }
        };
        inputCallbacks.evaluateAsync(entries, listener, getSettings());
        // Returns true once evaluation has started, even though the result arrives later through
        // the listener.
        return true;
    }

    public OutOfMemoryError outOfMemoryError() {
        return null;
    }

    public PrintStream printStream() {
        return null;
    }

    protected StringReader stringReader() {
        return null;
    }

    @Override
    protected ModeEntry getModeEntry() {
        return CalcMode.MATRIX;
    }

    @Override
    public boolean onUndo() {
        // Undo and cursor moves act inside the matrix only when it is being edited and is
        // editable. Otherwise the expression handles them.
        if (getDisplayView().isEditing() && isEditable()) {
            getDisplayView().undo();
            return true;
        }
        return super.onUndo();
    }

    @Override
    public boolean onMoveLeft() {
        if (getDisplayView().isEditing() && isEditable()) {
            getDisplayView().moveLeft();
            return true;
        }
        return super.onMoveLeft();
    }

    @Override
    public boolean onMoveUp() {
        if (getDisplayView().isEditing() && isEditable()) {
            getDisplayView().moveUp();
            return true;
        }
        return super.onMoveUp();
    }

    @Override
    public boolean onSelectNext() {
        if (getDisplayView().isEditing() && isEditable()) {
            getDisplayView().selectNext();
            return true;
        }
        return super.onSelectNext();
    }

    @Override
    public boolean onNewInput() {
        // Edit mode ends when input is editable or there are no entries. Either way, the mode
        // returns to NORMAL, the view refreshes, and false is returned.
        if (isEditable() || entries.isEmpty()) {
            getDisplayView().setEditMode(false);
        }
        super.onNewInput();
        setMode(EvalMode.NORMAL);
        onRefresh();
        return false;
    }


    @Override
    public void onRelease() {
        if (getDisplayView().isEditing()) {
            exitEditing();
        } else {
            super.onRelease();
        }
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // With no entries and no editing, the word "Matrix" is shown as a placeholder.
        if (!getDisplayView().isEditing() && getEntries().isEmpty()) {
            getDisplayView().showResult(new ExpressionResult(new ExpressionList(new Token[]{new StringToken("Matrix")})));
        }
    }

    @Override
    public MatrixContract.MatrixHostEditor getEditorView() {
        return super.getEditor();
    }

    @Override
    protected void onPrepare() {
        // While editing, preparation is skipped so the matrix being edited stays untouched.
        if (getDisplayView().isEditing()) {
            return;
        }
        // After a matrix result, new input starts from the answer token, with the cursor at 1,
        // just after it.
        if (result instanceof MatrixResult) {
            entries.clear();
            entries.add(Matrices.newMatrixAnswer());
            getDisplayView().setCursor(1);
        } else {
            super.onPrepare();
        }
    }

    @Override
    public boolean onToggle() {
        if (getDisplayView().isEditing()) {
            exitEditing();
            return false;
        }
        return super.onToggle();
    }

    @Override
    public boolean onRepeat() {
        if (getDisplayView().isEditing()) {
            exitEditing();
            return false;
        }
        return super.onRepeat();
    }

    @Override
    public boolean onSkip() {
        if (getDisplayView().isEditing()) {
            exitEditing();
            return false;
        }
        return super.onSkip();
    }

    @Override
    public boolean onShowMenu(View anchor) {
        // A new presenter is created for each call. Returns false in every case.
        MatrixMenuPresenter menuPresenter = new MatrixMenuPresenter(this, inputCallbacks);
        menuPresenter.showMenu(anchor);
        return false;
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createMenuListener(View anchor) {
        return new MatrixMenuClickListener(this, anchor);
    }

    @Override
    protected boolean onLongPress(View view) {
        // A long press on clear while an editable matrix is being edited is not passed to super.
        if (view.getId() == R.id.btn_clear && getDisplayView().isEditing() && isEditable()) {
            return false;
        }
        return super.onLongPress(view);
    }
}
