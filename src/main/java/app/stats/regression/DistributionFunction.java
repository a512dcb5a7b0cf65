/*
 * Renders two-variable statistics as a three-column grid of label, equals sign and formatted
 * value, wrapped in a single token so it can be shown as one result. The constructor keeps a
 * formula and an ordered list of output values. evaluate pairs each list position with a fixed
 * label from StatLabels or Variables and formats that value with the given settings.
 * getDisplayComponents reuses evaluate with null settings, while getComponents returns the stored
 * formula untouched, so the displayed grid and the source expression differ.
 */
package app.stats.regression;

import app.calc.output.BaseResult;
import app.calc.output.OutputFormat;
import app.calc.settings.FormatSettings;
import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.matrix.expr.Matrices;
import app.ops.api.OperatorTokens;
import calc.stat.StatLabels;
import editor.math.bracket.BracketFactory;
import math.expr.symbols.Variables;

import java.io.FileInputStream;
import java.util.List;

public class DistributionFunction extends BaseResult {

    /**
     * Returned as is by getComponents; evaluate never reads it.
     */
    private final ExpressionList formula;
    /**
     * Values are read by position. Indexes 0 to 7 describe X, 8 to 14 describe Y, 15 to 18 hold
     * the cross and higher-order sums, and 19 to 22 hold the X and Y extremes, so the list needs
     * at least 23 entries.
     */
    private final List<OutputFormat> variables;

    /**
     * Not read or written anywhere in this class.
     */
    public CharSequence name;

    private FileInputStream source;

    private Byte code;

    /**
     * Both references are stored directly, so later changes to the list show up in the next
     * evaluate call.
     */
    public DistributionFunction(ExpressionList formula, List<OutputFormat> variables) {
        this.formula = formula;
        this.variables = variables;
    }

    /**
     * Each row combines a label expression, a fresh equals token and the value at the matching
     * list index, for 23 rows in all. For example, row 9 pairs the sum-of-Y label with
     * variables.get(9). A list shorter than 23 makes List.get throw IndexOutOfBoundsException
     * before any matrix is built.
     */
    @Override
    public ExpressionList evaluate(FormatSettings formatSettings) {
        // Only the X and Y header rows (0 and 8) wrap a variable in bracket tokens from
        // BracketFactory; every other row uses a single StatLabels token as its label.
        ExpressionList[][] dataArray = new ExpressionList[][]{
                {new ExpressionList(BracketFactory.repeatDecimalOpen(), Variables.variableX(), BracketFactory.repeatDecimalClose()),
                        new ExpressionList(new Token[]{OperatorTokens.createEqual()}), variables.get(0).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createSumX()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(1).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createSumX2()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(2).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createPopulationStd2X()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(3).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createPopulationStdX()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(4).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createSampleStd2X()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(5).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createSampleStdX()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(6).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createNumberOfItems()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(7).evaluate(formatSettings)},
                {new ExpressionList(BracketFactory.repeatDecimalOpen(), Variables.variableY(), BracketFactory.repeatDecimalClose()),
                        new ExpressionList(new Token[]{OperatorTokens.createEqual()}), variables.get(8).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createSumY()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(9).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createSumY2()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(10).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createPopulationStd2Y()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(11).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createPopulationStdY()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(12).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createSampleStd2Y()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(13).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createSampleStdY()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(14).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createSumXY()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(15).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createSumX3()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(16).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createSumX2Y()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(17).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createSumX4()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(18).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createMinX()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(19).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createMaxX()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(20).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createMinY()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(21).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createMaxY()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(22).evaluate(formatSettings)}
        };
        // The whole grid becomes one matrix token, so callers receive a one-element expression
        // list.
        return new ExpressionList(new Token[]{Matrices.of(dataArray, false)});
    }

    /**
     * Returns the same list the constructor received, so callers see and can change the live
     * values.
     */
    public List<OutputFormat> getVariables() {
        return variables;
    }

    @Override
    public ExpressionList getComponents() {
        return formula;
    }

    /**
     * Always returns null; no error is recorded anywhere in this class.
     */
    public NoSuchMethodError lastMethodError() {
        return null;
    }

    protected CloneNotSupportedException lastCloneError() {
        return null;
    }

    /**
     * Passes null settings to every value's evaluate, so how unformatted values appear is left to
     * OutputFormat.
     */
    @Override
    public ExpressionList getDisplayComponents() {
        return evaluate(null);
    }

    /**
     * Always returns null and has no caller in this class.
     */
    private Number computeNumber() {

        return null;
    }
}
