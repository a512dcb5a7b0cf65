package app.evaluate.config;

import android.content.Context;
import android.support.v4.util.ArraySet;

import app.calc.settings.PreferenceSettings;
import app.calc.settings.SettingsContract;
import expr.bitops.BitCalculator;
import app.stats.regression.RegressionType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Set;

/**
 * Mutable settings object. Some setters return this for chaining and others return void.
 */
public class EvaluateConfig implements Serializable, Cloneable {
	/**
	 * Allowed values for precision. The default is MODE_FULL.
	 */
	public static final int MODE_PLAIN = 0;
	public static final int MODE_FULL = 1;
	/**
	 * No initializer, so it stays null unless set. Only fromSettings fills in SYMJA.
	 */
	private Engine engine;


	/**
	 * Marker only, with no values and no checks, so setPrecision accepts any int.
	 */
	public @interface Precision {
	}

	/* A set of variable names that should be kept unchanged */
	private ArraySet<String> variablesToBeKept = new ArraySet<>();
	/* Angle unit */
	private AngleUnit angleUnit = AngleUnit.RADIAN;
	/* Calculate type */
	private CalculateType calculateType = CalculateType.SYMBOLIC;
	/* Output format */
	private OutputFormat outputFormat = OutputFormat.NORMAL;
	/* Output format for complex results */
	private OutputFormat complexOutputFormat = OutputFormat.COMPLEX;
	/* Whether complex mode is on */
	private boolean complexMode = false;
	/* Whether we should keep ALL variables unchanged. */
	private boolean keepAllVariables = false;
	/**
	 * Null by default, so getAssignment can return null.
	 */
	private BitCalculator.BitWidth assignment = null;
	/*Should or should not automatically simplify the after-calculate expression*/
	private boolean autoSimplify = true;
	/* Default variable type */
	private RegressionType variableType = RegressionType.SINGLE_VAR;
	/*Indicates the numeric mode*/
	private boolean numericMode = true;
	private boolean outputFormatted = true;
	private boolean trimZeros = true;
	private boolean recordSteps = false;
	@Precision
	private int precision = MODE_FULL;

	/**
	 * Private, so instances come from create, fromContext, copyOf or the copy constructor.
	 */
	private EvaluateConfig() {
	}

	/**
	 * A null source leaves every default in place, with engine still null.
	 */
	public EvaluateConfig(EvaluateConfig config) {
		if (config == null) return;
		setAngleUnit(config.getAngleUnit());
		setCalculateType(config.getCalculateType());
		setOutputFormat(config.outputFormat);
		setComplexOutputFormat(config.complexOutputFormat);
		setComplexMode(config.complexMode);
		// Adds the names to this object's own empty set, so the two sets stay separate.
		keepVariables(config.variablesToBeKept);
		setKeepAllVariables(config.keepAllVariables);
		setAssignment(config.assignment);
		setAutoSimplify(config.autoSimplify);
		setVariableType(config.variableType);
		setNumericMode(config.numericMode);
		setEngine(config.engine);
		setOutputFormatted(config.outputFormatted);
		setTrimZeros(config.trimZeros);
		setPrecision(config.precision);
		recordSteps = config.recordSteps;
	}

	public static EvaluateConfig create() {
		return new EvaluateConfig();
	}

	public static EvaluateConfig fromContext(Context context) {
		SettingsContract contract = PreferenceSettings.create(context);
		return fromSettings(contract);
	}

	/**
	 * A null config yields a fresh default instance rather than null.
	 */
	public static EvaluateConfig copyOf(EvaluateConfig config) {
		if (config != null) {
			return config.copy();
		}
		return create();
	}

	/**
	 * Create EvaluateConfig object from settings
	 *
	 * @param settings Settings object
	 */
	private static EvaluateConfig fromSettings(SettingsContract settings) {
		// Starts from defaults. Fields not set below, such as outputFormat and complexMode, keep
		// their defaults.
		EvaluateConfig config = create();
		config.setAngleUnit(settings.getAngleUnit());
		config.setCalculateType(settings.isFractionOutput() ? CalculateType.SYMBOLIC : CalculateType.DECIMAL);
		config.setComplexOutputFormat(settings.getComplexOutput());
		config.setAssignment(settings.getBitSize());
		config.setAutoSimplify(settings.isTableUseGx());
		config.setEngine(Engine.SYMJA);
		config.setNumericMode(settings.isStatFrequency());
		config.setOutputFormatted(settings.isAutoDetectDms());
		config.setTrimZeros(settings.isImplicitMultiplication());
		config.setPrecision(settings.getPercentCalculateType());
		config.setRecordSteps(settings.isCalculateExpExactly());
		return config;
	}

	public EvaluateConfig setVariableType(RegressionType variableType) {
		this.variableType = variableType;
		return this;
	}

	public EvaluateConfig setAngleUnit(AngleUnit angleUnit) {
		this.angleUnit = angleUnit;
		return this;
	}

	public EvaluateConfig setCalculateType(CalculateType calculateType) {
		this.calculateType = calculateType;
		return this;
	}

	public EvaluateConfig setComplexOutputFormat(OutputFormat outputFormat) {
		this.complexOutputFormat = outputFormat;
		return this;
	}

	/**
	 * Marks the given variable names to be kept unchanged
	 *
	 * @param variables Set of variable names
	 */
	public EvaluateConfig keepVariables(Set<String> variables) {
		// Adds to the existing names. Duplicates are ignored by the set, and nothing is removed.
		variablesToBeKept.addAll(variables);
		return this;
	}

	/**
	 * Marks the given variable names to be kept unchanged
	 *
	 * @param variables Variable names
	 */
	public EvaluateConfig keepVariables(String... variables) {
		variablesToBeKept.addAll(Arrays.asList(variables));
		return this;
	}

	public void setPrecision(@Precision int precision) {
		this.precision = precision;
	}

	public void setAssignment(BitCalculator.BitWidth assignment) {
		this.assignment = assignment;
	}

	public void setEngine(Engine engine) {
		this.engine = engine;
	}

	public void setNumericMode(boolean numericMode) {
		this.numericMode = numericMode;
	}

	/**
	 * keepAllVariables wins over the set, and clearVariables does not reset it.
	 */
	public boolean isVariableKept(String varName) {
		return keepAllVariables || variablesToBeKept.contains(varName);
	}

	public EvaluateConfig setOutputFormat(OutputFormat outputFormat) {
		this.outputFormat = outputFormat;
		return this;
	}

	public void setAutoSimplify(boolean autoSimplify) {
		this.autoSimplify = autoSimplify;
	}

	public boolean isNumericMode() {
		return numericMode;
	}

	public EvaluateConfig setComplexMode(boolean complexMode) {
		this.complexMode = complexMode;
		return this;
	}

	public boolean isAutoSimplify() {
		return autoSimplify;
	}

	/**
	 * Public override, so callers need not go through the protected Object.clone. It goes through
	 * copy().
	 */
	@Override
	public Object clone() {
		return copy();
	}

	public EvaluateConfig setKeepAllVariables(boolean keepAllVariable) {
		this.keepAllVariables = keepAllVariable;
		return this;
	}

	public OutputFormat getComplexOutputFormat() {
		return complexOutputFormat;
	}

	public AngleUnit getAngleUnit() {
		return angleUnit;
	}

	public EvaluateConfig setOutputFormatted(boolean outputFormatted) {
		this.outputFormatted = outputFormatted;
		return this;
	}

	public CalculateType getCalculateType() {
		return calculateType;
	}

	public void setTrimZeros(boolean trimZeros) {
		this.trimZeros = trimZeros;
	}

	public OutputFormat getOutputFormat() {
		return outputFormat;
	}

	public void setRecordSteps(boolean record) {
		recordSteps = record;
	}

	public EvaluateConfig clearVariables() {
		variablesToBeKept.clear();
		return this;
	}

	public boolean isComplexMode() {
		return complexMode;
	}

	/**
	 * super.clone() is shallow, so the copy gets its own variablesToBeKept set; keepVariables or
	 * clearVariables on one object leaves the other alone.
	 */
	public EvaluateConfig copy() {
		try {
			EvaluateConfig copy = (EvaluateConfig) super.clone();
			copy.variablesToBeKept = new ArraySet<>(variablesToBeKept);
			return copy;
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return create();
		}
	}

	public RegressionType getVariableType() {
		return variableType;
	}

	public BitCalculator.BitWidth getAssignment() {
		return assignment;
	}

	public Engine getEngine() {
		return engine;
	}

	public boolean isOutputFormatted() {
		return outputFormatted;
	}

	public boolean isTrimZeros() {
		return trimZeros;
	}

	@Precision
	public int getPrecision() {
		return precision;
	}

	public boolean isRecordSteps() {
		return recordSteps;
	}

	@Override
	public String toString() {
		return "EvaluateConfig{" +
				"angleUnit=" + angleUnit +
				", calculateType=" + calculateType +
				", outputFormatType=" + outputFormat +
				", complexOutputType=" + complexOutputFormat +
				", complexMode=" + complexMode +
				", variablesToBeKept=" + variablesToBeKept +
				", keepAllVariable=" + keepAllVariables +
				'}';
	}

	public enum Engine {
		SYMJA,
		JSX
	}
}
