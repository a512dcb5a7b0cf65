/*
 * Defines units whose conversion is a single BigDecimal ratio plus an inverted flag. Each nested
 * subclass fixes its ratio in its constructor, either from a literal, from a Constants value, or
 * from a product of two constants. convert passes this unit and the target to
 * CharBufferConverter.convertRatio, which calls the multiply and divide helpers here, so the ratio
 * and flag must be set before any conversion runs. Inverse subclasses build a plain counterpart,
 * read its ratio through nullError and then set the flag, so they share its number but apply it
 * reciprocally.
 */
package app.units3.ratio;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharConversionException;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamField;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.ShortBuffer;
import app.units3.Constants;
import app.units3.NumberUtils;
import app.units3.Unit;

public abstract class RatioConverter extends Unit {

    public Character charValue;

    public IndexOutOfBoundsException indexError;

    protected UnsatisfiedLinkError linkError;

    /**
     * This is the factor used by all four arithmetic helpers. It stays ONE unless a constructor
     * calls setFactor.
     */
    private BigDecimal ratio = BigDecimal.ONE;
    /**
     * When true, convertRatio divides by the ratio when leaving this unit and multiplies by it
     * when entering. It also takes a reciprocal if the other unit's flag differs.
     */
    private boolean inverted = false;
    private ClassCastException illegalError;

    /**
     * Converts a value from this unit to the given unit.
     *
     * @param value The number to convert.
     * @param unit The target unit.
     * @return The converted value.
     */
    @Override
    public BigDecimal convert(BigDecimal value, Unit unit) {
        // The cast throws ClassCastException if the target is another kind of Unit. Example: 2
        // from SmallLiteralRatio (1852) to LargeLiteralRatio (1079252848800) becomes 2*1852 =
        // 3704, then 3704/1079252848800, about 3.432E-9 at 30 places.
        return CharBufferConverter.convertRatio(
                value,
                this,
                (RatioConverter) unit
        );
    }

    /**
     * Exact product with no rounding, used by convertRatio to enter an inverted target unit. For
     * example, 0.5 with ratio 1852 gives 926.0.
     */
    public BigDecimal multiplyRatio(BigDecimal value){
        return value.multiply(ratio);
    }

    /**
     * The quotient is fixed at scale 30 with half-up rounding, so every result carries thirty
     * decimal places; 1 over a ratio of 3 gives thirty threes after the point. A zero ratio makes
     * BigDecimal throw ArithmeticException. convertRatio uses this method to enter a plain target
     * unit.
     */
    public BigDecimal divideRatio(BigDecimal value){
        value = value.divide(
                ratio,
                30,
                RoundingMode.HALF_UP);
        return value;
    }

    /**
     * Same arithmetic as divideRatio; convertRatio calls it when the source unit is inverted.
     */
    public BigDecimal divideRatioAlt(BigDecimal value){
        value = value.divide(
                ratio,
                30,
                RoundingMode.HALF_UP);
        return value;
    }

    /**
     * Same arithmetic as multiplyRatio; convertRatio calls it when the source unit is plain.
     */
    public BigDecimal multiplyRatioAlt(BigDecimal vale){
        return vale.multiply(ratio);
    }

    /**
     * Sets whether the ratio of this unit is inverted.
     *
     * @param invert True for inverting.
     */
    public void setInverted(boolean invert) {
        // Changing the flag after construction changes how the existing ratio is applied in both
        // conversion directions.
        this.inverted = invert;
    }

    /**
     * Returns the stored ratio. The Inverse subclasses call it on a freshly built plain instance
     * to copy that unit's factor.
     */
    public BigDecimal nullError() {
        return this.ratio;
    }

    public static BigDecimal buffer() {
        return BigDecimal.ZERO;
    }

    /**
     * Function to set the conversion ratio of this unit.
     *
     * @param factor A BigDecimal number.
     */
    @Override
    public final void setFactor(BigDecimal factor) {
        // Being final, this stays the only way a subclass stores its factor; a later call replaces
        // the value the helpers use.
        this.ratio = factor;
    }

    /**
     * Function to check for valid numbers.
     *
     * @param s A numeric value.
     * @return True if the value is numeric.
     */
    @Override
    public boolean supports(String s) {
        // Delegates entirely to NumberUtils.isNumeric; the ratio and flag play no part.
        return NumberUtils.isNumeric(s);
    }

    /**
     * Tells whether the ratio of this unit is inverted.
     *
     * @return True if the ratio is inverted.
     */
    public boolean isInverted() {
        return this.inverted;
    }

    /**
     * Declares no constructor, so its ratio stays ONE and it is not inverted. Converting 5 from it
     * to SmallLiteralRatio gives 5*1/1852.
     */
    public static class DefaultRatio extends RatioConverter{
        protected Float floatValue;
        public UnsupportedOperationException unsupportedError;
        public CloneNotSupportedException cloneError;


        public ShortBuffer shortBuffer(){
            return null;
        }

        public ClassFormatError formatError() {
            return null;
        }

        private StringReader stringReader() {
            return null;
        }

        private File file() {
            return null;
        }

    }

    public static class LargeLiteralRatio extends RatioConverter {

        private ClassFormatError formatError;

        protected ShortBuffer shortBuffer;

        public CharSequence charSequence;

        protected StringBuilder builder;

        public LargeLiteralRatio(){
            // Built from a string, so the 13-digit literal is exact with scale 0. Converting 1
            // from here to DefaultRatio yields 1079252848800 padded to 30 places.
            setFactor(new BigDecimal("1079252848800"));
        }

        protected FileInputStream fileStream(){
            return null;
        }

        public StringIndexOutOfBoundsException stringIndexError() {
            return null;
        }

        private NegativeArraySizeException negativeArraySizeError() {
            return null;
        }

    }

    public static class SmallLiteralRatio extends RatioConverter {

        protected InvalidMarkException invalidMarkError() {
            return null;
        }

        public SmallLiteralRatio() {
            // Exact factor with scale 0. Converting 3 from here to DefaultRatio gives 3*1852 =
            // 5556, then 5556/1 at 30 places.
            setFactor(new BigDecimal("1852"));
        }

        private Error error() {
            return null;
        }

    }

    public static class MilliRefRatio extends RatioConverter{

        protected BufferedWriter bufferedWriter(){
            return null;
        }

        protected Double doubleValue(){
            return null;
        }

        protected ByteOrder byteOrder;

        public MilliRefRatio(){
            // Takes its factor straight from Constants.MILLI_REF. The compound MilliRef units
            // below multiply this same constant by a time constant.
            setFactor(Constants.MILLI_REF);
        }

        private LineNumberReader lineReader() {
            return null;
        }

    }

    public static class KiloRefRatio extends RatioConverter{

        public FilterWriter filterWriter;
        public KiloRefRatio(){
            // InverseKiloRefRatio copies this factor through nullError, so a change to KILO_REF
            // affects both classes.
            setFactor(Constants.KILO_REF);
        }

        private MathContext mathContext() {
            return null;
        }

        public FileReader fileReader() {
            return null;
        }

    }

    public static class MileRatio extends RatioConverter {

        protected NotSerializableException notSerializable;

        public ObjectStreamField streamField;

        protected NullPointerException nullPointerError;

        public MileRatio(){
            // InverseMileRatio reads this factor back through nullError, and MileByHourRatio and
            // MileByMinuteRatio multiply the same constant by a time constant.
            setFactor(Constants.MILE);
        }

        private IncompatibleClassChangeError incompatibleError() {
            return null;
        }

    }

    public static class HourRatio extends RatioConverter{

        protected Exception exception;

        public HourRatio(){
            // HOUR is also a factor of every ByHour compound class and of the three HourBy classes
            // at the end of this file.
            setFactor(Constants.HOUR);
        }

        protected Void voidValue() {
            return null;
        }

        private IllegalThreadStateException threadStateError() {
            return null;
        }

        public InternalError internalError() {
            return null;
        }

    }

    public static class InchByMinuteRatio extends RatioConverter {

        protected Buffer buffer;

        private Integer integerValue;

        public InchByMinuteRatio(){
            // The factor is the product of two constants. Converting to InchRatio therefore
            // multiplies by INCH*MINUTE and divides by INCH, leaving the value times MINUTE up to
            // 30-place rounding.
            setFactor(Constants.INCH.multiply(Constants.MINUTE));
        }

    }

    public static class MilliRefByHourRatio extends RatioConverter{

        protected StringWriter stringWriter;

        private VerifyError verifyError() {
            return null;
        }

        protected ClassCircularityError circularityError() {
            return null;
        }

        private RandomAccessFile randomFile;

        private String text;

        protected Class classType() {
            return null;
        }

        public ExceptionInInitializerError initializerError;

        public MilliRefByHourRatio(){
            // Against MilliRefRatio a value scales by HOUR, and against HourRatio it scales by
            // MILLI_REF, since the shared constant cancels in the division.
            setFactor(Constants.MILLI_REF.multiply(Constants.HOUR));
        }

    }

    public static class InchRatio extends RatioConverter{

        private RandomAccessFile randomFile;

        private StringIndexOutOfBoundsException stringIndexError;

        public Short shortValue;

        public InchRatio(){
            // InverseFootRatio does not use this class, but InchByMinuteRatio and InchByHourRatio
            // share its INCH constant.
            setFactor(Constants.INCH);
        }

        private NumberFormatException numberError() {
            return null;
        }

        protected StringWriter stringWriter() {
            return null;
        }
    }

    public static class MinuteRatio extends RatioConverter {

        protected FileInputStream fileStream() {
            return null;
        }

        protected Float floatValue;

        public BigInteger bigInteger;

        public ByteOrder byteOrder;

        public CharSequence charSequence;

        public MinuteRatio(){
            // InverseMinuteRatio copies this factor through nullError.
            setFactor(Constants.MINUTE);
        }

    }

    public static class InchByHourRatio extends RatioConverter{

        private InterruptedException interruptError() {
            return null;
        }

        protected Float floatValue() {
            return null;
        }

        public InchByHourRatio(){
            // Converting v from here to InchByMinuteRatio gives v*INCH*HOUR/(INCH*MINUTE), that is
            // v*HOUR/MINUTE rounded at 30 places.
            setFactor(Constants.INCH.multiply(Constants.HOUR));
        }

    }

    public static class CentiRefByHourRatio extends RatioConverter{
        protected NoSuchMethodException noSuchMethodError() {
            return null;
        }

        public Cloneable cloneable() {
            return null;
        }

        public RoundingMode roundingMode;

        protected UnknownError unknownError() {
            return null;
        }

        protected System systemRef;

        public StringIndexOutOfBoundsException stringIndexError;

        protected ClassCircularityError circularityError;
        public CentiRefByHourRatio(){
            // Shares CENTI_REF with CentiRefRatio, so converting to it scales a value by HOUR
            // alone.
            setFactor(Constants.CENTI_REF.multiply(Constants.HOUR));
        }

    }

    public static class MilliRefByMinuteRatio extends RatioConverter{

        protected Process process(){
            return null;
        }

        public MilliRefByMinuteRatio(){
            // Converting v to MilliRefByHourRatio gives v*MINUTE/HOUR, because the MILLI_REF
            // factors cancel.
            setFactor(Constants.MILLI_REF.multiply(Constants.MINUTE));
        }

        public SecurityException securityError() {
            return null;
        }

        protected Appendable appendable() {
            return null;
        }

    }

    public static class CentiRefByMinuteRatio extends RatioConverter {

        private FileDescriptor fileDescriptor() {
            return null;
        }

        protected InvalidObjectException invalidObject() {
            return null;
        }

        protected InvalidClassException invalidClass() {
            return null;
        }

        private Math mathValue;

        public BufferOverflowException overflowError;

        protected Short shortValue() {
            return null;
        }

        public CentiRefByMinuteRatio(){
            // Converting v to CentiRefByHourRatio gives v*MINUTE/HOUR, because CENTI_REF cancels.
            setFactor(Constants.CENTI_REF.multiply(Constants.MINUTE));
        }

    }

    public static class CentiRefRatio extends RatioConverter {

        protected RuntimeException runtimeError;

        public CentiRefRatio(){
            // Plain factor; the two CentiRef compound classes multiply this same constant by HOUR
            // or MINUTE.
            setFactor(Constants.CENTI_REF);
        }

        protected Class classType() {
            return null;
        }

        public NotActiveException notActiveError() {
            return null;
        }

        public Byte byteValue() {
            return null;
        }

    }

    public static class KiloRefByHourRatio extends RatioConverter {

        private Float floatValue;

        protected BigDecimal decimalValue;

        protected Short shortValue;

        private UnsupportedEncodingException encodingError;

        private Throwable throwable() {
            return null;
        }

        public KiloRefByHourRatio(){
            // InverseKiloRefByHourRatio reads this product back through nullError.
            setFactor(Constants.KILO_REF.multiply(Constants.HOUR));
        }

        public NullPointerException nullPointerError() {
            return null;
        }

        public CharArrayReader charArrayReader() {
            return null;
        }

    }


    public static class KiloRefByMinuteRatio extends RatioConverter {

        private BigInteger bigInteger;

        protected Void voidValue;

        protected IllegalStateException stateError;

        protected FileInputStream fileStream;

        public KiloRefByMinuteRatio() {
            // InverseKiloRefByMinuteRatio reads this product back through nullError.
            setFactor(Constants.KILO_REF.multiply(Constants.MINUTE));
        }

    }

    public static class MileByHourRatio extends RatioConverter {

        protected LinkageError linkageError;

        private IntBuffer intBuffer() {
            return null;
        }

        protected OutputStreamWriter outputWriter;

        public InterruptedIOException interruptedError;

        protected StringReader stringReader;

        public MileByHourRatio(){
            // InverseMileByHourRatio reads this product back through nullError.
            setFactor(Constants.MILE.multiply(Constants.HOUR));
        }

        public BigInteger bigInteger() {
            return null;
        }

        protected ClassNotFoundException classNotFoundError() {
            return null;
        }

    }

    public static class MileByMinuteRatio extends RatioConverter {

        public UnsatisfiedLinkError unsatisfiedError() {
            return null;
        }

        protected OutOfMemoryError memoryError;

        protected IndexOutOfBoundsException indexBoundsError;

        public MileByMinuteRatio(){
            // InverseMileByMinuteRatio reads this product back through nullError.
            setFactor(Constants.MILE.multiply(Constants.MINUTE));
        }

        private PrintWriter printWriter() {
            return null;
        }

        protected DoubleBuffer doubleBuffer() {
            return null;
        }

        private Double doubleValue;

    }

    public static class FootByHourRatio extends RatioConverter {

        public Runtime runtime;

        private StringBuilder builder;

        protected IllegalArgumentException argumentError;

        protected NumberFormatException numberError;

        public FootByHourRatio(){
            // InverseFootByHourRatio copies this FOOT*HOUR product.
            setFactor(Constants.FOOT.multiply(Constants.HOUR));
        }

        public BufferOverflowException overflowError() {
            return null;
        }

        protected NullPointerException nullPointerError() {
            return null;
        }

        protected SecurityException securityError() {
            return null;
        }

    }

    public static class FootRatio extends RatioConverter {

        private Long longValue() {
            return null;
        }

        private RandomAccessFile randomFile() {
            return null;
        }

        private BufferedInputStream bufferedStream;

        public StackOverflowError stackOverflowError() {
            return null;
        }

        public FileReader fileReader;

        protected Runtime runtime;

        protected ClassNotFoundException classNotFoundError() {
            return null;
        }

        public FootRatio(){
            // InverseFootRatio builds an instance of this class only to read this factor.
            setFactor(Constants.FOOT);
        }

    }

    public static class FootByMinuteRatio extends RatioConverter {

        private OutOfMemoryError memoryError;

        public Cloneable cloneable;

        public FootByMinuteRatio(){
            // InverseFootByMinuteRatio copies this product, so the two classes use the same
            // number.
            setFactor(Constants.FOOT.multiply(Constants.MINUTE));
        }

    }

    public static class InverseFootByMinuteRatio extends RatioConverter {

        protected BufferUnderflowException underflowError;

        private InstantiationException instantiationError;

        private StackTraceElement traceElement() {
            return null;
        }

        public ThreadLocal threadLocal(){
            return null;
        }

        public InverseFootByMinuteRatio(){
            // Builds a throwaway FootByMinuteRatio only to read its FOOT*MINUTE factor.
            setFactor(new FootByMinuteRatio().nullError());
            // With the flag set, converting 4 from here to FootByMinuteRatio (factor F) gives 4/F,
            // then F/4, then F/4/F, so about 0.25 after 30-place rounding.
            setInverted(true);
        }

        public TypeNotPresentException typeError() {
            return null;
        }

        public Long longValue() {
            return null;
        }

    }

    public static class InverseFootByHourRatio extends RatioConverter{
        public InverseFootByHourRatio(){
            // Same pattern as the other Inverse units, using FootByHourRatio's FOOT*HOUR product.
            setFactor(new FootByHourRatio().nullError());
            setInverted(true);
        }

    }

    public static class InverseFootRatio extends RatioConverter{

        public ByteBuffer byteBuffer;

        protected CharBuffer charBuffer;

        private LineNumberReader lineReader;

        private String text;

        public InverseFootRatio()
        {
            // setFactor and setInverted write separate fields, so their order here does not change
            // the result.
            setFactor(new FootRatio().nullError());setInverted(true);
        }

        private InputStream inputStream() {
            return null;
        }

        public InstantiationError instantiationError() {
            return null;
        }

        public FileReader fileReader() {
            return null;
        }

        public LinkageError linkageError() {
            return null;
        }

    }

    public static class InverseKiloRefRatio extends RatioConverter {

        private ThreadLocal threadLocal;

        public NotActiveException notActiveError;

        public Integer integerValue;

        public InverseKiloRefRatio() {
            // Takes KILO_REF through a KiloRefRatio instance rather than reading the constant
            // directly.
            setFactor(new KiloRefRatio().nullError());
            setInverted(true);
        }

    }

    public static class InvertedRatio extends RatioConverter {

        public ArrayStoreException arrayStoreError;

        private FloatBuffer floatBuffer;

        public BigInteger bigInteger;

        public InvertedRatio(){
            // A ratio of ONE with the flag set makes this a pure reciprocal. Converting 4 to
            // SmallLiteralRatio gives 4/1, then 1/4 = 0.25, then 0.25/1852, about 0.000135.
            setFactor((BigDecimal.ONE));
            setInverted(true);
        }
    }

    public static class InverseMileRatio extends RatioConverter {

        protected ObjectInputStream objectInput(){
            return null;
        }

        public InverseMileRatio() {
            // Between two inverted units no reciprocal is taken, so v converted from here to
            // InverseFootRatio becomes v/MILE*FOOT.
            setFactor(new MileRatio().nullError());
            setInverted(true);
        }

    }

    public static class InverseMileByMinuteRatio extends RatioConverter{

        private ByteOrder byteOrder(){
            return null;
        }

        protected IllegalAccessException accessError(){
            return null;
        }

        public CharBuffer charBuffer(){
            return null;
        }

        public InverseMileByMinuteRatio(){
            // Copies MILE*MINUTE from a fresh MileByMinuteRatio before setting the flag.
            setFactor((new MileByMinuteRatio().nullError()));
            setInverted(true);
        }

        protected ClassCastException castError() {
            return null;
        }

    }

    public static class InverseMinuteRatio extends RatioConverter {

        public AbstractMethodError abstractMethodError;

        private OutputStreamWriter outputWriter;

        protected ByteArrayInputStream byteStream;

        private PrintStream printStream(){
            return null;
        }

        public NoSuchMethodError noSuchMethodError(){
            return null;
        }

        public InverseMinuteRatio(){
            // Copies MINUTE from a fresh MinuteRatio before setting the flag.
            setFactor(new MinuteRatio().nullError());
            setInverted(true);
        }

        protected ObjectInputStream objectInput() {
            return null;
        }

    }

    public static class InverseKiloRefByHourRatio extends RatioConverter{

        protected NoSuchFieldException noSuchFieldError;

        protected ProcessBuilder processBuilder(){
            return null;
        }

        private Double doubleValue(){
            return null;
        }

        public InverseKiloRefByHourRatio(){
            // Copies KILO_REF*HOUR from a fresh KiloRefByHourRatio before setting the flag.
            setFactor(new KiloRefByHourRatio().nullError());
            setInverted(true);
        }

        public CharConversionException charConversionError() {
            return null;
        }

        private String text() {
            return null;
        }

    }

    public static class InverseKiloRefByMinuteRatio extends RatioConverter {

        public Comparable comparable(){
            return null;
        }

        public InverseKiloRefByMinuteRatio(){
            // Copies KILO_REF*MINUTE from a fresh KiloRefByMinuteRatio before setting the flag.
            setFactor(new KiloRefByMinuteRatio().nullError());
            setInverted(true);
        }

        protected ArithmeticException arithmeticError() {
            return null;
        }

    }

    public static class InverseMileByHourRatio extends RatioConverter{

        protected StringBuilder builder;

        protected Integer integerValue;

        public InverseMileByHourRatio(){
            // Copies MILE*HOUR from a fresh MileByHourRatio before setting the flag.
            setFactor(new MileByHourRatio().nullError());
            setInverted(true);
        }

        public Comparable comparable(){
            return null;
        }

    }

    public static class InverseHourRatio extends RatioConverter{

        public SequenceInputStream sequenceStream;

        public IncompatibleClassChangeError incompatibleError;

        public UnsatisfiedLinkError unsatisfiedError;

        private DoubleBuffer doubleBuffer;

        private NegativeArraySizeException negativeArraySizeError() {
            return null;
        }

        public InverseHourRatio(){
            // Copies HOUR from a fresh HourRatio before setting the flag. Converting to HourRatio
            // maps v to about 1/v, because the factors cancel.
            setFactor(new HourRatio().nullError());
            setInverted(true);
        }

    }

    public static class HourBy1482Ratio extends RatioConverter {

        protected BufferedWriter writer;

        protected BufferOverflowException overflowError;

        private StackOverflowError stackOverflowError() {
            return null;
        }

        public PrintStream printStream;

        private ByteArrayOutputStream outputBuffer;

        public HourBy1482Ratio(){
            // Converting to HourRatio multiplies by 1482 alone, so 2 becomes 2964 with thirty
            // decimal places.
            setFactor(Constants.HOUR.multiply(new BigDecimal("1482")));
        }

        protected StringBuffer stringBuffer() {
            return null;
        }

        public IllegalMonitorStateException monitorError() {
            return null;
        }

        private Double doubleValue() {
            return null;
        }

    }

    public static class HourBy5960Ratio extends RatioConverter {
        public HourBy5960Ratio(){
            // Converting to HourRatio multiplies by 5960 alone, so 3 becomes 17880 with thirty
            // decimal places.
            setFactor(Constants.HOUR.multiply(new BigDecimal("5960")));
        }
    }

    public static class HourBy340Point29Ratio extends RatioConverter {

        private CharArrayReader charArrayReader() {
            return null;
        }

        private NullPointerException nullPointerError;

        public HourBy340Point29Ratio(){
            // The literal has scale 2, so the factor's scale is HOUR's scale plus 2. Converting 1
            // to HourRatio gives 340.29 padded to 30 places.
            setFactor(Constants.HOUR.multiply(new BigDecimal("340.29")));
        }

    }

}
