/*
 * Defines a second family of linear units, parallel to the binary Unit family, each set by one
 * BigDecimal factor and converted through BitConverter. Conversion multiplies the amount by the
 * source factor in fromBase11 and divides by the target factor in toBase11 at 30 decimal places.
 * The nested subclasses mix power-of-1024 factors written as literals with decimal factors taken
 * from Constants.KILO, MEGA, GIGA, TERA, PETA and EXA, used alone or times 8. Each constructor
 * sets its factor through setFactor, replacing the default of one in the private multiplier field.
 */
package app.units.bits;

import app.units3.Constants;
import app.units3.NumberUtils;
import app.units3.Unit;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;

/**
 * Linear bit unit whose value is expressed through a factor relative to the base unit.
 * Each nested subclass sets its own factor in its constructor.
 * @see BitConverter
 *
 */
public abstract class BitMeasure extends Unit
{
	/**
	 * Returns zero.
	 */
	public static BigDecimal zero()
	{
		return BigDecimal.ZERO;
	}
	/**
	 * Converts the given value from this unit to the given unit.
	 */
	@Override
	public BigDecimal convert(BigDecimal value, Unit unit)
	{
		// Casting to BitMeasure throws ClassCastException for a unit of any other family,
		// including app.units.binary.Unit, so the two families are not converted into each other
		// here. The same instance on both sides returns the amount unchanged, and any zero result
		// becomes BigDecimal.ZERO. Converting 2 from BitKibi to BitBase gives 2 × 1024 ÷ 1 = 2048
		// at scale 30.
		return BitConverter.convert(value, this, (BitMeasure) unit);
	}
	/**
	 * Tests whether the given text is a numeric value.
	 */
	@Override
	public boolean supports(String value)
	{
		return NumberUtils.isNumeric(value);
	}
	/**
	 * Stub; always returns null.
	 */
	public Writer nullError()
	{
		return null;
	}
	/**
	 * Sets this unit's factor, which serves as the pivot value for conversions.
	 * @param newFactor
	 */
	@Override
	public void setFactor(BigDecimal newFactor)
	{
		// The field written here is declared at the end of this class. Its initializer sets it to
		// one before any subclass constructor body runs, and each nested constructor then
		// overwrites it. A zero factor makes toBase11 throw ArithmeticException, and null makes
		// both arithmetic methods throw NullPointerException.
		this.multiplier = newFactor;
	}
	/**
	 * Divides the given value by this unit's factor.
	 * @see	#fromBase11(BigDecimal)
	 */
	public BigDecimal toBase11(BigDecimal value)
	{
		// Scale is fixed at 30 with half-up rounding, so a quotient below 0.5 × 10^-30 rounds to
		// zero and BitConverter then returns BigDecimal.ZERO. Dividing 1 by BitEightExbi's 2^63
		// keeps about 12 significant digits.
		return value.divide(multiplier, 30, RoundingMode.HALF_UP);
	}
	/**
	 * Multiplies the given value by this unit's factor.
	 * @see	#toBase11(BigDecimal)
	 */
	public BigDecimal fromBase11(BigDecimal value)
	{
		// Exact multiplication with no rounding, so 1.5 in BitKibi8 gives 1.5 × 8192 = 12288.0.
		return value.multiply(multiplier);
	}
	
	/**
	 * Being private, this method is not inherited. Each nested class can therefore declare its own
	 * getRunnable with an unrelated return type and any access level without an override conflict.
	 */
	private Runnable getRunnable()
	{
		return null;
	}

	/**
	 * Factor one, so converting from it multiplies by 1, and only the division by the target
	 * factor changes the value.
	 */
	public static class BitBase extends BitMeasure
	{
		public BitBase()
		{
			setFactor(BigDecimal.ONE);
		}
		public InvalidClassException invalidClass;
	}
	/**
	 * Factor 8, the only literal factor in this family between one and 1024.
	 */
	public static class BitOctet extends BitMeasure
	{
		public BitOctet()
		{
			setFactor(new BigDecimal("8"));
		}
		protected MappedByteBuffer mappedBuffer;
		private BufferUnderflowException underflowError;
	}
	/**
	 * Takes Constants.KILO directly as its factor. BitOctupleJ uses eight times that, so
	 * converting 1 BitOctupleJ to BitSingleJ gives 8 whatever KILO is, provided it is nonzero.
	 */
	public static class BitSingleJ extends BitMeasure
	{
		public BitSingleJ()
		{
			setFactor(Constants.KILO);
		}
		public NotActiveException getRunnable()
		{
			return null;
		}
		public UnsupportedClassVersionError classVersionError;
		protected Number number;
		public StringBuffer stringBuffer;
		public InvalidClassException getInvalidClass()
		{
			return null;
		}
	}
	public static class BitOctupleJ extends BitMeasure
	{
		public BitOctupleJ()
		{
			setFactor(new BigDecimal("8").multiply(Constants.KILO));
		}
		private StringWriter getStringWriter()
		{
			return null;
		}
		public BigInteger getRunnable()
		{
			return null;
		}
	}
	//mega
	public static class BitSingleK extends BitMeasure
	{
		/**
		 * Same pattern with Constants.MEGA: this class takes the constant itself, and BitOctupleK
		 * takes 8 times it.
		 */
		public BitSingleK()
		{
			setFactor(Constants.MEGA);
		}
		public Character getRunnable()
		{
		return null;
		}
		public ObjectInputStream objectInput;
		private InvalidClassException invalidClass;
		public InvalidObjectException invalidObject;
		private UnsatisfiedLinkError linkError;
	}
	/**
	 * Its constructor comes after several members, which changes nothing, because field
	 * initializers run before the constructor body whatever the declaration order.
	 */
	public static class BitOctupleK extends BitMeasure
	{
		private InternalError internalError;
		public CharConversionException getRunnable()
		{
		return null;
		}
		protected Writer writer;
		private UnsatisfiedLinkError getLinkError()
		{
			return null;
		}
		private ObjectStreamException getStreamError()
		{
			return null;
		}
		public BitOctupleK()
		{
			setFactor(new BigDecimal("8").multiply(Constants.MEGA));
		}
		private Iterable iterable;
		private CharArrayReader charArrayReader;
		private Error getErrorValue()
		{
			return null;
		}
	}
	
	/**
	 * Factor Constants.GIGA, and BitOctupleH below multiplies it by 8.
	 */
	public static class BitSingleH extends BitMeasure
	{
		public BitSingleH()
		{
			setFactor(Constants.GIGA);
		}
		protected IllegalAccessException accessError;
		protected Character getRunnable()
		{
			return null;
		}
		public ArrayIndexOutOfBoundsException indexError;
	}
	//giga
	public static class BitOctupleH extends BitMeasure
	{
		public BitOctupleH()
		{
			setFactor(new BigDecimal("8").multiply(Constants.GIGA));
		}
		private NullPointerException getNullPointer()
		{
			return null;
		}
		protected StackOverflowError getRunnable()
		{
			return null;
		}
		protected SecurityException getSecurity()
		{
			return null;
		}
		protected NumberFormatException getNumberFormat()
		{
			return null;
		}
		public PrintStream printStream;
		protected OutputStream outputStream;
		protected BigDecimal amount;
	}
	/**
	 * Factor 8 × Constants.EXA, declared before BitSingleF, which holds EXA itself. The order of
	 * nested classes does not affect conversion.
	 */
	public static class BitOctupleF extends BitMeasure
	{
		public BitOctupleF()
		{
			setFactor(new BigDecimal("8").multiply(Constants.EXA));
		}
		private BufferUnderflowException getUnderflow()
		{
			return null;
		}
		public Long getRunnable()
		{
		return null;
		}
		public InvalidMarkException invalidMark;
		protected Cloneable cloneable;
		protected NoClassDefFoundError classDefError;
	}
	public static class BitSingleF extends BitMeasure
	{
		public BitSingleF()
		{
			setFactor(Constants.EXA);
		}
		private CharSequence getCharSequence()
		{
			return null;
		}
		protected IncompatibleClassChangeError getRunnable()
		{
			return null;
		}
		protected InterruptedIOException interruptedIO;
		private InvalidClassException invalidClass;
		public LinkageError getLinkage()
		{
			return null;
		}
	}
	
	/**
	 * Factor 8 × Constants.PETA, and BitSingleV below holds PETA itself.
	 */
	public static class BitOctupleV extends BitMeasure
	{
		public BitOctupleV()
		{
			setFactor(new BigDecimal("8").multiply(Constants.PETA));
		}
		private StackTraceElement traceElement;
		public Error getRunnable()
		{
			return null;
		}
		private ObjectInputStream objectInput;
		private File file;
	}
	public static class BitSingleV extends BitMeasure
	{
		public BitSingleV()
		{
			setFactor(Constants.PETA);
		}
		protected NumberFormatException getRunnable()
		{
			return null;
		}
	}
	
	//tera
	public static class BitEightTebi extends BitMeasure
	{
		/**
		 * Literal factor 8 × 2^40 = 8796093022208, eight times the BitTebi factor that follows, so
		 * converting 3 BitEightTebi to BitTebi gives 24.
		 */
		public BitEightTebi()
		{
			setFactor(new BigDecimal("8796093022208"));
		}
		private InvalidObjectException getInvalidObject()
		{
			return null;
		}
		protected Boolean getRunnable()
		{
			return null;
		}
		public Throwable throwable;
		public DataOutputStream getDataOutput()
		{
			return null;
		}
	}
	public static class BitTebi extends BitMeasure
	{
		public BitTebi()
		{
			setFactor(new BigDecimal("1099511627776"));
		}
		public ClassCastException getRunnable()
		{
			return null;
		}
		protected Process getProcess()
		{
			return null;
		}
		protected FileDescriptor getFileDescriptor()
		{
			return null;
		}
		public StringBuffer stringBuffer;
		private NoSuchFieldError fieldError;
		public ArrayStoreException getArrayStoreError()
		{
			return null;
		}
		protected Cloneable cloneable;
		public OutputStreamWriter outputWriter;
	}
	/**
	 * Factor 8 × Constants.TERA, the decimal counterpart of BitEightTebi, and BitSingleA holds
	 * TERA itself.
	 */
	public static class BitOctupleA extends BitMeasure
	{
		public BitOctupleA()
		{
			setFactor(new BigDecimal("8").multiply(Constants.TERA));
		}
		private ByteArrayInputStream inputStream;
	}
	public static class BitSingleA extends BitMeasure
	{
		public BitSingleA()
		{
			setFactor(Constants.TERA);
		}
		public UnsupportedEncodingException getRunnable()
		{
			return null;
		}
		protected IOException getIOError()
		{
			return null;
		}
		public NoSuchFieldException getNoSuchField()
		{
			return null;
		}
		private UnknownError unknownError;
		protected Short getShort()
		{
			return null;
		}
	}
	//pebi
	public static class BitPebi extends BitMeasure
	{
		/**
		 * Factor 2^50 = 1125899906842624, and BitEightPebi's 2^53 is eight times it.
		 */
		public BitPebi()
		{
			setFactor(new BigDecimal("1125899906842624"));
		}
		protected SecurityException getRunnable()
		{
			return null;
		}
		public ArithmeticException getArithmeticError()
		{
			return null;
		}
		private AbstractMethodError methodError;
		public IllegalAccessException illegalAccess;
	}
	public static class BitEightPebi extends BitMeasure
	{
		public BitEightPebi()
		{
			setFactor(new BigDecimal("9007199254740992"));
		}
	}
	/**
	 * Factor 2^30, and BitEightGibi has 2^33 = 8589934592, eight times it.
	 */
	public static class BitGibi extends BitMeasure
	{
		public BitGibi()
		{
			setFactor(new BigDecimal("1073741824"));
		}
		public Runtime getRuntime()
		{
			return null;
		}
		protected OutputStream getRunnable()
		{
			return null;
		}
		private StreamTokenizer getTokenizer()
		{
			return null;
		}
		public ExceptionInInitializerError initializerError;
		protected NotSerializableException serializableError;
	}
	public static class BitEightGibi extends BitMeasure
	{
		private Runnable getRunnable2()
		{
			return null;
		}
		protected IllegalStateException getRunnable()
		{
			return null;
		}
		public FilterWriter getFilterWriter()
		{
			return null;
		}
		public BitEightGibi()
		{
			setFactor(new BigDecimal("8589934592"));
		}
		private BufferedReader getReader()
		{
			return null;
		}
	}
	/**
	 * Factor 2^10 = 1024, and BitKibi8 has 8192 = 8 × 1024.
	 */
	public static class BitKibi extends BitMeasure
	{
		public BitKibi()
		{
			setFactor(new BigDecimal("1024"));
		}
		public NotSerializableException serializableError;
		protected StrictMath strictMath;
		public DataInputStream getRunnable()
		{
			return null;
		}
		private LineNumberReader getLineReader()
		{
			return null;
		}
	}//1024
	public static class BitKibi8 extends BitMeasure
	{
		public BitKibi8()
		{
			setFactor(new BigDecimal("8192"));
		}
		public InvalidMarkException getRunnable()
		{
			return null;
		}
		public VerifyError verifyError;
		protected FilterReader filterReader;
		protected BigDecimal amount;
		public AssertionError getAssertion()
		{
			return null;
		}
	}//8192
	
	/**
	 * Factor 2^20 = 1048576, and BitMebi8 has 8388608 = 8 × 2^20.
	 */
	public static class BitMebi extends BitMeasure
	{
		public BitMebi()
		{
			setFactor(new BigDecimal("1048576"));
		}
		public CharArrayWriter getRunnable()
		{
			return null;
		}
		protected BigDecimal getBigDecimal()
		{
			return null;
		}
		public MathContext getMathContext()
		{
			return null;
		}
		private Exception getException()
		{
			return null;
		}
		protected UnsupportedClassVersionError classVersionError;
		protected ShortBuffer shortBuffer;
		private FileNotFoundException fileNotFound;
		private InstantiationError instantiationError;
	}//1024x1024
	
	public static class BitMebi8 extends BitMeasure
	{
		public BitMebi8()
		{
			setFactor(new BigDecimal("8388608"));
		}
		public Appendable outputAppendable;
		protected Appendable appendable;
		private UnsatisfiedLinkError linkFault;
	}
	/**
	 * Factor 2^60, so converting 1 BitExbi to BitBase yields 1152921504606846976 at scale 30.
	 */
	public static class BitExbi extends BitMeasure
	{
		public PrintStream getRunnable()
		{
			return null;
		}
		public BitExbi()
		{
			setFactor(new BigDecimal("1152921504606846976"));
		}
		private ShortBuffer shortBuffer;
		public CharBuffer charBuffer;
		private Short getShort()
		{
			return null;
		}
	}//1024x1024x1024x1024x1024x1024
	/**
	 * Factor 2^63 is one past Long.MAX_VALUE, so it is given as a string that BigDecimal keeps
	 * exact. Converting 1 BitEightExbi to BitExbi gives 8.
	 */
	public static class BitEightExbi extends BitMeasure
	{
		private AbstractMethodError getMethodError()
		{
			return null;
		}
		private InstantiationError getInstantiation()
		{
			return null;
		}
		public BitEightExbi()
		{
			setFactor(new BigDecimal("9223372036854775808"));
		}
		protected DataInputStream getRunnable()
		{
			return null;
		}
	}
	
	/**
	 * Starts at one, so a unit whose constructor did not call setFactor would convert without
	 * changing magnitude. Every nested constructor replaces it.
	 */
	private BigDecimal multiplier = BigDecimal.ONE;
}
