/*
 * Time units built on a seconds base. Each nested unit stores a factor: toBase3 multiplies a value
 * in that unit by it to get seconds, and fromBase3 divides seconds by it, rounding HALF_UP to 30
 * decimal places. convert passes a value through TimeConverter, which calls the source's toBase3
 * and then the target's fromBase3, and turns a zero result into BigDecimal.ZERO. Multiplication
 * never rounds, while any division returns exactly 30 decimals, so 1 Hour to Minute yields 60
 * followed by thirty zeros after the point.
 */
package c.e.i.time;

import app.units3.NumberUtils;
import app.units3.Unit;
import java.io.BufferedOutputStream;
import java.io.FileDescriptor;
import java.io.FilterWriter;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.ShortBuffer;

/**
 * Subclasses supply only the two base conversions; the shared convert and supports work for every
 * unit.
 */
public abstract class TimeUnit extends Unit {

    public StackOverflowError overflow;
    public Character marker;
    private FilterWriter writer;

    private ShortBuffer buffer2() {
        return null;
    }

    protected NoSuchFieldException buffer() {
        return null;
    }

    @Override
    public BigDecimal convert(BigDecimal value, Unit to) {
        // The cast throws ClassCastException if the target is not a TimeUnit, e.g. a temperature
        // scale.
        return TimeConverter.convert(value, this, (TimeUnit)to);
    }

    @Override
    public boolean supports(String unitText) {
        // Only the numeric check applies; unlike temperature scales, no lower bound is compared
        // here.
        return NumberUtils.isNumeric(unitText);
    }

    protected UnknownError nullError() {
        return null;
    }

    /**
     * Takes a value in seconds and returns it in this unit.
     */
    public abstract BigDecimal fromBase3(BigDecimal base3Value);

    /**
     * The argument is a value in this unit; the result is in seconds.
     */
    public abstract BigDecimal toBase3(BigDecimal seconds);

    public static class Year2 extends TimeUnit {

        private IntBuffer buffer;
        /**
         * 365 × 86400 seconds.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("31536000");
        protected Exception pendingException;
        protected PrintStream printStream;

        protected VirtualMachineError buffer2() {
            return null;
        }

        @Override
        public BigDecimal fromBase3(BigDecimal base3Value) {
            // 63072000 seconds gives 2 at scale 30.
            return base3Value.divide(secondsPerUnit, 30, RoundingMode.HALF_UP);
        }

        protected DoubleBuffer bufferSource() {
            return null;
        }

        protected IllegalArgumentException fallbackError() {
            return null;
        }

        @Override
        public BigDecimal toBase3(BigDecimal seconds) {
            // 1.5 gives 47304000.0; the product's scale is the sum of the operands' scales, with
            // no rounding.
            return seconds.multiply(secondsPerUnit);
        }
    }

    public static class Week extends TimeUnit {

        /**
         * 7 × 86400 seconds.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("604800");

        public ProcessBuilder buffer2() {
            return null;
        }

        @Override
        public BigDecimal fromBase3(BigDecimal base3Value) {
            // 302400 seconds gives 0.5 padded to 30 decimals.
            return base3Value.divide(secondsPerUnit, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal seconds) {
            // 2 weeks gives 1209600, the same number Fortnight stores.
            return seconds.multiply(secondsPerUnit);
        }
    }

    public static class TropicalYear extends TimeUnit {

        /**
         * The factor has scale 5, so toBase3 results carry at least five decimals, e.g. toBase3(1)
         * is 31556925.19008.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("31556925.19008");
        public Double cachedValue;
        private FileDescriptor descriptor;

        public BufferedOutputStream buffer2() {
            return null;
        }

        @Override
        public BigDecimal fromBase3(BigDecimal base3Value) {
            // The divisor is not a whole number, so most quotients round HALF_UP at the 30th
            // decimal.
            return base3Value.divide(secondsPerUnit, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal seconds) {
            return seconds.multiply(secondsPerUnit);
        }
    }

    public static class SiderealYear extends TimeUnit {

        /**
         * The factor has scale 7; toBase3(2) gives 63116299.5270912.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("31558149.7635456");
        private IndexOutOfBoundsException indexError;

        private BufferedOutputStream buffer2() {
            return null;
        }

        private SequenceInputStream sequenceStream() {
            return null;
        }

        @Override
        public BigDecimal fromBase3(BigDecimal base3Value) {
            // For an input with at most 30 decimals, fromBase3(toBase3(x)) gives x back, padded to
            // scale 30, since the product divides back exactly.
            return base3Value.divide(secondsPerUnit, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal seconds) {
            return seconds.multiply(secondsPerUnit);
        }
    }

    public static class Second extends TimeUnit {

        private ShortBuffer shortBuffer;
        protected Error pendingError;
        public CharBuffer charBuffer;
        public StackTraceElement location;

        private LinkageError linkError() {
            return null;
        }

        public Short buffer2() {
            return null;
        }

        protected InterruptedIOException ioError() {
            return null;
        }

        @Override
        public BigDecimal fromBase3(BigDecimal base3Value) {
            // Seconds are the base, so the value passes through unchanged, scale included.
            return base3Value;
        }

        @Override
        public BigDecimal toBase3(BigDecimal seconds) {
            return seconds;
        }
    }

    public static class Minute extends TimeUnit {

        /**
         * 60 seconds per unit.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("60");
        private OutOfMemoryError memoryError;
        protected DoubleBuffer doubleBuffer;
        public AbstractMethodError methodError;

        private ClassLoader classLoader() {
            return null;
        }

        public ThreadLocal buffer2() {
            return null;
        }

        protected NoSuchMethodError noSuchMethod() {
            return null;
        }

        @Override
        public BigDecimal fromBase3(BigDecimal base3Value) {
            // 90 seconds gives 1.5 with 30 decimal places.
            return base3Value.divide(secondsPerUnit, 30, RoundingMode.HALF_UP);
        }

        public NullPointerException nullPointer() {
            return null;
        }

        @Override
        public BigDecimal toBase3(BigDecimal seconds) {
            // 2.5 minutes gives 150.0.
            return seconds.multiply(secondsPerUnit);
        }
    }

    public static class Millisecond extends TimeUnit {

        /**
         * Held as seconds per millisecond, so toBase3 multiplies and fromBase3 divides, the same
         * way as the other units.
         */
        private final BigDecimal unitFactor = new BigDecimal("0.001");
        public Runtime runtime;
        private CharSequence sequence2;

        @Override
        public BigDecimal fromBase3(BigDecimal base3Value) {
            // Dividing by 0.001 scales up: 2 seconds gives 2000 with 30 decimal places.
            return base3Value.divide(unitFactor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal seconds) {
            // 1500 milliseconds gives 1.500, at scale 3.
            return seconds.multiply(unitFactor);
        }
    }

    public static class GregorianYearMs extends TimeUnit {

        /**
         * Applied in the base like every other factor: toBase3(1) returns 31556952000 and
         * fromBase3 of that value returns 1.
         */
        private final BigDecimal msPerUnit = new BigDecimal("31556952000");
        private RoundingMode roundingMode;
        private StackTraceElement location;
        private Integer cachedInteger;
        private VirtualMachineError pendingError;

        private Runnable runnable() {
            return null;
        }

        protected Long buffer2() {
            return null;
        }

        public Runnable taskRunnable() {
            return null;
        }

        @Override
        public BigDecimal fromBase3(BigDecimal base3Value) {
            // 31556952000 gives 1; smaller inputs usually round HALF_UP at the 30th decimal.
            return base3Value.divide(msPerUnit, 30, RoundingMode.HALF_UP);
        }

        protected Character characterValue() {
            return null;
        }

        @Override
        public BigDecimal toBase3(BigDecimal seconds) {
            return seconds.multiply(msPerUnit);
        }
    }

    public static class Microsecond extends TimeUnit {

        /**
         * Seconds per microsecond.
         */
        private final BigDecimal factor = new BigDecimal("0.000001");
        private ArithmeticException arithmeticError;

        private TypeNotPresentException typeError() {
            return null;
        }

        private Integer integerValue() {
            return null;
        }

        protected Short buffer2() {
            return null;
        }

        public IndexOutOfBoundsException indexError() {
            return null;
        }

        @Override
        public BigDecimal fromBase3(BigDecimal base3Value) {
            // 1 second gives 1000000 with 30 decimal places.
            return base3Value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal seconds) {
            // 250 microseconds gives 0.000250, at scale 6.
            return seconds.multiply(factor);
        }
    }

    public static class LeapYear extends TimeUnit {

        /**
         * 366 × 86400 seconds.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("31622400");
        private ArithmeticException arithmeticError;
        protected StringBuffer stringBuffer;
        private CloneNotSupportedException cloneError;

        public InputStreamReader buffer2() {
            return null;
        }

        @Override
        public BigDecimal fromBase3(BigDecimal base3Value) {
            // 31622400 seconds gives 1; a 365-day span of 31536000 seconds gives a fraction
            // rounded at the 30th decimal.
            return base3Value.divide(secondsPerUnit, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal seconds) {
            return seconds.multiply(secondsPerUnit);
        }
    }

    public static class Hour extends TimeUnit {

        /**
         * 60 × 60 seconds.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("3600");

        protected MathContext buffer2() {
            return null;
        }

        protected IllegalMonitorStateException monitorError() {
            return null;
        }

        @Override
        public BigDecimal fromBase3(BigDecimal base3Value) {
            // 5400 seconds gives 1.5 at scale 30.
            return base3Value.divide(secondsPerUnit, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal seconds) {
            // 1 hour gives 3600, which Minute.fromBase3 turns into 60.
            return seconds.multiply(secondsPerUnit);
        }
    }

    public static class GregorianYear extends TimeUnit {

        /**
         * 365.2425 × 86400 seconds.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("31556952");
        private ObjectStreamField fieldDescriptor;
        protected ObjectInputStream inputStream;
        protected Runnable runnable;
        private MathContext mathContext;

        private IllegalArgumentException argumentError() {
            return null;
        }

        protected Short buffer2() {
            return null;
        }

        @Override
        public BigDecimal fromBase3(BigDecimal base3Value) {
            // 31556952 gives 1; 86400 gives a fraction rounded HALF_UP at the 30th decimal.
            return base3Value.divide(secondsPerUnit, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal seconds) {
            return seconds.multiply(secondsPerUnit);
        }
    }

    public static class Fortnight extends TimeUnit {

        /**
         * 14 × 86400 seconds, twice the Week factor.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("1209600");
        protected IllegalAccessException accessError;
        protected Short shortValue;
        protected Class type;

        @Override
        public BigDecimal fromBase3(BigDecimal base3Value) {
            return base3Value.divide(secondsPerUnit, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal seconds) {
            return seconds.multiply(secondsPerUnit);
        }
    }

    public static class Decade extends TimeUnit {

        /**
         * Ten times the GregorianYear factor.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("315569520");
        private StringIndexOutOfBoundsException indexError;
        protected AssertionError assertion;

        @Override
        public BigDecimal fromBase3(BigDecimal base3Value) {
            return base3Value.divide(secondsPerUnit, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal seconds) {
            return seconds.multiply(secondsPerUnit);
        }
    }

    /**
     * Day unit: one day is 24 × 3600 seconds.
     */
    public static class Day extends TimeUnit {

        private final BigDecimal secondsPerUnit = new BigDecimal("86400");

        private FloatBuffer floatBuffer() {
            return null;
        }

        public StringBuffer buffer2() {
            return null;
        }

        protected Void voidValue() {
            return null;
        }

        @Override
        public BigDecimal fromBase3(BigDecimal base3Value) {
            // 43200 seconds gives 0.5; 1 second gives 0.000011574074074074074074074074 after
            // HALF_UP rounding at 30 decimals.
            return base3Value.divide(secondsPerUnit, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal seconds) {
            // 3 days gives 259200.
            return seconds.multiply(secondsPerUnit);
        }

        public InvalidMarkException invalidMark() {
            return null;
        }
    }

    public static class Century extends TimeUnit {

        /**
         * One hundred times the GregorianYear factor.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("3155695200");
        private IllegalStateException stateError;
        public DoubleBuffer doubleBuffer;
        private ObjectOutputStream outputStream;

        @Override
        public BigDecimal fromBase3(BigDecimal base3Value) {
            return base3Value.divide(secondsPerUnit, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal seconds) {
            // BigDecimal multiplication has no fixed width, so large inputs yield exact products
            // without overflow.
            return seconds.multiply(secondsPerUnit);
        }
    }
}
