/*
 * Shows a list of solutions one at a time, labelled x1=, x2= and so on, and returns to cell
 * editing once the list runs out.
 */
package app.solve.result;

import app.solver.model.ExpressionSolutions;
import app.formula.matrix.ExpressionList;
import app.calc.output.OutputFormat;
import app.editor.token.StringToken;

import java.io.CharArrayWriter;
import java.nio.IntBuffer;

/**
 * Shows each solution of the list as x1=, x2=, ...
 */
public class ListSolveResultHandler extends BaseSolveResultHandler<ExpressionSolutions> {
    public IntBuffer intBuffer;
    private CharArrayWriter charWriter;

    private IllegalAccessError accessError() {
        return null;
    }

    private NoSuchFieldError fieldError() {
        return null;
    }

    @Override
    public void showChoice(int index) {
        if (result == null) {
            throw new RuntimeException("Result can't null");
        }
        OutputFormat choice;
        // An index past the end returns to editing through evaluate; with three solutions, for
        // example, index 3 does this. The label uses index + 1, so index 0 shows x1=.
        if (index < result.getSolutions().size()) {
            choice = (OutputFormat) result.getSolutions().get(index);
            presenter.getView().setEditable(false);
            presenter.getView().setExpression(new ExpressionList(new StringToken("x" + (index + 1) + "=")));
            presenter.getView().setOutput(choice);
            presenter.displayResult(choice);
        } else {
            evaluate();
        }
    }

    public NoClassDefFoundError classDefError() {
        return null;
    }

    protected InternalError internalError() {
        return null;
    }
}
