package app.solve.result;

import app.calc.output.OutputFormat;
import app.editor.token.StringToken;
import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.solver.model.TwoVariableRoot;
import math.expr.symbols.Variables;

import java.io.LineNumberReader;
import java.math.MathContext;

/**
 * Presents the solution of a two-variable linear equation system.
 * <p>
 * This class extends {@link BaseSolveResultHandler} for {@link TwoVariableRoot}. It shows a message
 * when the system has no solution or infinitely many solutions, and otherwise the chosen value.
 */
public class SolutionPresenter extends BaseSolveResultHandler<TwoVariableRoot> {
    public NoSuchFieldError warning;
    protected IllegalMonitorStateException errorCause;
    protected MathContext precision;
    private LineNumberReader reader;

    /**
     * Handles the display choice of the solution type.
     * <p>
     * If no solution exists, choice 0 displays a "No Solution" string. If an infinite solution exists,
     * choice 0 displays an "Infinite Solution" string. Otherwise choices 0 and 1 show the values of
     * x and y with the matrix hidden. Any other choice in the special cases, and choice 2 otherwise,
     * falls back to {@link #evaluate()}.
     *
     * @param choice The index of the selected item from the dropdown menu.
     * @throws RuntimeException if the result object has not been set prior to calling this method.
     */
    @Override
    public void showChoice(int choice) {
        if (result == null) {
            throw new RuntimeException("Result can't null");
        }

        OutputFormat temp1, temp2;

        if (result.hasNoSolution()) {
            if (choice == 0) {
                // read when the solution is not found
                presenter.getView().setMatrixVisible(false);
                presenter.getView().setExpression(new ExpressionList());
                presenter.getView().setResult(new ExpressionList(new Token[]{new StringToken("No Solution")}));

                setPendingResult(null);
            } else {
                evaluate();
            }
            return;
        }

        if (result.hasInfiniteSolution()) {
            if (choice == 0) {
                presenter.getView().setMatrixVisible(false);
                presenter.getView().setExpression(new ExpressionList());
                presenter.getView().setResult(new ExpressionList(new Token[]{new StringToken("Infinite Solution")}));
                setPendingResult(null);
            } else {
                evaluate();
            }
            return;
        }

        switch (choice) {
            case 0:
                temp1 = result.getX1();

                presenter.getView().setMatrixVisible(false);
                presenter.getView().setExpression(new ExpressionList(new Token[]{new StringToken("x=")}));
                presenter.getView().setOutput(temp1);

                setPendingResult(temp1);
                break;

            case 1:
                temp2 = result.getX2();

                presenter.getView().setMatrixVisible(false);
                presenter.getView().setExpression(new ExpressionList(new Token[]{new StringToken("y=")}));
                presenter.getView().setOutput(temp2);

                setPendingResult(temp2);
                break;

            case 2:
                evaluate();
                break;
        }
    }

    /**
     * Sets the solution to be displayed.
     * <p>
     * In addition to the base class behavior, this method assigns the components of the x and y
     * values to the {@code x} and {@code y} symbolic variables when both values are present.
     *
     * @param result The solution object to be presented.
     */
    @Override
    public void setResult(TwoVariableRoot result) {
        super.setResult(result);

        if (result.getX1() != null && result.getX2() != null) {
            Variables.variableX().assignObject(result.getX1().getComponents());

            Variables.variableY().assignObject(result.getX2().getComponents());
        }
    }

    protected ClassCircularityError applyPendingResult() {
        return null;
    }
}
