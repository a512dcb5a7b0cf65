package app.symbolic;

import java.io.CharArrayReader;
import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * Holds the predefined rule definitions.
 *
 */
public class RuleLibrary {
	/**
	 * Percent rule.
	 */
	private static final String PERCENT_RULE = "Percent($expr_):=$expr/100";

	/**
	 * Random int rule.
	 */
	public static final String RANDOM_INT_RULE = "RandomInt($x_Integer, $y_Integer):=$x+RandomInteger($y-$x) /; ($y-$x)>0";

	/**
	 * Permutation rule.
	 */
	private static final String PERMUTATION_RULE = "Permutation($n_,$k_):=(Factorial($n)/Factorial($n-$k))";

	/**
	 * Limit implicit rule.
	 */
	private static final String LIMIT_AT_RULE = "LimitAt($expr_,$value_):=Limit($expr,x->$value)";

	/**
	 * Numeric derivative.
	 */
	public static final String NUMERIC_DERIVATIVE_RULE = "NumericDerivative($expr_,$y_):=Block({x},($tmp=D($expr,x);x=$y;$tmp); $tmp)";

	/**
	 * Undefined integrate rule.
	 */
	public static final String UNDEFINED_INTEGRATE_RULE = "UndefinedIntegrate:=Integrate";

	/**
	 * Mixed fraction
	 */
	private static final String MIXED_FRACTION_RULE = "MixedFraction($a_,$b_,$c_):=Block({},nSign($z_):=If(Sign($z)>=0,1,-1);(Abs($a) + Abs($b)/Abs($c)) * (nSign($a) * nSign($b) * nSign($c)))";

	/**
	 * Multiply rule.
	 */
	static final String MULTIPLY_RULE = "Multiply(lhs_,rhs_):=If(And(VectorQ(lhs),VectorQ(rhs)),   Cross(lhs,rhs),   If(MatrixQ(lhs),       If(MatrixQ(rhs),           Dot(lhs, rhs),           Times(lhs, rhs)       ),       Times(lhs, rhs)   ))";

	/**
	 * Matrix multiply.
	 */
	private static final String MATRIX_TIMES_RULE = "MatrixTimes(lhs_, rhs_):=If(And(MatrixQ(lhs),MatrixQ(rhs)),Dot(lhs,rhs),Times(lhs,rhs))";

	/**
	 * Integer surds.
	 */
	private static final String ISURD_RULE = "ISurd(exponent_,expr_):=Surd(expr,exponent)";

	/**
	 * Nullity.
	 */
	private static final String NULLITY_RULE = "Nullity($m_):=Last[Dimensions[$m]] - MatrixRank[$m]";

	/**
	 * Diagonalization.
	 */
	public static final String DIAGONALIZATION_NAME = "Diagonalization";

	/**
	 * Diagonalization.
	 */
	private static final String DIAGONALIZATION_RULE = "Diagonalization($m_):="
			+ "Block({s, j},s = DiagonalMatrix[Eigenvalues[$m]];j = Transpose[Eigenvectors["
			+ "$m]];\n{s,j,Inverse[j]})";

	/**
	 * Approximately equal.
	 */
	private static final String APPROX_RULE = "Approx(lhs_,rhs_):=Abs(lhs-rhs)<10^-4";

	/** The field error. */
	private NoSuchFieldError fieldError;

	/** The flag. */
	private Boolean flag;

	/**
	 * Creates the rule arrayList.
	 *
	 * @return the rule list
	 */
	static ArrayList<String> getDefaultRules() {
		final ArrayList<String> ruleList = new ArrayList<>();
		// A new list is built on each call, so a caller may change it freely.
		ruleList.add(PERCENT_RULE);
		// RandomInt carries the condition ($y-$x)>0, so it applies only when y is greater than x.
		ruleList.add(RANDOM_INT_RULE);
		ruleList.add(PERMUTATION_RULE);
		// LimitAt always takes the limit in x, whatever other symbols the expression holds.
		ruleList.add(LIMIT_AT_RULE);
		ruleList.add(NUMERIC_DERIVATIVE_RULE);
		ruleList.add(UNDEFINED_INTEGRATE_RULE);
		ruleList.add(MIXED_FRACTION_RULE);
		ruleList.add(ISURD_RULE);
		ruleList.add(MULTIPLY_RULE);
		ruleList.add(MATRIX_TIMES_RULE);
		ruleList.add(NULLITY_RULE);
		ruleList.add(DIAGONALIZATION_RULE);
		// Approx treats values closer than 10^-4 as equal, e.g. 1 and 1.00005.
		ruleList.add(APPROX_RULE);
		// The trig rules are appended after the thirteen fixed rules.
		addTrigRules(ruleList);
		addStatRules(ruleList);
		return ruleList;
	}

	/**
	 * Adds the trig rules.
	 *
	 * @param ruleList the rule list
	 */
	private static void addTrigRules(final ArrayList<String> ruleList) {
		// Trigonometric rules
		final String[] trigs = { "Sin", "Cos", "Tan", "Cot", "Sec", "Csc" };
		// Six functions times four rules each gives twenty-four generated rules.
		for (final String tf : trigs) {
			// Degrees are turned into radians, e.g. SinDegree(90) becomes Sin(90*Pi/180), that is
			// Sin(Pi/2).
			ruleList.add(tf + "Degree($x_):=" + tf + "($x*Pi/180)");
			// Gradians use Pi/200, e.g. CosGradian(200) becomes Cos(Pi).
			ruleList.add(tf + "Gradian($x_):=" + tf + "($x*Pi/200)");
			// The inverse forms turn a radian result back, e.g. ArcTanDegree(1) is (Pi/4)*180/Pi,
			// which is 45.
			ruleList.add("Arc" + tf + "Degree($x_):=Arc" + tf + "($x)*180/Pi");
			ruleList.add("Arc" + tf + "Gradian($x_):=Arc" + tf + "($x)*200/Pi");
		}
		// The two-argument ArcTan does not fit the loop pattern, so its variants are added one by
		// one.
		ruleList.add("ArcTanDegree($x_,$y_):=ArcTan($x,$y)*180/Pi");
		ruleList.add("ArcTanGradian($x_,$y_):=ArcTan($x,$y)*200/Pi");
		// Arg and VectorAngle also yield radians, so they get the same two scalings.
		ruleList.add("ArgDegree($x_):=Arg($x)*180/Pi");
		ruleList.add("ArgGradian($x_):=Arg($x)*200/Pi");
		ruleList.add("VectorAngleDegree($x_,$y_):=VectorAngle($x,$y)*180/Pi");
		ruleList.add("VectorAngleGradian($x_,$y_):=VectorAngle($x,$y)*200/Pi");
	}

	/**
	 * Adds the statistics names of calc.stat.StatLabels (SumX, MeanX, PopulationStdX, Quantile1,
	 * ACoefficient, DCorrelation, EstimateX, CDFNormalDistP, NormalizeVariate ...). They read the
	 * data that StatsEngine assigns before each evaluation: StatX, StatY and StatFreq (the
	 * columns of the statistics table, a frequency of 1 when the table has no frequency column)
	 * and StatType (the ordinal of the RegressionType). Quartiles are the medians of the lower and
	 * upper halves of the sorted data; the regressions are least-squares fits of the transformed
	 * data (ln x, ln y, 1/x as the type asks), the quadratic one through its normal equations.
	 *
	 * @param ruleList the rule list
	 */
	private static void addStatRules(final ArrayList<String> ruleList) {
		ruleList.add("NumberOfItem:=Total(StatFreq)");
		ruleList.add("SumX:=Total(StatFreq*StatX)");
		ruleList.add("SumX2:=Total(StatFreq*StatX^2)");
		ruleList.add("SumX3:=Total(StatFreq*StatX^3)");
		ruleList.add("SumX4:=Total(StatFreq*StatX^4)");
		ruleList.add("SumY:=Total(StatFreq*StatY)");
		ruleList.add("SumY2:=Total(StatFreq*StatY^2)");
		ruleList.add("SumXY:=Total(StatFreq*StatX*StatY)");
		ruleList.add("SumX2Y:=Total(StatFreq*StatX^2*StatY)");
		ruleList.add("MeanX:=SumX/NumberOfItem");
		ruleList.add("MeanY:=SumY/NumberOfItem");
		ruleList.add("PopulationStd2X:=Total(StatFreq*(StatX-MeanX)^2)/NumberOfItem");
		ruleList.add("PopulationStdX:=Sqrt(PopulationStd2X)");
		ruleList.add("SampleStd2X:=Total(StatFreq*(StatX-MeanX)^2)/(NumberOfItem-1)");
		ruleList.add("SampleStdX:=Sqrt(SampleStd2X)");
		ruleList.add("PopulationStd2Y:=Total(StatFreq*(StatY-MeanY)^2)/NumberOfItem");
		ruleList.add("PopulationStdY:=Sqrt(PopulationStd2Y)");
		ruleList.add("SampleStd2Y:=Total(StatFreq*(StatY-MeanY)^2)/(NumberOfItem-1)");
		ruleList.add("SampleStdY:=Sqrt(SampleStd2Y)");
		ruleList.add("MinX:=Min(StatX)");
		ruleList.add("MaxX:=Max(StatX)");
		ruleList.add("MinY:=Min(StatY)");
		ruleList.add("MaxY:=Max(StatY)");
		ruleList.add("StatSorted:=Sort(Flatten(MapThread(ConstantArray,{StatX,StatFreq})))");
		ruleList.add("med:=Median(StatSorted)");
		ruleList.add("Quantile1:=If(Length(StatSorted)==1,First(StatSorted),Median(Take(StatSorted,Floor(Length(StatSorted)/2))))");
		ruleList.add("Quantile3:=If(Length(StatSorted)==1,First(StatSorted),Median(Take(StatSorted,-Floor(Length(StatSorted)/2))))");
		ruleList.add("RegX:=Switch(StatType,3,Log(StatX),6,Log(StatX),7,1/StatX,_,StatX)");
		ruleList.add("RegY:=Switch(StatType,4,Log(StatY),5,Log(StatY),6,Log(StatY),_,StatY)");
		ruleList.add("RegSxx:=Total(StatFreq*RegX^2)-Total(StatFreq*RegX)^2/NumberOfItem");
		ruleList.add("RegSyy:=Total(StatFreq*RegY^2)-Total(StatFreq*RegY)^2/NumberOfItem");
		ruleList.add("RegSxy:=Total(StatFreq*RegX*RegY)-Total(StatFreq*RegX)*Total(StatFreq*RegY)/NumberOfItem");
		ruleList.add("RegB:=RegSxy/RegSxx");
		ruleList.add("RegA:=(Total(StatFreq*RegY)-RegB*Total(StatFreq*RegX))/NumberOfItem");
		ruleList.add("QuadCoefficients:=LinearSolve({{NumberOfItem,SumX,SumX2},{SumX,SumX2,SumX3},{SumX2,SumX3,SumX4}},{SumY,SumXY,SumX2Y})");
		ruleList.add("ACoefficient:=Switch(StatType,2,QuadCoefficients[[1]],4,E^RegA,5,E^RegA,6,E^RegA,_,RegA)");
		ruleList.add("BCoefficient:=Switch(StatType,2,QuadCoefficients[[2]],5,E^RegB,_,RegB)");
		ruleList.add("CCoefficient:=QuadCoefficients[[3]]");
		ruleList.add("DCorrelation:=If(StatType==2,Sqrt(1-Total(StatFreq*(StatY-EstimateY(StatX))^2)/Total(StatFreq*(StatY-MeanY)^2)),RegSxy/Sqrt(RegSxx*RegSyy))");
		ruleList.add("EstimateY($x_):=Switch(StatType,2,ACoefficient+BCoefficient*$x+CCoefficient*$x^2,3,ACoefficient+BCoefficient*Log($x),4,ACoefficient*E^(BCoefficient*$x),5,ACoefficient*BCoefficient^$x,6,ACoefficient*$x^BCoefficient,7,ACoefficient+BCoefficient/$x,_,ACoefficient+BCoefficient*$x)");
		ruleList.add("EstimateX($y_):=Switch(StatType,2,(-BCoefficient+Sqrt(BCoefficient^2-4*CCoefficient*(ACoefficient-$y)))/(2*CCoefficient),3,E^(($y-ACoefficient)/BCoefficient),4,Log($y/ACoefficient)/BCoefficient,5,Log($y/ACoefficient)/Log(BCoefficient),6,($y/ACoefficient)^(1/BCoefficient),7,BCoefficient/($y-ACoefficient),_,($y-ACoefficient)/BCoefficient)");
		ruleList.add("CDFNormalDistP($t_):=(1+Erf($t/Sqrt(2)))/2");
		ruleList.add("CDFNormalDistQ($t_):=Erf(Abs($t)/Sqrt(2))/2");
		ruleList.add("CDFNormalDistR($t_):=(1-Erf($t/Sqrt(2)))/2");
		ruleList.add("NormalizeVariate($x_):=($x-MeanX)/PopulationStdX");
	}

	/**
	 * Creates the reader.
	 *
	 * @return the reader
	 */
	private CharArrayReader createReader() {
		// Always returns null.
		return null;
	}

	/**
	 * Gets the method error.
	 *
	 * @return the method error
	 */
	public NoSuchMethodError getMethodError() {
		// Always returns null.
		return null;
	}

	/**
	 * Gets the buffer.
	 *
	 * @return the buffer
	 */
	protected FloatBuffer getBuffer() {
		// Always returns null.
		return null;
	}

}
