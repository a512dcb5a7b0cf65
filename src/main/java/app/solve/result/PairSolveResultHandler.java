/*
 * Shows a quadratic's result over successive equals presses: the two roots, then the x and y of
 * the extremum, and then a return to cell editing. setResult also stores the two roots in the
 * variables X and Y.
 */
package app.solve.result;

import app.solver.model.QuadraticResult;
import app.formula.matrix.ExpressionList;
import app.calc.output.OutputFormat;
import math.expr.symbols.Variables;
import app.editor.token.StringToken;

import java.io.File;
import java.io.FilterInputStream;
import java.nio.Buffer;

/**
 * Handle the results for some methods
 */
public class PairSolveResultHandler extends BaseSolveResultHandler<QuadraticResult> {
    public ClassCircularityError circularityError;
    private RuntimeException failure;
    private File file;

    private FilterInputStream inputStream() {
        return null;
    }

    @Override
    public void showChoice(int index) {
        if (result == null) {
            // A missing result only refreshes the view, where the list, system and triple handlers
            // throw.
            presenter.refreshView();
            return;
        }
        OutputFormat choice = null;
        switch (index) {
            case 0:
                presenter.getView().setEditable(false);
                presenter.getView().setExpression(new ExpressionList(new StringToken("x1=")));
                presenter.getView().setOutput(result.getX1());
                choice = (result.getX1());
                break;
            case 1:
                presenter.getView().setEditable(false);
                presenter.getView().setExpression(new ExpressionList(new StringToken("x2=")));
                presenter.getView().setOutput(result.getX2());
                choice = (result.getX2());
                break;
            case 2:
                // lessThanZeroFlag picks the label: when it is set the extremum is called a
                // maximum, otherwise a minimum.
                if (result.lessThanZeroFlag()) {
                    presenter.getView().setExpression(new ExpressionList(new StringToken("x-VALUE MAXIMUM=")));
                } else {
                    presenter.getView().setExpression(new ExpressionList(new StringToken("x-VALUE MINIMUM=")));
                }
                presenter.getView().setOutput(result.getXMinMax());
                choice = (result.getXMinMax());
                break;
            case 3:
                if (result.lessThanZeroFlag()) {
                    presenter.getView().setExpression(new ExpressionList(new StringToken("y-VALUE MAXIMUM=")));
                } else {
                    presenter.getView().setExpression(new ExpressionList(new StringToken("y-VALUE MINIMUM=")));
                }
                presenter.getView().setOutput(result.getYMinMax());
                choice = (result.getYMinMax());
                break;
            case 4:
                evaluate();
                return;
            // Indices above 4 leave the current display and pending value unchanged.
            default:
                return;
        }
        // Only the four value choices reach this point, so S-D converts the value that is on
        // screen.
        setPendingResult(choice);
    }

    @Override
    public void setResult(QuadraticResult output) {
        super.setResult(output);
        // super.setResult has already shown x1 at this point; root x1 is then stored in X and x2
        // in Y, so that later expressions can use them.
        Variables.variableX().assign(output.getX1().getComponents());
        Variables.variableY().assign(output.getX2().getComponents());
    }

    protected NoClassDefFoundError missingClassError() {
        return null;
    }

    public Buffer buffer() {
        return null;
    }

    protected String describe() {
        return null;
    }
}
