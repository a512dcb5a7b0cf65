/*
 * Result of solving an equation. It keeps exact and numeric rows in two parallel lists, plus a
 * flag for which list to show. getDisplayComponents joins the chosen rows into one token list,
 * which also serves as the components. asDecimal and asFraction return copies with the flag set
 * instead of evaluating again; the other conversions always return null.
 */
package app.calc.output;

import java.util.ArrayList;

import app.editor.token.StringToken;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.ops.api.OperatorTokens;
import math.expr.symbols.Expression;

/**
 * The solutions of an equation, one row per solution, shown as x=row; x=row. Each row has an exact
 * and a numeric form and setSymbolic chooses which one is shown. Without a variable the rows are
 * shown as they are (a system gives rows such as x=1, y=2).
 */
public class SolveResult extends BaseResult {

    private final Expression variable;

    /**
     * Index i here pairs with index i in numericRows. addRow and copy always add to both lists
     * together, so the two lists have the same length.
     */
    private final ArrayList<ExpressionList> exactRows = new ArrayList<>();

    private final ArrayList<ExpressionList> numericRows = new ArrayList<>();

    /**
     * Starts true, so a new result shows its exact rows.
     */
    private boolean symbolic = true;

    public SolveResult(Expression variable) {
        this.variable = variable;
    }

    public void addRow(ExpressionList exact, ExpressionList numeric) {
        exactRows.add(exact);
        numericRows.add(numeric);
    }

    public void setSymbolic(boolean symbolic) {
        this.symbolic = symbolic;
    }

    /**
     * The rows in the form shown.
     */
    public ArrayList<ExpressionList> getRows() {
        return symbolic ? exactRows : numericRows;
    }

    /**
     * No solution was found.
     */
    public boolean isEmpty() {
        // Checking one list is enough, because both lists grow together.
        return exactRows.isEmpty();
    }

    @Override
    public ExpressionList getComponents() {
        return getDisplayComponents();
    }

    @Override
    public ExpressionList getDisplayComponents() {
        ExpressionList result = new ExpressionList();
        for (ExpressionList row : getRows()) {
            // A separator goes before every row except the first. For rows 2 and −2 with variable
            // x, the tokens read x = 2 ; x = −2.
            if (!result.isEmpty()) {
                result.add(new StringToken("; "));
            }
            if (variable != null) {
                // The same variable token object is added for every row.
                result.add(variable);
                result.add(OperatorTokens.createEqual());
            }
            result.addAll(row);
        }
        return result;
    }

    /**
     * The same solutions in the other form: decimal gives the numeric rows, fraction the exact
     * ones. The other forms do not apply.
     */
    @Override
    public OutputFormat asDecimal(EvaluateConfig config) {
        return copy(false);
    }

    @Override
    public OutputFormat asFraction(EvaluateConfig config) {
        return copy(true);
    }

    @Override
    public OutputFormat asMixed(EvaluateConfig config) {
        return null;
    }

    @Override
    public OutputFormat asPolar(EvaluateConfig config) {
        return null;
    }

    @Override
    public OutputFormat asRectangular(EvaluateConfig config) {
        return null;
    }

    @Override
    public OutputFormat asDms(EvaluateConfig config) {
        return null;
    }

    private SolveResult copy(boolean symbolic) {
        SolveResult result = new SolveResult(variable);
        // The copy gets new outer lists, but the row lists inside are the same objects as in this
        // result.
        result.exactRows.addAll(exactRows);
        result.numericRows.addAll(numericRows);
        result.symbolic = symbolic;
        return result;
    }
}
