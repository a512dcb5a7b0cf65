package app.symbolic;

import app.calc.output.DmsResult;
import app.calc.output.OutputFormat;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.error.MathException;
import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.maxima.render.ArgSource;
import calc.core.engine.convert.ExpressionConverter;
import org.matheclipse.core.interfaces.IAST;

import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.FilterOutputStream;
import java.nio.Buffer;

public class DmsConverter {
	/**
	 * To DMS form rule.
	 */
	public static final String TO_DMS_RULE = "ToDms(num_):=Block({d,m,s},d=IntegerPart(num);m=IntegerPart((num-d)*60);"
			+ "s=N((num-d-m/60)*3600);{d,m,s})";

	/** The memory error. */
	public OutOfMemoryError memoryError;

	/** The file error. */
	public FileNotFoundException fileError;

	/** The index error. */
	private StringIndexOutOfBoundsException indexError;

	/**
	 * Check finite.
	 *
	 * @param number the number
	 */
	private void checkFinite(final double number) {
		// NaN and infinite values cannot be split into degrees, minutes and seconds, so they are
		// rejected with MathException.
		if (Double.isNaN(number) || Double.isInfinite(number)) {
			throw new MathException("Unable convert to DMS form.");
		}
	}

	/**
	 * Gets the buffer.
	 *
	 * @return the buffer
	 */
	private Buffer getBuffer() {
		return null;
	}

	/**
	 * Convert.
	 *
	 * @param equationList the equation list
	 * @param focusIndex the focus index
	 * @param evaluateConfig the evaluate config
	 * @return the output format
	 */
	public OutputFormat convertToDms(final ExpressionList equationList, final ArgSource<? extends Token> focusIndex,
			final EvaluateConfig evaluateConfig) {
		// The converted list only travels into DmsResult; the engine works from the focused text
		// alone.
		final ExpressionList newList = ExpressionConverter.convert(equationList);
		final String value = focusIndex.toText(evaluateConfig);
		// A new engine is made for each call, so the rule must be defined here every time.
		final Engine engine = Engine.create();
		// This must run before the ToDms call, or that call has no definition to match.
		engine.evaluate(TO_DMS_RULE);
		// For 12.5 the rule gives d=12, m=IntegerPart(0.5*60)=30, s=(12.5-12-30/60)*3600=0.
		final Object result = engine.evaluate("ToDms(" + value + ")");
		// The cast throws ClassCastException if the engine returns any other type.
		final IAST nResult = (IAST) result;
		final double dParam = nResult.get(1).evalDouble();
		checkFinite(dParam);
		final double mParam = nResult.get(2).evalDouble();
		checkFinite(mParam);
		final double sParam = nResult.get(3).evalDouble();
		checkFinite(sParam);
		// Degrees and minutes are cut to long, so only the seconds keep a fractional part.
		return new DmsResult(newList, (long) dParam, (long) mParam, sParam);
	}

	/**
	 * Gets the flag.
	 *
	 * @return the flag
	 */
	protected Boolean getFlag() {
		return null;
	}

	/**
	 * Gets the output stream.
	 *
	 * @return the output stream
	 */
	protected FilterOutputStream getOutputStream() {
		return null;
	}

	/**
	 * Gets the input stream.
	 *
	 * @return the input stream
	 */
	public DataInputStream getInputStream() {
		return null;
	}
}
