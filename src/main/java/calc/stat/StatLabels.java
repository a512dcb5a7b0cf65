/*
 * Defines the display labels and internal names for statistics results and builds the tokens that
 * show them. Each value token passes a display string (a *_LABEL or *_SYMBOL constant) and an
 * internal name to ConstantFactory.namedWithDisplay, display first. The normal-distribution
 * functions pair a one-letter key with a longer name through FunctionFactory, and the estimate and
 * normalize operators are FunctionOperator tokens that share priority 180. createStat in this
 * class returns null for every input.
 */
package calc.stat;

import app.formula.matrix.ExpressionMap;
import app.ops.TokenType;
import app.calc.ops.api.FunctionOperator;
import app.ops.names.FunctionFactory;
import app.ops.names.NamedFunction;
import math.expr.symbols.ConstantFactory;
import app.editor.token.Token;

import java.nio.InvalidMarkException;

public class StatLabels {
    /**
     * Display labels for single-variable results; in its factory, each one is the first argument
     * of namedWithDisplay and is paired with the internal name of the same stem.
     */
    public static final String NUMBER_OF_ITEMS_LABEL = "n (Number of items)";
    public static final String MEAN_X_LABEL = "Mean_x (Mean of x)";
    public static final String POPULATION_STD_X_SYMBOL = "σx (Population standard derivation)";
    public static final String POPULATION_STD2_X_SYMBOL = "σ²x (Population standard derivation)";
    public static final String SAMPLE_STD_X_LABEL = "sx (Sample standard derivation)";
    public static final String SAMPLE_STD2_X_LABEL = "s²x (Sample standard derivation)";
    /**
     * Unlike MEAN_X_LABEL, this label has no description in parentheses.
     */
    public static final String MEAN_Y_LABEL = "Mean_y";
    public static final String POPULATION_STD2_Y_SYMBOL = "σ²y (Population standard derivation)";
    public static final String POPULATION_STD_Y_SYMBOL = "σy (Population standard derivation)";
    public static final String SAMPLE_STD2_Y_LABEL = "s²y (Sample standard derivation)";
    public static final String SAMPLE_STD_Y_LABEL = "sy (Sample standard derivation)";
    public static final String MIN_X_LABEL = "min(x)";
    public static final String MAX_X_LABEL = "max(x)";
    public static final String Q1_LABEL = "Q1";
    public static final String MEDIAN_LABEL = "Median";
    public static final String Q3_LABEL = "Q3";
    public static final String MIN_Y_LABEL = "min(y)";
    public static final String MAX_Y_LABEL = "max(y)";
    /**
     * Internal names paired with the labels above; each factory passes one of them as the second
     * argument, so changing one renames the token rather than its displayed text.
     */
    public static final String NUMBER_OF_ITEM = "NumberOfItem";
    public static final String MEAN_X = "MeanX";
    public static final String POPULATION_STD_X = "PopulationStdX";
    public static final String POPULATION_STD2_X = "PopulationStd2X";
    public static final String SAMPLE_STD_X = "SampleStdX";
    public static final String SAMPLE_STD2_X = "SampleStd2X";
    public static final String MEAN_Y = "MeanY";
    public static final String POPULATION_STD2_Y = "PopulationStd2Y";
    public static final String POPULATION_STD_Y = "PopulationStdY";
    public static final String SAMPLE_STD2_Y = "SampleStd2Y";
    public static final String SAMPLE_STD_Y = "SampleStdY";

    /**
     * Display symbols for the regression sums; each pairs with the SUM_* name of the same power
     * pattern below, for example SUM_X2_SYMBOL with SUM_X2.
     */
    public static final String SUM_X_SYMBOL = "∑x";
    public static final String SUM_Y2_SYMBOL = "∑y²";
    public static final String SUM_Y_SYMBOL = "∑y";
    public static final String SUM_XY_SYMBOL = "∑xy";
    public static final String SUM_X3_SYMBOL = "∑x³";
    public static final String SUM_X2Y_SYMBOL = "∑x²y";
    public static final String SUM_X4_SYMBOL = "∑x⁴";
    public static final String SUM_X2_SYMBOL = "∑x²";

    public static final String SUM_X2 = "SumX2";
    public static final String SUM_X = "SumX";
    public static final String SUM_Y2 = "SumY2";
    public static final String SUM_Y = "SumY";
    public static final String SUM_XY = "SumXY";
    public static final String SUM_X3 = "SumX3";
    public static final String SUM_X2Y = "SumX2Y";
    public static final String SUM_X4 = "SumX4";

    /**
     * Internal names for the extreme and quartile values; MED pairs with MEDIAN_LABEL, QUANTILE1
     * with Q1_LABEL and QUANTILE3 with Q3_LABEL.
     */
    public static final String MIN_X = "MinX";
    public static final String MAX_X = "MaxX";
    public static final String MED = "med";
    public static final String QUANTILE1 = "Quantile1";
    public static final String QUANTILE3 = "Quantile3";
    public static final String MIN_Y = "MinY";
    public static final String MAX_Y = "MaxY";

    /**
     * Display labels for the regression coefficients and the correlation; the correlation label
     * pairs with D_CORRELATION, not with a name that starts with R.
     */
    public static final String A_COEFFICIENT_LABEL = "A Coefficient";
    public static final String B_COEFFICIENT_LABEL = "B Coefficient";
    public static final String C_COEFFICIENT_LABEL = "C Coefficient";
    public static final String R_CORRELATION_LABEL = "r Correlation";

    /**
     * The letters x and y, each followed by the Unicode combining circumflex U+0302, so they
     * render as x-hat and y-hat.
     */
    public static final String X_ESTIMATE_SYMBOL = "x\u0302";
    public static final String Y_ESTIMATE_SYMBOL = "y\u0302";

    public static final String A_COEFFICIENT = "ACoefficient";
    public static final String B_COEFFICIENT = "BCoefficient";
    public static final String C_COEFFICIENT = "CCoefficient";
    public static final String REGRESSION_EXPRESSION = "RegressionExpression";
    public static final String D_CORRELATION = "DCorrelation";
    public static final String ESTIMATE_X = "EstimateX";
    public static final String ESTIMATE_Y = "EstimateY";
    /**
     * One-letter keys passed as the first argument of FunctionFactory.create for the three
     * normal-distribution functions, each paired with a CDF_NORMAL_DIST_* name below.
     */
    public static final String P_KEY = "P";
    public static final String Q_KEY = "Q";
    public static final String R_KEY = "R";
    /**
     * Display symbol of the operator built by createNormalizeVariate.
     */
    public static final String NORMALIZE_VARIATE_SYMBOL = "⇨t";
    public static final String CDF_NORMAL_DIST_P = "CDFNormalDistP";
    public static final String CDF_NORMAL_DIST_Q = "CDFNormalDistQ";
    public static final String CDF_NORMAL_DIST_R = "CDFNormalDistR";
    public static final String NORMALIZE_VARIATE = "NormalizeVariate";

    /**
     * Each value factory in this class passes a display constant first and an internal-name
     * constant second, and a new factory should keep that same order.
     */
    public static Token createDCorrelation() {
        return ConstantFactory.namedWithDisplay(R_CORRELATION_LABEL, D_CORRELATION);
    }

    public static Token createACoefficient() {
        return ConstantFactory.namedWithDisplay(A_COEFFICIENT_LABEL, A_COEFFICIENT);
    }

    public static Token createBCoefficient() {
        return ConstantFactory.namedWithDisplay(B_COEFFICIENT_LABEL, B_COEFFICIENT);
    }

    public static Token createCCoefficient() {
        return ConstantFactory.namedWithDisplay(C_COEFFICIENT_LABEL, C_COEFFICIENT);
    }

    /**
     * Example: createCdfNormalP calls FunctionFactory.create with P and CDFNormalDistP, and the Q
     * and R factories follow the same pattern with their own names.
     */
    public static NamedFunction createCdfNormalP() {
        return FunctionFactory.create(P_KEY, CDF_NORMAL_DIST_P);
    }

    public static NamedFunction createCdfNormalQ() {
        return FunctionFactory.create(Q_KEY, CDF_NORMAL_DIST_Q);
    }

    public static NamedFunction createCdfNormalR() {
        return FunctionFactory.create(R_KEY, CDF_NORMAL_DIST_R);
    }

    /**
     * Builds a new FunctionOperator from the normalize-variate symbol, its own token type and
     * priority 180; the estimate factories differ only in symbol and token type.
     */
    public static Token createNormalizeVariate() {
        return new FunctionOperator(NORMALIZE_VARIATE_SYMBOL, TokenType.OPERATOR_NORMALIZE_VARIATE, 180);
    }

    public static Token createEstimateX() {
        return new FunctionOperator(X_ESTIMATE_SYMBOL, TokenType.OPERATOR_ESTIMATE_X, 180);
    }

    /**
     * These two helpers and newStackError return null.
     */
    private ArithmeticException newArithmeticError() {
        return null;
    }

    private IllegalThreadStateException newThreadStateError() {
        return null;
    }

    public static Token createEstimateY() {
        return new FunctionOperator(Y_ESTIMATE_SYMBOL, TokenType.OPERATOR_ESTIMATE_Y, 180);
    }

    /**
     * Returns null for any token type and map; the stat matrix tokens come from
     * StatFactory.createStat instead.
     */
    public static Token createStat(TokenType type, ExpressionMap map) {


        return null;
    }

    protected InvalidMarkException lastError;

    public StackOverflowError newStackError() {
        return null;
    }

    /**
     * The sum factories pair each SUM_*_SYMBOL with its SUM_* name; for example, createSumX2 shows
     * ∑x² for the name SumX2.
     */
    public static Token createSumX() {
        return ConstantFactory.namedWithDisplay(SUM_X_SYMBOL, SUM_X);
    }

    public static Token createSumY2() {
        return ConstantFactory.namedWithDisplay(SUM_Y2_SYMBOL, SUM_Y2);
    }

    public static Token createSumY() {
        return ConstantFactory.namedWithDisplay(SUM_Y_SYMBOL, SUM_Y);
    }

    public static Token createSumXY() {
        return ConstantFactory.namedWithDisplay(SUM_XY_SYMBOL, SUM_XY);
    }

    public static Token createSumX3() {
        return ConstantFactory.namedWithDisplay(SUM_X3_SYMBOL, SUM_X3);
    }

    public static Token createSumX2Y() {
        return ConstantFactory.namedWithDisplay(SUM_X2Y_SYMBOL, SUM_X2Y);
    }

    public static Token createSumX4() {
        return ConstantFactory.namedWithDisplay(SUM_X4_SYMBOL, SUM_X4);
    }

    public static Token createSumX2() {
        return ConstantFactory.namedWithDisplay(SUM_X2_SYMBOL, SUM_X2);
    }

    /**
     * The remaining factories keep the same label-then-name order; createMedian pairs MEDIAN_LABEL
     * with MED.
     */
    public static Token createNumberOfItems() {
        return ConstantFactory.namedWithDisplay(NUMBER_OF_ITEMS_LABEL, NUMBER_OF_ITEM);
    }

    public static Token createMeanX() {
        return ConstantFactory.namedWithDisplay(MEAN_X_LABEL, MEAN_X);
    }

    /**
     * The standard-deviation factories pair each *_SYMBOL or *_LABEL display string with the
     * constant of the same stem, for example POPULATION_STD2_X_SYMBOL with PopulationStd2X.
     */
    public static Token createPopulationStdX() {
        return ConstantFactory.namedWithDisplay(POPULATION_STD_X_SYMBOL, POPULATION_STD_X);
    }

    public static Token createPopulationStd2X() {
        return ConstantFactory.namedWithDisplay(POPULATION_STD2_X_SYMBOL, POPULATION_STD2_X);
    }

    public static Token createSampleStdX() {
        return ConstantFactory.namedWithDisplay(SAMPLE_STD_X_LABEL, SAMPLE_STD_X);
    }

    public static Token createSampleStd2X() {
        return ConstantFactory.namedWithDisplay(SAMPLE_STD2_X_LABEL, SAMPLE_STD2_X);
    }

    public static Token createMeanY() {
        return ConstantFactory.namedWithDisplay(MEAN_Y_LABEL, MEAN_Y);
    }

    public static Token createPopulationStdY() {
        return ConstantFactory.namedWithDisplay(POPULATION_STD_Y_SYMBOL, POPULATION_STD_Y);
    }

    public static Token createPopulationStd2Y() {
        return ConstantFactory.namedWithDisplay(POPULATION_STD2_Y_SYMBOL, POPULATION_STD2_Y);
    }

    public static Token createSampleStdY() {
        return ConstantFactory.namedWithDisplay(SAMPLE_STD_Y_LABEL, SAMPLE_STD_Y);
    }

    public static Token createSampleStd2Y() {
        return ConstantFactory.namedWithDisplay(SAMPLE_STD2_Y_LABEL, SAMPLE_STD2_Y);
    }

    /**
     * Example: createMinX shows min(x) for the internal name MinX, and createQuantile1 shows Q1
     * for Quantile1.
     */
    public static Token createMinX() {
        return ConstantFactory.namedWithDisplay(MIN_X_LABEL, MIN_X);
    }

    public static Token createMaxX() {
        return ConstantFactory.namedWithDisplay(MAX_X_LABEL, MAX_X);
    }

    public static Token createMedian() {
        return ConstantFactory.namedWithDisplay(MEDIAN_LABEL, MED);
    }

    public static Token createQuantile1() {
        return ConstantFactory.namedWithDisplay(Q1_LABEL, QUANTILE1);
    }

    public static Token createQuantile3() {
        return ConstantFactory.namedWithDisplay(Q3_LABEL, QUANTILE3);
    }

    public static Token createMinY() {
        return ConstantFactory.namedWithDisplay(MIN_Y_LABEL, MIN_Y);
    }

    public static Token createMaxY() {
        return ConstantFactory.namedWithDisplay(MAX_Y_LABEL, MAX_Y);
    }
}
