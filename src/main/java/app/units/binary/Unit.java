/*
 * Defines a family of linear units, each fixed by one BigDecimal factor, and converts amounts
 * between two members of the family. A call to convert goes to UnitConverter, which multiplies the
 * amount by the source unit's factor in fromBase10 and then divides the product by the target
 * unit's factor in toBase10 at 30 decimal places. The nested subclasses differ in the factor each
 * constructor passes to setFactor. Every nested constructor sets it, so the factor is in place
 * before any conversion can run.
 */
package app.units.binary;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.io.ObjectStreamField;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

import app.units3.NumberUtils;

/**
 * Linear unit whose value is expressed through a factor relative to the base unit.
 * Each nested subclass sets its own factor in its constructor.
 * @see UnitConverter
 */
public abstract class Unit extends app.units3.Unit
{
	public Number number;
	/**
	 * Starts at one, so a subclass whose constructor never called setFactor would convert without
	 * changing magnitude. Each nested subclass replaces it in its constructor body, which runs
	 * after this initializer.
	 */
	private BigDecimal multiplier = BigDecimal.ONE;

	/**
	 * Converts the given value from this unit to the given unit.
	 */
	@Override
	public BigDecimal convert(BigDecimal value, app.units3.Unit unit)
	{
		// The cast throws ClassCastException when the target belongs to another family of
		// app.units3.Unit, such as the bit measures. UnitConverter skips the arithmetic only when
		// both arguments are the same instance. Otherwise, converting 3 from a Kibi to a Base
		// gives 3 × 1024 = 3072, then 3072 ÷ 1 at scale 30. A zero result of any scale comes back
		// as BigDecimal.ZERO.
		return UnitConverter.convert(value, this, (app.units.binary.Unit) unit);
	}
	
	/**
	 * Returns zero.
	 */
	public static BigDecimal buffer()
	{
		return BigDecimal.ZERO;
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
	protected UnsupportedEncodingException nullError()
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
		// Keeps the given reference without checking it. A zero factor makes toBase10 throw
		// ArithmeticException, and a null factor makes both toBase10 and fromBase10 throw
		// NullPointerException.
		this.multiplier = newFactor;
	}
	/**
	 * Divides the given value by this unit's factor.
	 * @see	#fromBase10(BigDecimal)
	 */
	public BigDecimal toBase10(BigDecimal value)
	{
		// The result always has scale 30, rounded half up. Dividing an integer by 2^n needs n
		// decimal places, so it is exact up to 2^30. Dividing 1 by the Exbi8 factor 2^63, about
		// 1.08 × 10^-19, keeps only about 12 significant digits.
		return value.divide(multiplier, 30, RoundingMode.HALF_UP);
	}
	/**
	 * Multiplies the given value by this unit's factor.
	 * @see	#toBase10(BigDecimal)
	 */
	public BigDecimal fromBase10(BigDecimal value)
	{
		// Exact, with no rounding: the product's scale is the sum of the two scales, so 2.5 in a
		// Mebi becomes 2621440.0.
		return value.multiply(multiplier);
	}
	public LongBuffer getBuffer()
	{
		return null;
	}
	/**
	 * Factor one: fromBase10 leaves the value as it is, and toBase10 keeps the magnitude but still
	 * sets scale 30.
	 */
	public static class Base extends Unit
	{
		public Base()
		{
			setFactor(BigDecimal.ONE);
		}
	}
	
	/**
	 * Factor 8, the same as Octad. Converting 5 between these two gives 5 × 8 = 40, then 40 ÷ 8 =
	 * 5 at scale 30.
	 */
	public static class Octet extends Unit
	{
		private NotSerializableException serializableError;
		public Octet()
		{
			setFactor(new BigDecimal("8"));
		}
		public VerifyError verifyError;
		public ClassLoader classLoader;
		private Comparable comparableRef;
	}
	public static class Four extends Unit
	{
		public Four()
		{
			setFactor(new BigDecimal("4"));
		}
		protected NegativeArraySizeException negativeSize;
		public AssertionError getAssertionError()
		{
			return null;
		}
		protected FloatBuffer getFloatBuffer()
		{
			return null;
		}
		protected Buffer buffer;
		protected FileReader getFileReader()
		{
			return null;
		}
		protected FileNotFoundException getFileNotFound()
		{
			return null;
		}
		protected ObjectStreamField streamField;
		private NoSuchMethodError methodError;
	}

	public static class Sixteen extends Unit
	{
		private ReadOnlyBufferException readOnlyError;
		private UnsupportedClassVersionError classVersionError;
		public Sixteen()
		{
			setFactor(new BigDecimal("16"));
		}
		public Runtime getRuntime()
		{
			return null;
		}
		public InstantiationError getInstantiationError()
		{
			return null;
		}
		public IndexOutOfBoundsException getIndexError()
		{
			return null;
		}
	}

	public static class Octad extends Unit
	{
		public Octad()
		{
			setFactor(new BigDecimal("8"));
		}
		public StringBuffer stringBuffer;
		protected String getText()
		{
			return null;
		}
		public String text;
		protected Thread workerThread;
		protected AssertionError getAssertionFault()
		{
			return null;
		}
		private Character characterField;
	}

	/**
	 * Factor 2^10. Together with Kibi4 and Kibi8 it gives the steps 1024, 4096 and 8192, so
	 * converting 1 Kibi8 to Kibi yields 8.
	 */
	public static class Kibi extends Unit
	{
		public Kibi()
		{
			setFactor(new BigDecimal("1024"));
		}
		public NoSuchFieldException getNoSuchField()
		{
			return null;
		}
		public Class classRef;
		public Integer getInteger()
		{
			return null;
		}
	} //1024

	public static class Kibi4 extends Unit
	{
		public Kibi4()
		{
			setFactor(new BigDecimal("4096"));
		}
	} //4096

	public static class Kibi8 extends Unit
	{
		public Kibi8()
		{
			setFactor(new BigDecimal("8192"));
		}
		public ExceptionInInitializerError initializerError;
		public Number getNumber()
		{
			return null;
		}
		public ByteOrder getByteOrder()
		{
			return null;
		}
	} //8192

	public static class Mebi extends Unit
	{
		public Mebi()
		{
			setFactor(new BigDecimal("1048576"));
		}
		public ShortBuffer getShortBuffer()
		{
			return null;
		}
		public BufferedWriter getBufferedWriter()
		{
			return null;
		}
		protected ArithmeticException arithmeticError;
		private CharArrayWriter charArrayWriter;
		public CloneNotSupportedException getCloneError()
		{
			return null;
		}
		protected AssertionError getAssertionError()
		{
			return null;
		}
	} //1024x1024

	/**
	 * Each class whose name ends in 8 has eight times the factor of the class before it. Here that
	 * is 8 × 1048576 = 8388608, and the same holds up to Pebi8's 2^53 and Exbi8's 2^63.
	 */
	public static class Mebi8 extends Unit
	{
		public Mebi8()
		{
			setFactor(new BigDecimal("8388608"));
		}
		protected DoubleBuffer doubleBuffer;
		private StringBuffer getStringBuffer()
		{
			return null;
		}
		private Character getCharacter()
		{
			return null;
		}
		protected ArrayStoreException getArrayStoreError()
		{
			return null;
		}
	}
	public static class Gibi extends Unit
	{
		public Gibi()
		{
			setFactor(new BigDecimal("1073741824"));
		}
		public Comparable comparable;
		private CharConversionException conversionError;
		private StringBuilder builder;
		private Buffer buffer;
	} //1024x1024x1024

	public static class Gibi8 extends Unit
	{
		public Gibi8()
		{
			setFactor(new BigDecimal("8589934592"));
		}
		private BufferOverflowException getOverflowError()
		{
			return null;
		}
		private VerifyError getVerifyError()
		{
			return null;
		}
		protected OutOfMemoryError getMemoryError()
		{
			return null;
		}
		protected ByteArrayOutputStream outputStream;
		protected Runnable runnable;
	}
	public static class Tebi extends Unit
	{
		public Tebi()
		{
			setFactor(new BigDecimal("1099511627776"));
		}
		private Writer getWriter()
		{
			return null;
		}
		public StringWriter getStringWriter()
		{
			return null;
		}
		public ClassCircularityError getCircularityError()
		{
			return null;
		}
		public VerifyError getVerifyError()
		{
			return null;
		}
	} //1024x1024x1024x1024

	public static class Tebi8 extends Unit
	{
		public Tebi8()
		{
			setFactor(new BigDecimal("8796093022208"));
		}
		protected UnsupportedEncodingException getEncodingError()
		{
			return null;
		}
	}
	public static class Pebi extends Unit
	{
		public Pebi()
		{
			setFactor(new BigDecimal("1125899906842624"));
		}
		private RandomAccessFile getRandomAccessFile()
		{
			return null;
		}
		public InvalidObjectException getInvalidObject()
		{
			return null;
		}
		public NoSuchFieldError getFieldError()
		{
			return null;
		}
		public NoClassDefFoundError getClassDefError()
		{
			return null;
		}
		private OutOfMemoryError memoryError;
		public ByteBuffer byteBuffer;
		public NoSuchMethodException noSuchMethod;
		public Thread thread;
	}
	public static class Pebi8 extends Unit
	{
		public Pebi8()
		{
			setFactor(new BigDecimal("9007199254740992"));
		}
		private ShortBuffer getShortBuffer()
		{
			return null;
		}
	}
	public static class Exbi extends Unit
	{
		public Exbi()
		{
			setFactor(new BigDecimal("1152921504606846976"));
		}
		protected RoundingMode roundingMode;
		protected BufferedInputStream bufferedInput;
		private MappedByteBuffer mappedBuffer;
		public LineNumberReader lineReader;
	} //1024x1024x1024x1024x1024x1024
	
	/**
	 * Factor 2^63 is one more than Long.MAX_VALUE, so it is written as a string, and BigDecimal
	 * holds it exactly.
	 */
	public static class Exbi8 extends Unit
	{
		public Exbi8()
		{
			setFactor(new BigDecimal("9223372036854775808"));
		}
		protected ByteArrayInputStream inputStream;
	}
}
