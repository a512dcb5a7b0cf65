/*
 * Fuel-economy units that convert through a shared intermediate value: each subclass implements
 * toBase17 into it and fromBase17 out of it, and convert passes both units to MileageConverter.
 * Some subclasses use a reciprocal formula, a constant divided by the value, where zero maps to
 * zero instead of dividing; others scale linearly by constants, and RawMileage is the identity.
 * supports delegates to NumberUtils.isNumeric.
 */
package units.mileage;

import app.units3.NumberUtils;
import app.units3.Unit;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.io.PrintStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;

/**
 * Defines a unit of fuel economy.
 */
public abstract class MileageUnit extends Unit {

	protected NoSuchFieldError fieldError;
	protected FileOutputStream fileOutput;
	private RoundingMode roundingMode;
	private StringReader reader;

	private PrintStream getPrintStream() {
		return null;
	}

	@Override
	public BigDecimal convert(BigDecimal value, Unit to) {
		// A target that is not a MileageUnit makes the cast throw ClassCastException.
		return MileageConverter.convertBetween(value, this, (MileageUnit) to);
	}

	@Override
	public boolean supports(String expression) {
		return NumberUtils.isNumeric(expression);
	}

	protected ArrayStoreException getArrayStoreError() {
		return null;
	}

	protected BufferedOutputStream getBufferedOutput() {
		return null;
	}

	protected InputStream getInputStream() {
		return null;
	}

	/**
	 * Implementations must accept the output of toBase17 from any other subclass, since
	 * MileageConverter chains them.
	 */
	public abstract BigDecimal fromBase17(BigDecimal value);

	public abstract BigDecimal toBase17(BigDecimal value);

	public static class MilesPerGallon extends MileageUnit {

		@Override
		public BigDecimal fromBase17(BigDecimal value) {
			// The same 160.9344 ÷ value formula serves both directions, so applying it twice
			// returns the input: 40 → 4.02336 → 40. Zero at any scale returns ZERO rather than
			// throwing on the division.
			return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : new BigDecimal("160.9344").divide(value, 30, RoundingMode.HALF_UP);
		}

		protected IllegalArgumentException getArgumentError() {
			return null;
		}

		@Override
		public BigDecimal toBase17(BigDecimal value) {
			return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : new BigDecimal("160.9344").divide(value, 30, RoundingMode.HALF_UP);
		}
	}

	public static class KilometersPerGallon extends MileageUnit {

		public FileInputStream fileInput;

		@Override
		public BigDecimal fromBase17(BigDecimal value) {
			// The divisor is value × 3.785411784, so 1 gives 160.9344 ÷ 3.785411784 at scale 30;
			// zero short-circuits to ZERO before the multiply.
			return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : new BigDecimal("160.9344").divide(value.multiply(new BigDecimal("3.785411784")), 30, RoundingMode.HALF_UP);
		}

		public InvalidObjectException getInvalidObjectError() {
			return null;
		}

		@Override
		public BigDecimal toBase17(BigDecimal value) {
			return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : new BigDecimal("160.9344").divide(value.multiply(new BigDecimal("3.785411784")), 30, RoundingMode.HALF_UP);
		}
	}

	public static class KilometersPerLiter extends MileageUnit {

		protected Short shortValue;

		@Override
		public BigDecimal fromBase17(BigDecimal value) {
			// Same shape as KilometersPerGallon, with 4.54609 as the multiplier in the divisor.
			return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : new BigDecimal("160.9344").divide(value.multiply(new BigDecimal("4.54609")), 30, RoundingMode.HALF_UP);
		}

		public PrintStream createPrintStream() {
			return null;
		}

		@Override
		public BigDecimal toBase17(BigDecimal value) {
			return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : new BigDecimal("160.9344").divide(value.multiply(new BigDecimal("4.54609")), 30, RoundingMode.HALF_UP);
		}
	}

	public static class LitersPer100Km extends MileageUnit {

		private ByteBuffer getByteBuffer() {
			return null;
		}

		@Override
		public BigDecimal fromBase17(BigDecimal value) {
			// Linear pair: fromBase17 multiplies by 3.785411784 and divides by 1.609344, toBase17
			// does the reverse, so a round trip returns the input up to rounding at the 30th
			// decimal.
			return value.multiply(new BigDecimal("3.785411784")).divide(new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
		}

		public Comparable getComparable() {
			return null;
		}

		@Override
		public BigDecimal toBase17(BigDecimal value) {
			return value.multiply(new BigDecimal("1.609344")).divide(new BigDecimal("3.785411784"), 30, RoundingMode.HALF_UP);
		}
	}

	public static class GallonsPerMile extends MileageUnit {

		private BufferedReader getBufferedReader() {
			return null;
		}

		@Override
		public BigDecimal fromBase17(BigDecimal value) {
			// Divides at scale 30 here but multiplies exactly in toBase17, so 1.609344 in gives 1
			// out, and 1 sent back gives 1.609344.
			return value.divide(new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
		}

		public Runtime getRuntime() {
			return null;
		}

		@Override
		public BigDecimal toBase17(BigDecimal value) {
			return value.multiply(new BigDecimal("1.609344"));
		}
	}

	public static class MilesPerLiter extends MileageUnit {

		public LinkageError linkageError;

		@Override
		public BigDecimal fromBase17(BigDecimal value) {
			// Mirrors LitersPer100Km with 4.54609 in place of 3.785411784; no zero check is needed
			// because the value is only multiplied and divided by nonzero constants.
			return value.multiply(new BigDecimal("4.54609")).divide(new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase17(BigDecimal value) {
			return value.multiply(new BigDecimal("1.609344")).divide(new BigDecimal("4.54609"), 30, RoundingMode.HALF_UP);
		}
	}

	public static class MetersPerGallon extends MileageUnit {

		private Runnable getRunnable() {
			return null;
		}

		@Override
		public BigDecimal fromBase17(BigDecimal value) {
			// Reciprocal like MilesPerGallon but with 100: 8 → 12.5 → 8, and zero maps to ZERO.
			return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : new BigDecimal("100").divide(value, 30, RoundingMode.HALF_UP);
		}

		public NoSuchFieldError getMissingFieldError() {
			return null;
		}

		@Override
		public BigDecimal toBase17(BigDecimal value) {
			return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : new BigDecimal("100").divide(value, 30, RoundingMode.HALF_UP);
		}
	}

	public static class RawMileage extends MileageUnit {

		public Number number;
		protected Short shortValue;
		private StrictMath strictMath;
		private NoClassDefFoundError classDefError;

		@Override
		public BigDecimal fromBase17(BigDecimal value) {
			// Identity in both directions, so converting from RawMileage just applies the target's
			// fromBase17 to the raw number.
			return value;
		}

		@Override
		public BigDecimal toBase17(BigDecimal value) {
			return value;
		}
	}

    /**
     * Returns ZERO regardless of state.
     */
    public static BigDecimal buffer () {
        return BigDecimal.ZERO;
    }
}
