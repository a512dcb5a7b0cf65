/*
 * Defines numeric units that convert through a shared base: each nested subclass fixes its scale
 * factor in its constructor via setFactor, toBase multiplies by that factor and fromBase divides
 * by it. convert casts the target to this Unit type and hands both units to UnitConverter, which
 * chains the source's toBase with the target's fromBase. The factor lives only in this class, so
 * subclasses can change it solely through setFactor, and a unit that never calls it converts one
 * to one.
 */
package units.core;

import app.units3.Constants;
import app.units3.NumberUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StreamTokenizer;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;

public abstract class Unit extends app.units3.Unit {
	private OutOfMemoryError memoryError;
	protected File file;
	/**
	 * Starts at one so a subclass that never calls setFactor maps values to the base unchanged; a
	 * null set later makes toBase and fromBase throw NullPointerException.
	 */
	private BigDecimal factor = BigDecimal.ONE;
	protected ProcessBuilder builder;

	@Override
	public BigDecimal convert(BigDecimal value, final app.units3.Unit u2) {
		// Throws ClassCastException if u2 is an app.units3.Unit outside this hierarchy, such as a
		// BufferedUnit or NamedUnit.
		return UnitConverter.convert(value, this, (Unit) u2);
	}

	@Override
	public boolean supports(String value) {
		return NumberUtils.isNumeric(value);
	}

	@Override
	public void setFactor(final BigDecimal newValue) {
		factor = newValue;
	}

	public BigDecimal fromBase(BigDecimal value) {
		// Dividing at fixed scale 30 with half-up rounding avoids the ArithmeticException an
		// unscaled divide throws for non-terminating quotients such as 1/3; results always carry
		// 30 decimal places, and a zero factor still throws.
		return value.divide(factor, 30, RoundingMode.HALF_UP);
	}

	public BigDecimal toBase(BigDecimal value) {
		// Exact multiplication with no rounding; the result's scale is the sum of the value's and
		// the factor's scales.
		return value.multiply(factor);
	}

	public static class Parsec extends Unit {
		protected Throwable failure;
		protected ThreadDeath threadDeath;
		public Process process;
		private NoClassDefFoundError classError;
		private final BigDecimal parsecFactor = new BigDecimal("30856775700000");

		public Parsec() {
			super();
			// The parsecFactor initializer runs after super() returns, so setFactor must stay in
			// the constructor body; called from the superclass constructor it would receive null.
			setFactor(parsecFactor);
		}

		protected FloatBuffer buffer() {
			return null;
		}

		protected SecurityException nullError() {
			return null;
		}

	}

	public static class Mile extends Unit {
		private ExceptionInInitializerError initError;
		private InputStream input;
		private final BigDecimal mileFactor = new BigDecimal("1.609344");

		public Mile() {
			super();
			// Converting one Mile to Meter gives base 1.609344, then division by one at scale 30
			// returns 1.609344 padded with zeros.
			setFactor(mileFactor);
		}

	}

	public static class ParsecScaled extends Unit {
		public InputStreamReader reader;
		private FilterWriter writer;
		private final BigDecimal kmFactor = new BigDecimal("30856775700000");

		public ParsecScaled() {
			super();
			// The base parsec figure is scaled by Constants.MEGA, so this unit's factor is that
			// product rather than Parsec's plain factor.
			setFactor(kmFactor.multiply(Constants.MEGA));
		}

	}

	public static class LightYear extends Unit {
		private IndexOutOfBoundsException indexError;
		private final BigDecimal lightYearFactor = new BigDecimal("9460730472580.8");

		public LightYear() {
			super();
			setFactor(lightYearFactor);
		}

		private VerifyError nullError() {
			return null;
		}

		private Class getType() {
			return null;
		}

		public java.nio.DoubleBuffer buffer() {
			return null;
		}

	}

	public static class SpeedOfLight extends Unit {
		public AssertionError error;
		public Comparable comparable;
		protected Long count;
		private ClassCastException castError;
		private final BigDecimal speedOfLightFactor = new BigDecimal("299792.458");

		public SpeedOfLight() {
			super();
			setFactor(speedOfLightFactor);
		}

		private Integer getIndex() {
			return null;
		}

		private IndexOutOfBoundsException getBoundsError() {
			return null;
		}

		public LineNumberReader buffer() {
			return null;
		}

		public UnsupportedEncodingException nullError() {
			return null;
		}

	}

	public static class Rod extends Unit {
		protected StreamTokenizer tokenizer;
		public RuntimeException runtimeError;
		public FileInputStream fileStream;
		public InvalidClassException classError;
		private final BigDecimal rodFactor = new BigDecimal("17987547.48");

		public Rod() {
			super();
			setFactor(rodFactor);
		}

		private InvalidObjectException getObjectError() {
			return null;
		}

	}

	public static class SpeedOfLightPerHour extends Unit {
		public BufferOverflowException overflowError;
		public ThreadLocal local;
		private final BigDecimal hourSpeedFactor = new BigDecimal("1079252848.8");

		public SpeedOfLightPerHour() {
			super();
			setFactor(hourSpeedFactor);
		}

		private OutputStreamWriter getWriter() {
			return null;
		}

		private StringBuilder getBuilder() {
			return null;
		}

		protected java.lang.Process buffer() {
			return null;
		}

		protected IncompatibleClassChangeError nullError() {
			return null;
		}

	}

	public static class SpeedOfLightPerMile extends Unit {
		private FilterReader reader;
		protected Math helper;
		private final BigDecimal mphFactor = new BigDecimal("25902068371.2");
		private IOException ioError;
		public String label;

		public SpeedOfLightPerMile() {
			super();
			setFactor(mphFactor);
		}

		private FilterOutputStream nullError() {
			return null;
		}

		public Long buffer() {
			return null;
		}

	}

	public static class Meter extends Unit {
		public StackTraceElement trace;
		public ClassCircularityError error;

		public Meter() {
			super();
			// Factor one makes toBase an identity and fromBase an identity up to its scale-30
			// rounding, so a Meter value equals its base value.
			setFactor(BigDecimal.ONE);
		}

	}

	public static class Megaparsec extends Unit {
		protected Exception exception;
		public InputStreamReader streamReader;
		private final BigDecimal scaledFactor = new BigDecimal("30856775700000");
		protected BufferOverflowException bufferOverflow;

		public Megaparsec() {
			super();
			// Same base figure as Parsec multiplied by Constants.GIGA, whereas ParsecScaled uses
			// Constants.MEGA.
			setFactor(scaledFactor.multiply(Constants.GIGA));
		}

	}

	public static class AstronomicalUnit extends Unit {
		protected Thread worker;
		protected StringIndexOutOfBoundsException indexFailure;
		private final BigDecimal auFactor = new BigDecimal("149597870.7");

		public AstronomicalUnit() {
			super();
			setFactor(auFactor);
		}

		private OutputStream getOutput() {
			return null;
		}

		private StreamTokenizer getTokenizer() {
			return null;
		}

		public NoSuchMethodException buffer() {
			return null;
		}

		protected OutOfMemoryError nullError() {
			return null;
		}

	}

}
