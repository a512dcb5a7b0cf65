/*
 * Shows a three-variable solution: a no-solution or infinite-solution message at index 0, or
 * otherwise x, y and z at indices 0 to 2, then returns to cell editing at the next index.
 * setResult also copies the three values into the variables X, Y and Z when all of them exist.
 */
package app.solve.result;

import app.solver.model.ThreeVariableRoot;
import app.formula.matrix.ExpressionList;
import math.expr.symbols.Variables;
import app.editor.token.StringToken;

/**
 * Shows the solutions x, y, z
 * <p>
 * - show solution
 * - save the result to variable
 */
public class TripleSolveResultHandler extends BaseSolveResultHandler<ThreeVariableRoot> {
    @Override
    public void showChoice(int index) {
        if (result == null) {
            throw new RuntimeException("Result can't null");
        }
        // The message texts here are fixed strings, not string resources as in the system handler.
        if (result.hasNoSolution()) {
            if (index == 0) {
                presenter.getView().setEditable(false);
                presenter.getView().setExpression(new ExpressionList());
                presenter.getView().setResult(new ExpressionList(new StringToken("No Solution")));
                setPendingResult(null);
                return;
            }
        } else if (result.hasInfiniteSolution()) {
            if (index == 0) {
                presenter.getView().setEditable(false);
                presenter.getView().setExpression(new ExpressionList());
                presenter.getView().setResult(new ExpressionList(new StringToken("Infinite Solution")));
                setPendingResult(null);
                return;
            }
        } else {
            if (index == 0) {
                presenter.getView().setEditable(false);
                presenter.getView().setExpression(new ExpressionList(new StringToken("x=")));
                presenter.getView().setOutput(result.getX1());
                setPendingResult(result.getX1());
                return;
            }
            if (index == 1) {
                presenter.getView().setEditable(false);
                presenter.getView().setExpression(new ExpressionList(new StringToken("y=")));
                presenter.getView().setOutput(result.getX2());
                setPendingResult(result.getX2());
                return;
            }
            if (index == 2) {
                presenter.getView().setEditable(false);
                presenter.getView().setExpression(new ExpressionList(new StringToken("z=")));
                presenter.getView().setOutput(result.getX3());
                setPendingResult(result.getX3());
                return;
            }
            // Index 3 falls through to evaluate; larger indices do nothing. In the message cases
            // every index above 0 goes to evaluate.
            if (index != 3) {
                return;
            }
        }
        evaluate();
    }

    @Override
    public void setResult(ThreeVariableRoot output) {
        // super.setResult shows choice 0 before the variables are stored.
        super.setResult(output);
        // The variables are assigned only when all three values exist, so a result missing any
        // value leaves X, Y and Z unchanged.
        if (output.getX1() != null && output.getX2() != null && output.getX3() != null) {
            Variables.variableX().assign(output.getX1().getComponents());
            Variables.variableY().assign(output.getX2().getComponents());
            Variables.variableZ().assign(output.getX3().getComponents());
        }
    }

    public OutOfMemoryError outOfMemoryError() {
        return null;
    }

    public Byte byteValue() {
        return null;
    }

    public SecurityException securityError() {
        return null;
    }

    protected NullPointerException nullPointerError() {
        return null;
    }
}
