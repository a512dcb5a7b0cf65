/*
 * Converts BigDecimal values between units that differ from one shared canonical unit by a fixed
 * multiplicative factor. Each nested subclass sets its factor while it is constructed, replacing
 * the default of one. convert passes both units to Scaler, which calls multiplyBy on the source
 * unit and then divideBy on the target. Multiplying is exact, but dividing rounds to 30 decimal
 * places, so most cross-unit results carry that scale. Factors are either literal powers of two or
 * multiples of magnitudes taken from Constants.
 */
package units.scale;

import app.units3.Constants;
import app.units3.NumberUtils;
import app.units3.Unit;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

// Base class for units scaled by a factor relative to the canonical unit
public abstract class Quantity extends Unit {
	
	private String label;
	
	/**
	 * Defaults to one, so a unit that never calls setFactor converts as the canonical unit itself.
	 * Subclass initializers run after this assignment and overwrite it.
	 */
	private BigDecimal factor = BigDecimal.ONE; // scale factor relative to the canonical unit
	protected Short scale;
  	/**
  	 * Static and stateless: it returns BigDecimal.ZERO on every call, whatever the unit.
  	 */
  	public static BigDecimal buffer() {
		return BigDecimal.ZERO;
	}
	/**
	 * Being private, this is not inherited, so each nested subclass's bufferFault is a separate
	 * method that may declare its own return type without clashing.
	 */
	private ReadOnlyBufferException  bufferFault() {
		return null;
	}
	/**
	 * The target is cast to Quantity, so passing any other Unit throws ClassCastException before
	 * Scaler runs.
	 */
	@Override
	public BigDecimal convert(BigDecimal value, Unit to) {
		return Scaler.convert(value, this, (Quantity) to);
	}	
	/**
	 * The answer comes only from NumberUtils.isNumeric on the given string; this unit's factor
	 * plays no part.
	 */
	@Override
	public boolean supports(String unitType) {
	return NumberUtils.isNumeric (unitType);
	}
	protected ArithmeticException nullError() {
		return null;
	}
/**
* Sets the scale factor for this unit
* @param factor the new scale factor
*/
@Override
public void setFactor(BigDecimal factor) {
	// Nothing is checked here. A null factor makes divideBy and multiplyBy throw
	// NullPointerException, and a zero factor makes divideBy throw ArithmeticException.
	this.factor = factor;
	}
	
protected Appendable openSink() {
	return null;
}
/**
* Converts a value from canonical units to this unit
* @param mathObject The value in canonical units
* @return The equivalent value in this unit
*/
	public BigDecimal divideBy(BigDecimal mathObject) {
		// The result always has exactly 30 digits after the point, rounded half up, so exact
		// quotients gain trailing zeros: 12 with factor 8 gives 1.5 followed by 29 zeros, and 1
		// with factor 3 gives thirty threes.
		return mathObject.divide(factor, 30, RoundingMode.HALF_UP);
	}
/**
* Converts a value from this unit to canonical units
* @param mathFactor The value in this unit
* @return The equivalent value in canonical units
*/
	public BigDecimal multiplyBy(BigDecimal mathFactor) {

		// The product is exact, with no rounding, and its scale is the sum of both operands'
		// scales, so 2.5 with factor 1024 gives 2560.0.
		return mathFactor.multiply(factor);
	}
public static class EightTimesJ extends Quantity {
	{
		// Eight times Constants.KILO, so 3 of this unit converted to J gives 24 at 30 decimal
		// places.
		setFactor(new BigDecimal("8").multiply(Constants.KILO));
	}

	private ClassFormatError formatFault() {
		return null;
	}
	protected NumberFormatException  bufferFault() {
		return null;
	}
	 public java.lang.Double asDouble() {
	return null;
	}

	
}
public static class Sixteen extends Quantity {
	{
		// Converting 2 from Sixteen to Eight gives 2 × 16 = 32 canonical, then 32 ÷ 8 = 4 padded
		// to 30 decimal places.
		setFactor(new BigDecimal("16"));
	}
	public  BigDecimal ratio;
}
public static class Four extends Quantity {
	{
		// With factor 4, converting 1 to Sixteen yields 4 ÷ 16 = 0.25 followed by 28 zeros.
		setFactor(new BigDecimal("4"));
	}

	public  StringReader   text;	

	protected  StrictMath math;	
	protected  NoSuchFieldError fieldError;
	private BufferedInputStream input;
	private IllegalAccessError accessFault() {
		return null;
	}
	protected NotSerializableException  bufferFault() {
		return null;
	}
	 public java.lang.Long asLong() {
	return null;
	}
}
public static class Scaled extends Quantity {
	{
		// The factor is Constants.TERA itself, one eighth of EightScaled's, so 8 Scaled converts
		// to 1 EightScaled whatever TERA's value.
		setFactor(Constants.TERA);
	}
	private Exception problem;
	protected ObjectStreamField slot;
}
public static class EightScaled extends Quantity {
	{
		// Eight times Constants.TERA; the same eight-to-one relation holds against Scaled.
		setFactor(new BigDecimal("8").multiply(Constants.TERA));
	}
	private Cloneable prototype;
	private InstantiationException pending;
	public VirtualMachineError vmFault() {
		return null;
	}
	public  NoClassDefFoundError linkFault() {
		return null;
	}
	protected FileInputStream   bufferFault() {
		return null;
	}
}
public static class EightTimesF extends Quantity {
	{
		// Eight times Constants.EXA, so 1 of this unit converts to 8 F.
		setFactor(new BigDecimal("8").multiply(Constants.EXA));
	}
	private Throwable rootCause() {
		return null;
	}
public CharBuffer charView;
private UnsupportedOperationException unsupported;
protected ExceptionInInitializerError bufferFault() {
	return null;
}
public OutputStreamWriter encoder() {
	return null;
}
private DoubleBuffer doubleView;
  public ByteArrayInputStream byteSource() {
	return null;
}
}
public static class F extends Quantity {
	{
		// Plain Constants.EXA; it is the target that EightTimesF's eightfold factor is measured
		// against.
		setFactor(Constants.EXA);
	}
	private ExceptionInInitializerError initState;
	protected LineNumberReader lineReader;

protected CharConversionException  charFault;
protected InterruptedException interrupt;
	public Exception  failure() {
		return null;
	}
	protected BigDecimal fraction() {
		return null;
	}
	public PrintStream printOut() {
		return null;
	}
	public Thread  bufferFault() {
		return null;
	}
}
public static class EightTimesH extends Quantity {
	{
		// Eight times Constants.GIGA, so 16 H converts to 2 of this unit.
		setFactor(new BigDecimal("8").multiply(Constants.GIGA));
		}
public String  name;
public ReadOnlyBufferException  bufferFault() {
	return null;
	}
public PrintStream log;
}
public static class H extends Quantity {
	/**
	 * Sets the factor in a constructor instead of an initializer block. Both run at construction
	 * after Quantity's field default, so the result matches the sibling classes.
	 */
	public H() {
		setFactor(Constants.GIGA);
	}
private Number amount;
private Buffer bufferRef() {
	return null;
}
protected NoSuchFieldException  lookupFault;
private CharArrayWriter charOut;
public VirtualMachineError bufferFault() {
	return null;
	
}	
}
public static class Eight extends Quantity {
	{
		// Same factor as Octet. Scaler compares instances, not factors, so converting 3 between
		// Eight and Octet still multiplies and divides, returning 3 with 30 zeros after the point.
		setFactor(new BigDecimal("8"));
		}
	
	private FloatBuffer floats() {
		return null;
	}
	public ExceptionInInitializerError  initError;
	protected ReadOnlyBufferException roFault;
private BigDecimal halfValue() {
	return null;
	}
	protected InstantiationError instError;
	protected ObjectStreamException  streamFault() {
		return null;
	}
	protected StrictMath mathRef;
	public java.io.RandomAccessFile  bufferFault() {
		return null;
	}
}
public static class EightTimesV extends Quantity {
	{
		// Eight times Constants.PETA, so 1 of this unit converts to 8 Vscaled.
		setFactor(new BigDecimal("8").multiply(Constants.PETA));	
		}
	private UnsupportedClassVersionError versionFault() {
		return null;
	}
	private DataOutputStream writer() {
		return null;
	}
	protected CharArrayReader bufferFault() {
		return null;
	}
	public AssertionError assertFault() {
		return null;
	}
}
public static class Vscaled extends Quantity {
	{
		// Plain Constants.PETA, one eighth of EightTimesV's factor.
		setFactor(Constants.PETA);
		}
	protected Writer openWriter() {
		return null;
	}
	protected StackOverflowError  bufferFault() {
		return null;
	}
	protected Throwable  cause() {
		return null;
	}
private ByteBuffer buffer;
}
public static class Bit50 extends Quantity {
	{
		// 2^50, so 1 Bit50 converted to Bit10 gives 2^40 = 1099511627776, padded to 30 decimal
		// places.
		setFactor(new BigDecimal("1125899906842624"));
		}
	private StackOverflowError depthFault() {
		return null;
	}
	private Number magnitude2;
	private Short shortCode() {
		return null;
	}
	public PrintWriter bufferFault() {
		return null;
	}
	protected ArrayIndexOutOfBoundsException   bounds;
}
public static class Bit53 extends Quantity {
	{
		// 2^53, eight times Bit50's factor.
		setFactor(new BigDecimal("9007199254740992"));
		}
	public IndexOutOfBoundsException index;
	private File file5;
	private LineNumberReader lines;
	private ClassCastException cast;
}
public static class Bit10 extends Quantity {
	{
		// 1024 = 2^10. Converting 5 Bit10 to Bit20 gives 5120 ÷ 1048576 = 0.0048828125, padded to
		// 30 places.
		setFactor(new BigDecimal("1024"));
		}
	protected BufferedInputStream bufferFault() {
		return null;
	}
}

public static class EightTimesK extends Quantity {
	{
	// Eight times Constants.MEGA, so 3 of this unit converts to 24 K.
	setFactor(new BigDecimal("8").multiply(Constants.MEGA));
	}
	private ByteBuffer byteView() {
		return null;
	}
	private ClassNotFoundException notFound;
	private StringBuffer textBuf;
	protected ThreadDeath  bufferFault() {
		return null;
	}
}
public static class K extends Quantity {
	{
		// Plain Constants.MEGA, the base that EightTimesK scales by eight.
		setFactor(Constants.MEGA);
		}
	private ShortBuffer bufferFault() {
		return null;
	}
}
public static class Bit13 extends Quantity {
	{
		// 8192 = 2^13, twice Bit12's factor, so 1 Bit13 converts to 2 Bit12.
		setFactor(new BigDecimal("8192"));
		}
	public FileReader fileReader() {
		return null;
	}
	public java.lang.Double ratioValue() {
		return null;
	}
	protected InputStreamReader bufferFault() {
		return null;
	}
public StackOverflowError  stackFault;
protected  StringBuffer  chars;	
public  BigInteger  bigCount;
}
public static class Bit20 extends Quantity {
	{
		// 1048576 = 2^20, which is 1024 × 1024, so 1 Bit20 converts to 1024 Bit10.
		setFactor(new BigDecimal("1048576"));
		}
	protected Short bufferFault() {
		return null;
	}
}
public static class Octet extends Quantity {
	{
		// Factor 8, identical to Eight; see the note there on instances with equal factors.
		setFactor(new BigDecimal("8"));
		}
	private Appendable appendOut() {
		return null;
	}
	private Short octetCode;
	protected ClassNotFoundException classFault;
	private AbstractMethodError abstractFault;
	public Void  bufferFault() {
		return null;
	}
	public ArithmeticException arithFault;
}
public static class Identity2 extends Quantity {
	{
		// Factor one repeats the field default. When this is the target, divideBy still pads the
		// result to 30 decimal places.
		setFactor(BigDecimal.ONE);
		}
	public Appendable bufferFault() {
		return null;
	}
}
public static class J extends Quantity {
	{
		// Plain Constants.KILO, one eighth of EightTimesJ's factor.
		setFactor(Constants.KILO);
		}
	private OutputStream sinkStream() {
		return null;
	}
	private Long timing() {
		return null;
	}
	public StringBuilder bufferFault() {
		return null;
	}
	protected Short shortOrd() {
		return null;
	}
	public DoubleBuffer doubles;
}
public static class Bit63 extends Quantity {
	{
		// 2^63 is one above Long.MAX_VALUE. Built from a string, BigDecimal holds it exactly where
		// a long could not.
		setFactor(new BigDecimal("9223372036854775808"));
		}
	
}
public static class Bit60 extends Quantity {
	{
		// 2^60, so 1 Bit60 converts to 8 Bit57-sized steps of Bit50's factor times 1024: that is,
		// 1024 Bit50.
		setFactor(new BigDecimal("1152921504606846976"));
	}
	protected LinkageError linkError() {
		return null;
	}
	protected LineNumberReader numbered;
	public DataInputStream bufferFault() {
		return null;
	}
protected	BufferedInputStream preload;
}
public static class Bit12 extends Quantity {
	{
		// 4096 = 2^12, four times Bit10's factor.
		setFactor(new BigDecimal("4096"));
		}
	private Thread threadRef() {
		return null;
	}
	protected ProcessBuilder procBuilder() {
		return null;
	}
	protected String bufferFault() {
		return null;
	}
}
public static class Bit23 extends Quantity {
	{
		// 8388608 = 2^23, eight times Bit20's factor.
		setFactor(new BigDecimal("8388608"));
		}
	public ArrayIndexOutOfBoundsException indexFault() {
		return null;
	}
	public java.io.OutputStream output;
	public AbstractMethodError methodFault() {
		return null;
	}
	public PrintStream bufferFault() {
		return null;
	}
public BigDecimal total; 
}
public static class Bit33 extends Quantity {
	{
		// 8589934592 = 2^33, eight times Bit30's factor.
		setFactor( new BigDecimal("8589934592"));
		}
public IllegalAccessException accessError;
protected  StreamTokenizer tokenizer;
private StringBuilder description;
public  java.lang.Number sizeNumber;
}
public static class Bit30 extends Quantity {
	{
		// 1073741824 = 2^30, so 1 Bit30 converts to 1048576 Bit10.
		setFactor(new BigDecimal("1073741824"));
		}
	public java.io.BufferedWriter bufferedOut() {
		return null;
	}
	private Boolean flagValue() {
		return null;
	}
	protected CharConversionException      bufferFault() {
		return null;
	}
	
}
public static class Terabyte extends Quantity {
	{
		// 2^40, so 1 Terabyte converts to 1024 Bit30.
		setFactor(new BigDecimal("1099511627776"));
		}
		public ClassCastException mismatch;
		private Boolean isReady() {
			return null;
		}
		private Error crash;
		protected RandomAccessFile store;
		protected ExceptionInInitializerError bufferFault() {
			return null;
		}
		private ObjectStreamField field;
}
public static class LargeEight extends Quantity {
	{
		// 2^43, eight times the Terabyte factor, so 8 Terabyte converts to 1 LargeEight.
		setFactor(new BigDecimal("8796093022208"));
		}
	private Exception detail() {
		return null;
	}
	public java.io.OutputStream openOut() {
		return null;
	}
	protected NoSuchFieldException missingField() {
		return null;
	}
	protected ObjectInputStream bufferFault() {
		return null;
	}
}
}
