/*
 * Calculator screen for matrix mode, built on ComputeListenerBase. It routes most actions
 * according to whether the display is editing a matrix. While editing, most command keys close the
 * editor through exitEditing, which leaves edit mode, clears the input and returns false instead
 * of delegating. Undo and arrow keys instead move within the editor when isEditable() also holds.
 * Outside editing, every action goes to the superclass. Pressing equals while editing evaluates
 * asynchronously, and applyResult stores matrix results as the matrix or vector answer. Menus are
 * built through MatrixMenuPresenter and MatrixMenuClickListener.
 */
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
import app.matrix.expr.AbstractMatrix;
import app.matrix.expr.Matrices;
import app.settings.EvalMode;
import calc.mode.CalcMode;
import calc.mode.ModeEntry;
import calc.vector.VectorFactory;

import com.soltavik.calc.graph.R;

import java.io.PrintStream;
import java.io.StringReader;

public class MatrixFragment extends ComputeListenerBase<MatrixContract.MatrixViewContract, MatrixContract.MatrixHostEditor>
        implements MatrixHost {
    public IllegalAccessError accessError;
    public StackOverflowError overflowError;

    protected Float scale;

    @Override
    public void onResetCalc() {
        // Same pattern as the other command handlers below: while editing, the command only closes
        // the editor; otherwise the base class handles it.
        if (getDisplayView().isEditing()) {
            exitEditing();
        } else {
            super.onResetCalc();
        }
    }

    @Override
    public boolean onStoreClick() {
        // Returns false without calling the base handler, so the store action does not run on this
        // click; it only leaves the editor.
        if (getDisplayView().isEditing()) {
            exitEditing();
            return false;
        }
        return super.onStoreClick();
    }

    @Override
    public boolean clickEqualSign() {
        if (getDisplayView().isEditing()) {
            exitEditing();
            return false;
        }
        return super.clickEqualSign();
    }

    @Override
    public boolean onSolveClick() {
        if (getDisplayView().isEditing()) {
            exitEditing();
            return false;
        }
        return super.onSolveClick();
    }

    @Override
    public void onClearAll() {
        if (getDisplayView().isEditing()) {
            exitEditing();
        } else {
            super.onClearAll();
        }
    }

    @Override
    public boolean memoryRecall() {
        if (getDisplayView().isEditing()) {
            exitEditing();
            return false;
        }
        return super.memoryRecall();
    }

    @Override
    public MatrixContract.MatrixViewContract getDisplay() {
        return super.getDisplay();
    }

    /**
     * Every editing check in this class goes through this accessor.
     */
    protected MatrixContract.MatrixViewContract getDisplayView() {
        return getDisplay();
    }


    @Override
    protected void onCreateMenu(MenuInflater inflater, Menu menu) {
        // The matrix menu is inflated into the options menu before the base class adds its own
        // entries.
        inflater.inflate(R.menu.menu_matrix, menu);
        super.onCreateMenu(inflater, menu);
    }

    @Override
    public boolean handleKey(int type) {
        // Unlike the command handlers, a key press while editing is only refused; it does not
        // leave the editor.
        if (getDisplayView().isEditing()) {
            return false;
        }
        return super.handleKey(type);
    }

    @Override
    public boolean clickEquals(final BaseTask.ResultListener... listeners) {
        // Outside editing, the caller's listeners go to normal evaluation. While editing, they are
        // ignored and the expression is evaluated asynchronously with the listener below. The
        // method returns true because an evaluation was started.
        if (!getDisplayView().isEditing()) {
            return super.clickEquals(listeners);
        }
        getDisplayView().showProgress();

        final BaseTask.ResultListener listener = new BaseTask.ResultListener() {
            @Override
            public void onResult(OutputFormat result) {
                // The eval mode is switched before the result is applied and stored. The display
                // is cleared before the result is shown, so the editor content is replaced, and
                // moveBack runs last, after progress is hidden.
                setEvalMode(EvalMode.EVAL_RESULT);
                applyResult(result);
                storeResult(result);
                //reset display
                getDisplayView().clearAll();
                getDisplayView().showResult(result);
                getDisplayView().hideProgress();
                getDisplayView().moveBack();
            }

            @Override
            public void onError(Exception error) {
                // Errors go to the evaluator's own handler; the display is cleared and progress
                // hidden, but the eval mode is left unchanged.
                evaluator.onError(error);
                getDisplayView().clearAll();
                getDisplayView().hideProgress();
            }
        };
        evaluator.evaluateAsync(expression, listener, getSettings());
        return true;
    }

    /**
     * A matrix result also becomes MatAns, a vector result VctAns.
     */
    @Override
    public void applyResult(OutputFormat output) {
        // The base class applies the result first. Then a vector-shaped matrix goes to
        // VectorFactory and any other matrix becomes the matrix answer; results that are not
        // matrices stop after the base call.
        super.applyResult(output);
        if (output instanceof MatrixResult) {
            AbstractMatrix matrix = ((MatrixResult) output).getMatrix();
            if (matrix.isVector()) {
                VectorFactory.storeFrom(matrix);
            } else {
                Matrices.setAnswer(matrix);
            }
        }
    }

    /**
     * Leaves the matrix editor: the display shows the input line again, emptied.
     */
    private void exitEditing() {
        // Edit mode is turned off before clearing, because refreshDisplay, reached through
        // onClearClick, shows the empty-input placeholder only when the display is not editing.
        getDisplayView().setEditMode(false);
        onClearClick();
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
    protected ModeEntry getMode() {
        // Mode this fragment reports to the base class.
        return CalcMode.MATRIX;
    }

    @Override
    public void undoInput() {
        // The same test is used by the three handlers below: undo, left, up and right act inside
        // the editor only when the display is editing and isEditable() holds; otherwise they fall
        // back to the base class.
        if (getDisplayView().isEditing() && isEditable()) {
            getDisplayView().undo();
            return;
        }
        super.undoInput();
    }

    @Override
    public boolean onLeftClick() {
        if (getDisplayView().isEditing() && isEditable()) {
            getDisplayView().moveLeft();
            // Returns true to report the key as handled by the editor.
            return true;
        }
        return super.onLeftClick();
    }

    @Override
    public void selectPrevious() {
        if (getDisplayView().isEditing() && isEditable()) {
            getDisplayView().moveUp();
            return;
        }
        super.selectPrevious();
    }

    @Override
    public boolean onRightClick() {
        if (getDisplayView().isEditing() && isEditable()) {
            // Right is mapped to selectNext, not to a move-right call.
            getDisplayView().selectNext();
            return true;
        }
        return super.onRightClick();
    }

    @Override
    public boolean onClearClick() {
        // Edit mode is dropped when the input is editable or the expression is empty. The base
        // clear runs in every case, the eval mode is reset to NORMAL and the display refreshed.
        // The method always returns false, whatever the base method returns.
        if (isEditable() || expression.isEmpty()) {
            getDisplayView().setEditMode(false);
        }
        super.onClearClick();
        setEvalMode(EvalMode.NORMAL);
        refreshDisplay();
        return false;
    }


    @Override
    public void onVariableClick() {
        if (getDisplayView().isEditing()) {
            exitEditing();
        } else {
            super.onVariableClick();
        }
    }

    @Override
    protected void refreshDisplay() {
        super.refreshDisplay();
        // With a matrix display that is not editing and an empty expression, the word "Matrix" is
        // shown as a placeholder result.
        if (display instanceof MatrixContract.MatrixViewContract && !getDisplayView().isEditing() && getExpression().isEmpty()) {
            getDisplayView().showResult(new ExpressionResult(new ExpressionList(new Token[]{new StringToken("Matrix")})));
        }
    }

    @Override
    public MatrixContract.MatrixHostEditor getEditorView() {
        // The evaluator serves as the editor view; openMenu passes the same object to
        // MatrixMenuPresenter as its input callbacks.
        return evaluator;
    }

    @Override
    protected void beginInput(Token first) {
        // Input is ignored while a matrix is being edited.
        if (getDisplayView().isEditing()) {
            return;
        }
        // When the last result is a matrix, the expression is replaced by a single matrix-answer
        // token with the cursor after it (position 1), so new input continues from that answer.
        // The first token is not added in this branch.
        if (getResult() instanceof MatrixResult) {
            expression.clear();
            expression.add(Matrices.newMatrixAnswer());
            setCursor(1);
        } else {
            super.beginInput(first);
        }
    }

    @Override
    public boolean onFractionClick() {
        if (getDisplayView().isEditing()) {
            exitEditing();
            return false;
        }
        return super.onFractionClick();
    }

    @Override
    public boolean clickPreviousAnswer() {
        if (getDisplayView().isEditing()) {
            exitEditing();
            return false;
        }
        return super.clickPreviousAnswer();
    }

    @Override
    public boolean memoryPlus() {
        if (getDisplayView().isEditing()) {
            exitEditing();
            return false;
        }
        return super.memoryPlus();
    }

    @Override
    public boolean openMenu(View anchor) {
        // A new presenter is built for each opening; the method always returns false.
        MatrixMenuPresenter menuPresenter = new MatrixMenuPresenter(this, evaluator);
        menuPresenter.showMenu(anchor);
        return false;
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createMenuListener(View anchor) {
        // Uses the same item handler as the popup built in openMenu.
        return new MatrixMenuClickListener(this, anchor);
    }

    @Override
    public boolean handleLongButton(View view) {
        // A long press on clear while editing an editable matrix returns false and is not passed
        // to the base handler.
        if (view.getId() == R.id.btn_clear && getDisplayView().isEditing() && isEditable()) {
            return false;
        }
        return super.handleLongButton(view);
    }
}
