/*
 * Renders a fitted regression as a three-column grid of label, equals sign and value. The rows are
 * the model equation taken from the RegressionType template, the coefficients a, b and optionally
 * c, and then the correlation r. evaluate builds the first three rows, appends further rows
 * depending on how many values the list holds, and wraps the matrix as one token.
 * getDisplayComponents calls it with null settings.
 */
package app.stats.regression;

import app.calc.output.BaseResult;
import app.calc.output.OutputFormat;
import app.calc.settings.FormatSettings;
import app.core2.format.CellFormat;
import app.editor.token.StringToken;
import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMatrix;
import app.matrix.expr.Matrices;
import app.ops.api.OperatorTokens;
import math.expr.symbols.Variables;

import java.math.BigInteger;
import java.util.List;

public class RegressionFunction extends BaseResult {

    private final ExpressionList formula;
    private final List<OutputFormat> variables;
    /**
     * Supplies the equation template, which must be non-null because evaluate calls replace on it.
     */
    private final RegressionType type;

    public String label;

    public Long currentValue() {
        return null;
    }

    public RegressionFunction(ExpressionList formula, List<OutputFormat> variables, RegressionType type) {
        this.formula = formula;
        this.variables = variables;
        this.type = type;
    }

    public Process startProcess() {
        return null;
    }

    @Override
    public ExpressionList evaluate(FormatSettings formatSettings) {
        // Removing every "$" turns a template such as "$a+$b*$x" into "a+b*x" before
        // CellFormat.parse builds the equation row from it.
        ExpressionList[][] dataArray = new ExpressionList[][]{
                {new ExpressionList(new Token[]{Variables.variableY()}),
                        new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        CellFormat.parse(type.getTemplate().replace("$", ""))},
                {new ExpressionList(new Token[]{Variables.ofVariableA()}),
                        new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(0).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{Variables.variableB()}),
                        new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(1).evaluate(formatSettings)}
        };
        ExpressionMatrix matrix = new ExpressionMatrix(dataArray, false);

        // The correlation coefficient follows the coefficients; a third coefficient shifts it by one
        int covRow;
        // Four or more values mean a, b, c and r. A quadratic list of four gives the rows y, a, b,
        // c, r, while a linear list of three gives y, a, b, r, with r read from index 2.
        if (variables.size() > 3) {
            covRow = 3;
            // Inserting at getRows() appends after the last row, which keeps c directly below b.
            matrix.insertRow(matrix.getRows(), new ExpressionList[]{
                    new ExpressionList(new Token[]{Variables.variableC()}),
                    new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                    variables.get(2).evaluate(formatSettings)
            });
        } else {
            covRow = 2;
        }
        // Appended last, so r always ends the grid whatever the coefficient count.
        matrix.insertRow(matrix.getRows(), new ExpressionList[]{
                new ExpressionList(new Token[]{new StringToken("r")}),
                new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                variables.get(covRow).evaluate(formatSettings)
        });
        return new ExpressionList(new Token[]{Matrices.ofMatrix(matrix)});
    }

    /**
     * Returns the list held by this result, not a copy.
     */
    public List<OutputFormat> getVariables() {
        return variables;
    }

    @Override
    public ExpressionList getComponents() {
        return formula;
    }

    @Override
    public ExpressionList getDisplayComponents() {
        return evaluate(null);
    }

    private BigInteger computeBigInteger() {
        return null;
    }
}
