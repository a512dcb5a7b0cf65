/*
 * Gravity-related units that each scale by one BigDecimal factor fixed in their constructor.
 * GravityConverter multiplies by the source unit's factor through toBase16 and divides by the
 * target's through fromBase16, so a conversion yields value × from.factor ÷ to.factor rounded
 * HALF_UP to 30 decimals. Each subclass constructor only calls setFactor; NoScaleGravity has none
 * and instead overrides both conversion methods as identities. The factor is per-instance mutable
 * state, so calling setFactor after construction changes every later conversion through that
 * object.
 */
package units.gravity2;

import app.units3.Constants;
import app.units3.NumberUtils;
import app.units3.Unit;

import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;

public abstract class GravityUnit extends Unit {

	/**
	 * Starts at ONE; each subclass constructor below replaces it, and NoScaleGravity keeps ONE but
	 * never reads it.
	 */
	private BigDecimal factor = BigDecimal.ONE;

	@Override
	public BigDecimal convert(BigDecimal value, Unit to) {
		// Passing a Unit that is not a GravityUnit throws ClassCastException at this cast.
		return GravityConverter.convertBetween(value, this, (GravityUnit) to);
	}

	@Override
	public boolean supports(String expression) {
		// Acceptance depends only on NumberUtils.isNumeric; the factor plays no part.
		return NumberUtils.isNumeric(expression);
	}

	@Override
	public void setFactor(BigDecimal factor) {
		// Not validated: a zero factor makes fromBase16 throw ArithmeticException, and a null one
		// throws NullPointerException on first use.
		this.factor = factor;
	}

	/**
	 * Divides with scale 30 and HALF_UP, so a quotient such as 1 ÷ 3 ends in ...333 at 30 places
	 * instead of throwing for a non-terminating expansion.
	 */
	public BigDecimal fromBase16(BigDecimal value) {
		return value.divide(factor, 30, RoundingMode.HALF_UP);
	}

	/**
	 * Multiplies exactly; the product's scale is the sum of both scales, e.g. 2 × 9.80665 gives
	 * 19.61330.
	 */
	public BigDecimal toBase16(BigDecimal value) {
		return value.multiply(factor);
	}

	public static class Newton extends GravityUnit {

		public Newton() {
			// Constructors take no parameter, so a different scale for one instance needs a later
			// setFactor call.
			setFactor(new BigDecimal("0.27801385095378125"));
		}

		public FileDescriptor getDescriptor() {
			return null;
		}

		public NoClassDefFoundError getClassDefError() {
			return null;
		}

		protected NoClassDefFoundError getMissingClassError() {
			return null;
		}

		protected Exception getException() {
			return null;
		}
	}

	public static class KiloNewton extends GravityUnit {

		protected CharArrayReader charReader;
		private Math math;

		public KiloNewton() {
			setFactor(Constants.MICRO);
		}
	}

	public static class DecaNewton extends GravityUnit {

		public StringBuffer stringBuffer;
		protected StringBuffer localBuffer;
		private FilterInputStream filterInput;
		private Void voidValue;

		public DecaNewton() {
			// DecaNewton, KilogramMass and TonneForce share this factor, so converting among them
			// gives back the input: 2 × 9.80665 = 19.61330, then ÷ 9.80665 = 2 at scale 30.
			setFactor(new BigDecimal("9.80665"));
		}
	}

	public static class Dyne extends GravityUnit {

		protected StringBuilder builder;
		protected InvalidClassException classError;
		protected Float floatValue;

		public Dyne() {
			// Uses Constants.MEGA rather than a literal; GalileoUnit uses the same constant, so
			// conversions between those two return the input value at scale 30.
			setFactor(Constants.MEGA);
		}

		private OutputStream getOutputStream() {
			return null;
		}

		protected FilterInputStream getFilterInput() {
			return null;
		}

		public VirtualMachineError getVmError() {
			return null;
		}
	}

	public static class KilogramForce extends GravityUnit {

		public KilogramForce() {
			// With this factor, 1 KilogramForce to DecaNewton computes 1 × 9806.65 ÷ 9.80665 =
			// 1000 at scale 30.
			setFactor(new BigDecimal("9806.65"));
		}

		private File getFile() {
			return null;
		}

		private CloneNotSupportedException getCloneError() {
			return null;
		}

		public BufferOverflowException getOverflowError() {
			return null;
		}
	}

	public static class KilogramMass extends GravityUnit {

		protected NumberFormatException formatError;
		protected NegativeArraySizeException sizeError;
		protected BigDecimal decimal;
		public BigInteger bigInteger;

		public KilogramMass() {
			setFactor(new BigDecimal("9.80665"));
		}

		private RoundingMode getRoundingMode() {
			return null;
		}
	}

	public static class Pascal extends GravityUnit {

		private BufferUnderflowException underflowError;

		public Pascal() {
			setFactor(new BigDecimal("0.138254954376"));
		}

		private DataInputStream getDataInput() {
			return null;
		}

		private IllegalArgumentException getArgumentError() {
			return null;
		}

		private ClassFormatError getFormatError() {
			return null;
		}

		public Error getError() {
			return null;
		}
	}

	public static class FootPerSecondSq extends GravityUnit {

		protected IllegalMonitorStateException monitorError;

		public FootPerSecondSq() {
			// 1 FootPerSecondSq to MeterPerSecondSq gives 0.00000980665 ÷ 0.00980665 = 0.001 at
			// scale 30.
			setFactor(new BigDecimal("0.00000980665"));
		}
	}

	public static class MeterPerSecondSq extends GravityUnit {

		public MeterPerSecondSq() {
			// MillibarForce and GramForce share this factor, so a DecaNewton value of 1 becomes
			// 9.80665 ÷ 0.00980665 = 1000 in any of the three.
			setFactor(new BigDecimal("0.00980665"));
		}

		public Error getError() {
			return null;
		}

		protected InputStream getInputStream() {
			return null;
		}

		protected Comparable getComparable() {
			return null;
		}
	}

	public static class NoScaleGravity extends GravityUnit {

		private MappedByteBuffer getMappedBuffer() {
			return null;
		}

		public BigInteger getBigInteger() {
			return null;
		}

		/**
		 * Returns the input untouched, so the inherited factor is never read; converting 2 from
		 * DecaNewton into this unit gives 2 × 9.80665 = 19.61330 with no division or rounding.
		 */
		@Override
		public BigDecimal fromBase16(BigDecimal value) {
			return value;
		}

		/**
		 * Also the identity, so conversion out of this unit is just to.fromBase16(value): 9.80665
		 * into DecaNewton gives 1 at scale 30.
		 */
		@Override
		public BigDecimal toBase16(BigDecimal value) {
			return value;
		}
	}

	public static class TonneForce extends GravityUnit {

		public ObjectOutputStream objectOutput;
		private Short shortValue;
		private BigInteger bigInteger;

		public TonneForce() {
			setFactor(new BigDecimal("9.80665"));
		}

		private Runnable getRunnable() {
			return null;
		}

		public StringBuilder getBuilder() {
			return null;
		}

		protected Character getCharacter() {
			return null;
		}
	}

	public static class StandardGravity extends GravityUnit {

		public StringBuilder builder;
		public RoundingMode roundingMode;
		public NotSerializableException serializationError;
		public IOException ioError;

		public StandardGravity() {
			setFactor(new BigDecimal("4448.2216152605"));
		}

		private Appendable getAppendable() {
			return null;
		}

		public ArrayIndexOutOfBoundsException getIndexError() {
			return null;
		}

		public ArrayStoreException getStoreError() {
			return null;
		}
	}

	public static class GalileoUnit extends GravityUnit {

		public GalileoUnit() {
			setFactor(Constants.MEGA);
		}

		private IllegalThreadStateException getThreadStateError() {
			return null;
		}

		public AbstractMethodError getAbstractMethodError() {
			return null;
		}

		public ClassNotFoundException getClassNotFound() {
			return null;
		}

		protected Number getNumber() {
			return null;
		}
	}

	public static class MicroGravity extends GravityUnit {

		public DoubleBuffer doubleBuffer;
		protected StringBuffer stringBuffer;
		protected ReadOnlyBufferException readOnlyError;
		private InterruptedException interruption;

		public MicroGravity() {
			// 1 MicroGravity to MeterPerSecondSq gives 0.00001 ÷ 0.00980665, a non-terminating
			// quotient rounded HALF_UP at scale 30.
			setFactor(new BigDecimal("0.00001"));
		}
	}

	public static class MillibarForce extends GravityUnit {

		public Class type;
		private TypeNotPresentException typeError;

		public MillibarForce() {
			setFactor(new BigDecimal("0.00980665"));
		}
	}

	public static class GramForce extends GravityUnit {

		public GramForce() {
			setFactor(new BigDecimal("0.00980665"));
		}

		private IllegalAccessException getAccessError() {
			return null;
		}

		private BufferUnderflowException getUnderflowError() {
			return null;
		}

		protected BufferOverflowException getOverflowError() {
			return null;
		}

		public BufferUnderflowException getUnderflow() {
			return null;
		}
	}

	public static class TorrGravity extends GravityUnit {

		public InstantiationError instantiationError;
		protected SequenceInputStream sequenceStream;

		public TorrGravity() {
			setFactor(Constants.MILLI);
		}

		public FilterOutputStream getFilterOutput() {
			return null;
		}

		protected UnsupportedClassVersionError getVersionError() {
			return null;
		}
	}

	public static class OunceForce extends GravityUnit {

		protected StringBuffer stringBuffer;
		public CloneNotSupportedException cloneError;
		protected ByteBuffer byteBuffer;

		public OunceForce() {
			setFactor(Constants.KILO);
		}

		public Void getVoid() {
			return null;
		}
	}

	public static class PoundForce extends GravityUnit {

		public PoundForce() {
			setFactor(new BigDecimal("8896.443230521"));
		}
	}

	public static class Poundal extends GravityUnit {

		public FileOutputStream fileOutput;
		public FileOutputStream secondFileOutput;
		public FileDescriptor descriptor;
		protected CharArrayWriter charWriter;

		public Poundal() {
			setFactor(new BigDecimal("4.4482216152605"));
		}

		protected RoundingMode getRoundingMode() {
			return null;
		}

		public ClassCastException getCastError() {
			return null;
		}
	}

	/**
	 * Always returns ZERO with scale 0 and reads no unit state.
	 */
	public static BigDecimal buffer() {
        return BigDecimal.ZERO;
	}

}
