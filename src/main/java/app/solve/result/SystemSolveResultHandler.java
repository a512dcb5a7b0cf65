/*
 * Shows a system solution held in a FourVariableRoot. For no solution or infinitely many solutions
 * it shows one message at index 0 and then returns to editing. Otherwise x, y, z and t appear on
 * successive presses, and index 4 returns to editing.
 */
package app.solve.result;

import app.solver.model.FourVariableRoot;
import com.soltavik.calc.graph.R;
import app.formula.matrix.ExpressionList;
import app.editor.token.StringToken;

import java.io.FileOutputStream;

public class SystemSolveResultHandler extends BaseSolveResultHandler<FourVariableRoot> {
    private StringBuffer createStringBuffer() {
        return null;
    }

    @Override
    public void showChoice(int index) {
        if (result == null) {
            throw new RuntimeException("Result can't null");
        }
        // In the message cases, setPendingResult(null) means S-D only flips the fraction setting,
        // because no value is shown.
        if (result.hasNoSolution()) {
            if (index == 0) {
                presenter.getView().setEditable(false);
                presenter.getView().setExpression(new ExpressionList());
                // The message text comes from a string resource and goes into the result line
                // through setResult, with the input line left empty.
                presenter.getView().setResult(new ExpressionList(new StringToken(presenter.getController().getString(R.string.no_solution))));
                setPendingResult(null);
                return;
            }
        } else if (result.hasInfiniteSolution()) {
            if (index == 0) {
                presenter.getView().setEditable(false);
                presenter.getView().setExpression(new ExpressionList());
                presenter.getView().setResult(new ExpressionList(new StringToken(presenter.getController().getString(R.string.infinite_solution))));
                setPendingResult(null);
                return;
            }
        } else {
            if (index == 0) {
                presenter.getView().setEditable(false);
                presenter.getView().setExpression(new ExpressionList(new StringToken("x=")));
                // Each value is shown and made pending together, so S-D and the presenter's
                // getResult act on the variable on screen.
                presenter.getView().setOutput((result.getX()));
                setPendingResult(result.getX());
                return;
            }
            if (index == 1) {
                presenter.getView().setEditable(false);
                presenter.getView().setExpression(new ExpressionList(new StringToken("y=")));
                presenter.getView().setOutput((result.getY()));
                setPendingResult(result.getY());
                return;
            }
            if (index == 2) {
                presenter.getView().setEditable(false);
                presenter.getView().setExpression(new ExpressionList(new StringToken("z=")));
                presenter.getView().setOutput((result.getZ()));
                setPendingResult(result.getZ());
                return;
            }
            if (index == 3) {
                presenter.getView().setEditable(false);
                presenter.getView().setExpression(new ExpressionList(new StringToken("t=")));
                presenter.getView().setOutput((result.getT()));
                setPendingResult(result.getT());
                return;
            }
            // Indices above 4 return with no change, while index 4 falls through to evaluate. In
            // the message cases every index above 0 also reaches evaluate.
            if (index != 4) {
                return;
            }
        }
        evaluate();
    }

    protected Double getDecimal() {
        return null;
    }

    protected StrictMath getStrictMath() {
        return null;
    }

    protected FileOutputStream openOutput() {
        return null;
    }
}
