/*
 * Shows one solver output under a label that points to the S-D key for the exact value, and
 * returns to cell editing on the next equals press.
 */
package app.solve.result;

import com.soltavik.calc.graph.R;
import app.formula.matrix.ExpressionList;
import app.calc.output.OutputFormat;
import app.editor.token.StringToken;

import java.io.FileOutputStream;
import java.io.FileWriter;

/**
 * holds single result, like Math form equation
 * e.g: sin(x+y) = 10
 */
public class SingleSolveResultHandler extends BaseSolveResultHandler<OutputFormat> {
    protected FileOutputStream outputStream;
    public StringBuilder builder;
    protected FileWriter fileWriter;
    public Character symbol;

    private Void nothing() {
        return null;
    }

    @Override
    public void showChoice(int index) {
        // setResult shows index 0; the first equals press raises the index to 1, and every index
        // other than 0 calls evaluate.
        if (index == 0) {
            presenter.getView().setEditable(false);
            presenter.getView().setExpression(new ExpressionList(
                    new StringToken("Result (" + presenter.getController().getString(R.string.press_s_d_to_see_exactly_value,
                            presenter.getController().getString(R.string.keyboard_convert_decimal_fraction)) + ")")));
            // The shown value is also made pending, so S-D converts it through applyPendingResult.
            presenter.getView().setOutput(result);
            setPendingResult(result);
        } else {
            evaluate();
        }
    }

    public CloneNotSupportedException createCloneError() {
        return null;
    }
}
