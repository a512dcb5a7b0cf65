/*
 * A synchronized singleton that loads the current statistics table into the symbolic Engine and
 * then evaluates statistics tokens against it. Every public method first calls loadData, which
 * rewrites the engine's StatX, StatY, StatFreq and StatType, and only then evaluates. The input
 * can be free input, a fixed list of summary tokens evaluated one at a time in decimal mode, or
 * regression coefficients. regressionGraph builds on regression: it puts the coefficients into the
 * type's template and reads the loaded StatX and StatY back to plot the data points. Because every
 * public method is synchronized on this object, two calls never interleave their loading and
 * evaluating.
 */
package app.ui.stats;

import java.util.ArrayList;
import java.util.List;

import app.calc.output.ExpressionListResult;
import app.calc.output.OutputFormat;
import app.calc.output.TextResult;
import app.core2.format.CellFormat;
import app.editor.token.Token;
import app.evaluate.config.CalculateType;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.graph.function.CartesianFunction;
import app.graph.function.GraphElement;
import app.graph.function.GraphPoint;
import app.graph.theme.ColorScheme;
import app.graph.theme.PaletteSelector;
import app.matrix.expr.AbstractMatrix;
import app.stats.regression.DistributionFunction;
import app.stats.regression.RegressionFunction;
import app.stats.regression.RegressionType;
import app.stats.regression.SummaryStatisticsFunction;
import app.symbolic.Engine;
import calc.stat.StatFactory;
import calc.stat.StatLabels;

import org.matheclipse.core.interfaces.IAST;

/**
 * Evaluates in statistics mode. Before each evaluation the table of the config's RegressionType
 * (the single-variable table for SINGLE_VAR, the paired one otherwise) is handed to the engine
 * as StatX, StatY, StatFreq and StatType, which the statistics rules of RuleLibrary read; rows
 * with every cell empty are left out. An empty table makes the means 0/0, which the Engine
 * reports as a DomainException.
 */
public class StatsEngine {
    /**
     * Created lazily by getInstance; the private constructor keeps it the only instance.
     */
    private static StatsEngine instance;

    private StatsEngine() {
    }

    /**
     * Synchronized so that two concurrent first calls cannot each create an instance.
     */
    public static synchronized StatsEngine getInstance() {
        if (instance == null) {
            instance = new StatsEngine();
        }
        return instance;
    }

    /**
     * Evaluates an expression that may hold the statistics tokens of StatLabels.
     */
    public synchronized OutputFormat evaluate(ExpressionList expressions, EvaluateConfig config) {
        // The table is loaded first because the statistics tokens read the engine variables that
        // loadData assigns.
        loadData(config);
        return Engine.evaluate(expressions, config);
    }

    /**
     * The 13 values of SummaryStatisticsFunction, in its row order.
     */
    public synchronized OutputFormat oneVariable(EvaluateConfig config) {
        // The token order here decides which value lands in which row, so it has to change
        // together with SummaryStatisticsFunction's row order.
        AbstractMatrix table = loadData(config);
        return new SummaryStatisticsFunction(new ExpressionList(table), evaluateAll(config,
                StatLabels.createMeanX(), StatLabels.createSumX(), StatLabels.createSumX2(),
                StatLabels.createPopulationStd2X(), StatLabels.createPopulationStdX(),
                StatLabels.createSampleStd2X(), StatLabels.createSampleStdX(),
                StatLabels.createNumberOfItems(), StatLabels.createMinX(), StatLabels.createQuantile1(),
                StatLabels.createMedian(), StatLabels.createQuantile3(), StatLabels.createMaxX()));
    }

    /**
     * The 23 values of DistributionFunction, in its row order.
     */
    public synchronized OutputFormat twoVariable(EvaluateConfig config) {
        // 8 X values, 7 Y values, 4 sums of products and powers, then the 4 extremes, which makes
        // the 23 rows.
        AbstractMatrix table = loadData(config);
        return new DistributionFunction(new ExpressionList(table), evaluateAll(config,
                StatLabels.createMeanX(), StatLabels.createSumX(), StatLabels.createSumX2(),
                StatLabels.createPopulationStd2X(), StatLabels.createPopulationStdX(),
                StatLabels.createSampleStd2X(), StatLabels.createSampleStdX(),
                StatLabels.createNumberOfItems(),
                StatLabels.createMeanY(), StatLabels.createSumY(), StatLabels.createSumY2(),
                StatLabels.createPopulationStd2Y(), StatLabels.createPopulationStdY(),
                StatLabels.createSampleStd2Y(), StatLabels.createSampleStdY(),
                StatLabels.createSumXY(), StatLabels.createSumX3(), StatLabels.createSumX2Y(),
                StatLabels.createSumX4(),
                StatLabels.createMinX(), StatLabels.createMaxX(), StatLabels.createMinY(), StatLabels.createMaxY()));
    }

    /**
     * The coefficients a, b (and c for QUADRATIC_REG), then r, as RegressionFunction reads them.
     */
    public synchronized OutputFormat regression(EvaluateConfig config) {
        AbstractMatrix table = loadData(config);
        RegressionType type = config.getVariableType();
        List<OutputFormat> values;
        // QUADRATIC_REG needs the third coefficient c, so it gets 4 values (a, b, c, r); every
        // other type gets 3 (a, b, r).
        if (type == RegressionType.QUADRATIC_REG) {
            values = evaluateAll(config, StatLabels.createACoefficient(), StatLabels.createBCoefficient(),
                    StatLabels.createCCoefficient(), StatLabels.createDCorrelation());
        } else {
            values = evaluateAll(config, StatLabels.createACoefficient(), StatLabels.createBCoefficient(),
                    StatLabels.createDCorrelation());
        }
        return new RegressionFunction(new ExpressionList(table), values, type);
    }

    /**
     * The graph of the regression: the fitted function (the type's template with the
     * coefficients put in) and a point for each row of the table.
     */
    public synchronized OutputFormat regressionGraph(EvaluateConfig config, ColorScheme theme) {
        // regression loads the table again, so the StatX and StatY read below hold the same rows
        // the coefficients were fitted to.
        RegressionFunction result = (RegressionFunction) regression(config);
        List<OutputFormat> values = result.getVariables();
        // The parentheses keep a negative coefficient such as -0.5 a single operand wherever the
        // template places it.
        String function = config.getVariableType().getTemplate()
                .replace("$a", coefficient(values.get(0)))
                .replace("$b", coefficient(values.get(1)))
                .replace("$c", coefficient(values.get(2)))
                .replace("$x", "x");
        List<GraphElement> elements = new ArrayList<>();
        // The color is picked from the current element list, and the points' color is picked once,
        // after the curve is in the list, so all points share one color.
        elements.add(new CartesianFunction(function, PaletteSelector.pickColor(theme, elements)));
        // N makes every entry numeric for evalDouble; the cast relies on StatX having been
        // assigned a list by loadData.
        IAST x = (IAST) Engine.getInstance().evaluate("N(StatX)");
        IAST y = (IAST) Engine.getInstance().evaluate("N(StatY)");
        int color = PaletteSelector.pickColor(theme, elements);
        // Symja ASTs hold the head at index 0, so the entries run from 1 to size-1. For example,
        // StatX={1,2,3} has size 4 and gives points for i=1 to 3. x and y have the same length
        // because loadData appends to both for every row.
        for (int i = 1; i < x.size(); i++) {
            elements.add(new GraphPoint(x.get(i).evalDouble(), y.get(i).evalDouble(), color));
        }
        return new ExpressionListResult(elements);
    }

    /**
     * A coefficient in parentheses for the graph's parser: TextResult turns off rationalizing, so it
     * is a plain decimal.
     */
    private static String coefficient(OutputFormat value) {
        return "(" + CellFormat.format(new TextResult(value.getComponents()).getComponents()) + ")";
    }

    /**
     * Each value alone, as a decimal.
     */
    private List<OutputFormat> evaluateAll(EvaluateConfig config, Token... names) {
        // The config is copied so that switching to DECIMAL does not change the caller's config.
        EvaluateConfig decimal = config.copy();
        decimal.setCalculateType(CalculateType.DECIMAL);
        List<OutputFormat> values = new ArrayList<>();
        for (Token name : names) {
            // Each token is evaluated on its own. An exception from any one of them, such as the
            // DomainException of an empty table, leaves the whole call without a result.
            values.add(Engine.evaluate(new ExpressionList(name), decimal));
        }
        return values;
    }

    /**
     * Assigns the table of the config's type to StatX, StatY (paired tables), StatFreq and
     * StatType. The frequency is the column after the data columns, 1 when the table has none.
     */
    private AbstractMatrix loadData(EvaluateConfig config) {
        RegressionType type = config.getVariableType();
        AbstractMatrix table = type.isSingleVariable() ? StatFactory.newSingleVarHelper() : StatFactory.newPairedVarHelper();
        // The index of the frequency column: 1, right after x, in single-variable tables, and 2,
        // after x and y, in paired ones.
        int frequency = type.isSingleVariable() ? 1 : 2;
        StringBuilder x = new StringBuilder();
        StringBuilder y = new StringBuilder();
        StringBuilder freq = new StringBuilder();
        // Rows whose cells are all null or empty are skipped, so blank rows between data rows add
        // no zeros.
        for (int row = 0; row < table.getMatrix().getRows(); row++) {
            ExpressionList[] cells = table.getMatrix().getRow(row);
            boolean empty = true;
            for (ExpressionList cell : cells) {
                if (cell != null && !cell.isEmpty()) {
                    empty = false;
                }
            }
            if (empty) {
                continue;
            }
            // A comma goes before every row but the first; checking freq is enough because all
            // three builders grow together.
            if (freq.length() > 0) {
                x.append(',');
                y.append(',');
                freq.append(',');
            }
            x.append(format(cells, 0, "0", config));
            // Single-variable tables have no y column, so StatY gets a 0 for each row and the
            // three lists stay the same length. For example, rows x=3 and x=5 with blank frequency
            // give StatX={3,5}, StatY={0,0} and StatFreq={1,1}.
            y.append(frequency == 2 ? format(cells, 1, "0", config) : "0");
            freq.append(format(cells, frequency, "1", config));
        }
        Engine engine = Engine.getInstance();
        engine.evaluate("StatX={" + x + "}");
        engine.evaluate("StatY={" + y + "}");
        engine.evaluate("StatFreq={" + freq + "}");
        // StatType is the enum's ordinal, so reordering the RegressionType constants changes the
        // number the rules see.
        engine.evaluate("StatType=" + type.ordinal());
        return table;
    }

    /**
     * The cell as engine text; a blank or missing cell has the default the display fills in
     * (StatDisplayFragment.moveBack): x and y 0, frequency 1.
     */
    private static String format(ExpressionList[] cells, int column, String blank, EvaluateConfig config) {
        // A column past the row's end counts as blank, so a row shorter than the frequency column
        // gets the default.
        if (column >= cells.length || cells[column] == null || cells[column].isEmpty()) {
            return blank;
        }
        // A filled cell is formatted with the caller's config, so it follows that evaluation's
        // number settings.
        return CellFormat.format(cells[column], config);
    }
}
