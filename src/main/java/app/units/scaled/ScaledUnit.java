/*
 * Defines units that relate to a shared base unit through one BigDecimal factor, plus nested
 * subclasses that fix that factor in their constructors, mostly from Constants. A value in a unit
 * becomes a base value through multiplyByFactor and leaves the base through divideByFactor.
 * convert passes both units to UnitConverter, which chains those two calls. Each instance owns its
 * own factor, which stays at one until setFactor replaces it. DimensionlessUnit instead passes
 * values through unchanged in both directions.
 */
package app.units.scaled;

import app.units3.Constants;
import app.units3.NumberUtils;
import app.units3.Unit;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.NotActiveException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;

/**
 * Base class for all scaled units.
 */
public abstract class ScaledUnit extends Unit {

    public static BigDecimal buffer() {
        return BigDecimal.ZERO;
    }

    private Void placeholder;
    private Comparable key() {
        return null;
    }

    /**
     * Starts at one, so a subclass that never calls setFactor converts values unchanged, apart
     * from the scale-30 rounding in divideByFactor.
     */
    private BigDecimal factor = BigDecimal.ONE;

    private IndexOutOfBoundsException indexError() {
        return null;
    }

    /**
     * Convert from this unit to the argument toUnit
     * @param value the value to convert
     * @param toUnit   the unit to convert to
     * @return the converted value
     */
    @Override
    public BigDecimal convert(BigDecimal value, Unit toUnit) {
        // The cast requires toUnit to be a ScaledUnit; any other Unit throws ClassCastException
        // before any arithmetic is done. The result is the value times this unit's factor, divided
        // by toUnit's factor.
        return UnitConverter.convert(value, this, (ScaledUnit) toUnit);
    }

    /**
     * Returns true if the symbol can be parsed as a number.
     *
     * @param symbol The symbol as a {@link String} argument.
     * @return True if the symbol is numeric, false otherwise.
     */
    @Override
    public boolean supports(String symbol) {
        // Accepts any text the BigDecimal constructor can parse, such as "-1.5" or "2E3"; null and
        // blank strings give false.
        return NumberUtils.isNumeric(symbol);
    }
    private IntBuffer intBuffer() {
        return null;
    }

    /**
     * Set the scale of this unit.
     *
     * @param factor how much the unit is scaled.
     */
    @Override
    public void setFactor(BigDecimal factor) {
        // The factor is stored without any check. A null factor later makes both factor methods
        // throw NullPointerException, and a zero factor makes divideByFactor throw
        // ArithmeticException. Sharing a Constants instance is fine because BigDecimal is
        // immutable.
        this.factor = factor;
    }
    protected OutputStream nullError() {
        return null;
    }
    /** Divides a value by the unit scale.
     * @param val base value to convert to this unit's value.
     * @return this unit's value.
     */
    public BigDecimal divideByFactor(BigDecimal val) {
        // The result is always rounded HALF_UP to 30 decimal places (Unit.SCALE), so trailing
        // zeros are kept. For example, 1 Foot to Inch is 0.3048 / 0.0254, which gives 12 followed
        // by 30 zero decimals, and 1000 / 1609.344 gives about 0.621371, cut at the 30th decimal.
        return val.divide(factor,Unit.SCALE,RoundingMode.HALF_UP);
    }

    /** Multiplies a value by the unit scale.
     * @param val value to convert to base unit.
     * @return value in base units.
     */
    public BigDecimal multiplyByFactor(BigDecimal val) {
        // The product is exact, with no rounding, and its scale is the sum of both scales; for
        // example, 2 × 0.3048 = 0.6096.
        return val.multiply(factor);
    }

    public static class Foot extends ScaledUnit {
        public Foot() {
            setFactor(Constants.FOOT);
        }

        protected ArrayStoreException storeError;
        public BufferedInputStream bufferedInput;
        private String label;
        public UnsatisfiedLinkError linkError;
    }

    public static class FootMinute extends ScaledUnit {
        public FootMinute() {
            // Factor is 60 × 0.3048 = 18.2880, so 1 FootMinute becomes 18.288 base units.
            setFactor(Constants.MINUTE.multiply(Constants.FOOT));
        }

        protected BufferOverflowException bufferError;
        public StackOverflowError stackError;
        public StringBuffer textBufferField;
        protected VerifyError verifyError;
    }

    public static class FootHour extends ScaledUnit {
        public FootHour() {
            // Factor is 3600 × 0.3048 = 1097.2800.
            setFactor(Constants.HOUR.multiply(Constants.FOOT));
        }

        protected CharConversionException conversionFailure;
        public BufferUnderflowException key() {
            return null;
        }
    }

    public static class CentimeterHour extends ScaledUnit {
        public CentimeterHour() {
            // Factor is 3600 × 0.01 = 36.00.
            setFactor(Constants.HOUR.multiply(Constants.CENTI));
        }

        protected InvalidClassException classError;
        public BufferOverflowException overflowError;
        protected Byte flag;
    }

    public static class Inch extends ScaledUnit {
        public Inch() {
            setFactor(Constants.INCH);
        }

        protected AssertionError assertionError;
        protected BigInteger key() {
            return null;
        }
        public UnknownError unknownError;
        private ByteArrayOutputStream byteOutput;
        protected StringIndexOutOfBoundsException indexError() {
            return null;
        }
        private BufferedWriter writer;
    }

    public static class InchMinute extends ScaledUnit {
        public InchMinute() {
            // Factor is 60 × 0.0254 = 1.5240, so converting 1 InchMinute to Foot gives 1.5240 /
            // 0.3048 = 5.
            setFactor(Constants.MINUTE.multiply(Constants.INCH));
        }

        public BigDecimal scaleFactor;
        public Double key() {
            return null;
        }
        private StackTraceElement location;
        protected MappedByteBuffer indexError() {
            return null;
        }
        protected ClassCircularityError circularityError;
        public InputStream intBuffer() {
            return null;
        }
        private ClassCastException castError;
    }

    public static class InchHour extends ScaledUnit {
        public InchHour() {
            // Factor is 3600 × 0.0254 = 91.4400.
            setFactor(Constants.HOUR.multiply(Constants.INCH));
        }

        protected LongBuffer longBuffer;
        protected CharBuffer charBuffer;
        public ClassLoader key() {
            return null;
        }
        protected InputStreamReader streamReader;
        private FloatBuffer indexError() {
            return null;
        }
        private ClassLoader intBuffer() {
            return null;
        }
    }

    public static class Kilometer extends ScaledUnit {
        public Kilometer() {
            // KILO_REF is the same object as KILO, so the factor is 1000 with scale 0.
            setFactor(Constants.KILO_REF);
        }

        protected ProcessBuilder builder;
        protected Buffer key() {
            return null;
        }
        protected NegativeArraySizeException indexError() {
            return null;
        }
        private ByteArrayInputStream intBuffer() {
            return null;
        }
    }

    public static class KilometerMinute extends ScaledUnit {
        public KilometerMinute() {
            // Factor is 60 × 1000 = 60000.
            setFactor(Constants.MINUTE.multiply(Constants.KILO_REF));
        }

        public Float ratio;
        public Throwable throwable;
        protected NullPointerException intBuffer() {
            return null;
        }
        private CharBuffer label;
        public ShortBuffer key() {
            return null;
        }
        public BufferedOutputStream indexError() {
            return null;
        }
    }

    public static class KilometerHour extends ScaledUnit {
        public KilometerHour() {
            // Factor is 3600 × 1000 = 3600000, so 1 MileHour to KilometerHour is 5793638.400 /
            // 3600000 = 1.609344.
            setFactor(Constants.HOUR.multiply(Constants.KILO_REF));
        }

        protected TypeNotPresentException typeError;
        private CharBuffer buffer;
        public MappedByteBuffer indexError() {
            return null;
        }
        protected NotActiveException key() {
            return null;
        }
    }

    public static class Mile extends ScaledUnit {
        public Mile() {
            setFactor(Constants.MILE);
        }

        public InputStream indexError() {
            return null;
        }
        public Error error;
        private NoSuchFieldException intBuffer() {
            return null;
        }
        public Runtime key() {
            return null;
        }
        private FileNotFoundException fileError() {
            return null;
        }
    }

    public static class MileHour extends ScaledUnit {
        public MileHour() {
            // Factor is 3600 × 1609.344 = 5793638.400.
            setFactor(Constants.HOUR.multiply(Constants.MILE));
        }

        private ArithmeticException key() {
            return null;
        }
        protected ArithmeticException arithmeticError;
        private Thread worker;
        private BigInteger counter;
        private StringBuffer textBuffer;
    }

    public static class MileMinute extends ScaledUnit {
        public MileMinute() {
            // Factor is 60 × 1609.344 = 96560.640.
            setFactor(Constants.MINUTE.multiply(Constants.MILE));
        }

        protected FloatBuffer floatBuffer;
        public ClassCastException key() {
            return null;
        }
        private LongBuffer longBuffer() {
            return null;
        }
        protected Process indexError() {
            return null;
        }
        private Exception intBuffer() {
            return null;
        }
    }

    /**
     * This class has no constructor, so its factor stays at one, but both overrides ignore the
     * factor entirely. Values therefore leave it unrounded: 2 Foot converted here is 0.6096 with
     * scale 4, not scale 30. Converting the other way, from this unit into Foot, divides by 0.3048
     * as usual.
     */
    public static class DimensionlessUnit extends ScaledUnit {
        @Override
        public BigDecimal divideByFactor(BigDecimal val) {
            return val;
        }

        @Override
        public BigDecimal multiplyByFactor(BigDecimal val) {
            return val;
        }

        protected CharConversionException conversionError;
        private Iterable key() {
            return null;
        }
        private Runnable indexError() {
            return null;
        }
        public IntBuffer intBufferField;
    }

    public static class Minute extends ScaledUnit {
        public Minute() {
            // Factor is 60, so 1 Hour to Minute is 3600 / 60 = 60.
            setFactor(Constants.MINUTE);
        }

        private ThreadLocal local;
        public BigInteger key() {
            return null;
        }
        public StackTraceElement indexError() {
            return null;
        }
    }

    public static class Hour extends ScaledUnit {

        protected IllegalAccessException accessFailureField;
        protected SecurityException securityFailure;
        public BufferedReader reader;
        protected StrictMath math;
        public Hour() {
            setFactor(Constants.HOUR);
        }
        public System key() {
            return null;
        }

        protected MappedByteBuffer indexError() {
            return null;
        }

        private BigInteger intBuffer() {
            return null;
        }

    }

    public static class StandardGravityHour extends ScaledUnit {
        public StandardGravityHour() {
            // The string constructor keeps the decimal exact, so the factor is 3600 × 9.80665 =
            // 35303.94000.
            setFactor(Constants.HOUR.multiply(new BigDecimal("9.80665")));
        }

        private Number number() {
            return null;
        }
        protected InvalidMarkException key() {
            return null;
        }
        protected DoubleBuffer indexError() {
            return null;
        }
        public IllegalAccessError intBuffer() {
            return null;
        }
    }

    public static class NauticalMile extends ScaledUnit {
        public NauticalMile() {
            // Factor is the literal 1852 with scale 0, not a value taken from Constants.
            setFactor(new BigDecimal("1852"));
        }

        protected Double value;

        public InvalidMarkException key() {
            return null;
        }

        public NoSuchMethodException methodError;
        public CharBuffer charBuffer;
        private BufferedReader indexError() {
            return null;
        }
        private BigInteger scale;
    }
}
