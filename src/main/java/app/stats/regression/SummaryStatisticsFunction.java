/*
 * Renders one-variable summary statistics as a three-column grid of label, equals sign and
 * formatted value, wrapped as a single matrix token. List positions are fixed: the first eight
 * match the X rows of DistributionFunction, and the last five give the minimum, first quartile,
 * median, third quartile and maximum. getComponents returns the stored formula, while
 * getDisplayComponents evaluates with null settings.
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

import java.io.ByteArrayInputStream;
import java.nio.CharBuffer;
import java.util.List;

public class SummaryStatisticsFunction extends BaseResult {

    private final ExpressionList formula;
    /**
     * Needs at least 13 entries, in the order the rows of evaluate read them.
     */
    private final List<OutputFormat> variables;

    /**
     * Not read or written anywhere in this class.
     */
    protected ByteArrayInputStream stream;

    /**
     * Both references are stored directly, so later changes to the list affect the next evaluate
     * call.
     */
    public SummaryStatisticsFunction(ExpressionList formula, List<OutputFormat> variables) {
        this.formula = formula;
        this.variables = variables;
    }

    @Override
    public ExpressionList evaluate(FormatSettings formatSettings) {
        // Row i always reads variables.get(i). For example, row 10 pairs the median label with the
        // eleventh value. A shorter list makes List.get throw IndexOutOfBoundsException before the
        // matrix exists.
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
                {new ExpressionList(new Token[]{StatLabels.createMinX()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(8).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createQuantile1()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(9).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createMedian()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(10).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createQuantile3()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(11).evaluate(formatSettings)},
                {new ExpressionList(new Token[]{StatLabels.createMaxX()}), new ExpressionList(new Token[]{OperatorTokens.createEqual()}),
                        variables.get(12).evaluate(formatSettings)}
        };
        // Returning one matrix token keeps the result a single displayable element.
        return new ExpressionList(new Token[]{Matrices.of(dataArray, false)});
    }

    public List<OutputFormat> getVariables() {
        return variables;
    }

    @Override
    public ExpressionList getComponents() {
        return formula;
    }

    @Override
    public ExpressionList getDisplayComponents() {
        // Null settings reach every value's evaluate, so OutputFormat decides how unformatted
        // values look.
        return evaluate(null);
    }

    /**
     * This and the next three accessors return null and touch no state.
     */
    protected IllegalStateException lastError() {
        return null;
    }

    protected NullPointerException getNullError() {
        return null;
    }

    public String describe() {
        return null;
    }

    protected CharBuffer readBuffer() {
        return null;
    }
}
