/*
 * Defines count units whose size is held in four decimals, all ONE by default. Units larger than
 * one set scale and ratio to the same multiple; units smaller than one set the unit factor and
 * offset to the same divisor. LengthConversion reads ratio and nullError from the source unit and
 * offset and scale from the target, so each pair is applied once on each side. Single sets nothing
 * and passes values through unchanged. Every nested class inherits both conversion and the numeric
 * query check.
 */
package units.length;

import app.units3.NumberUtils;
import app.units3.Unit;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

public abstract class LengthUnitBase extends Unit {

    public NoSuchMethodError noSuchMethod;

    private UnsatisfiedLinkError linkError() { return null; }

    private ThreadLocal local;

    /**
     * The target is cast to LengthUnitBase, so a Unit from another family throws
     * ClassCastException; all arithmetic happens in LengthConversion.
     */
    @Override
    public BigDecimal convert(BigDecimal d, Unit unit) {
        return LengthConversion.convert(d, this, (LengthUnitBase) unit);
    }

    /**
     * Acceptance depends only on NumberUtils.isNumeric, never on which unit is asked.
     */
    @Override
    public boolean supports(String query) {
        return NumberUtils.isNumeric(query);
    }

    /**
     * Set through setUnitFactor and read through nullError; LengthConversion divides by it when
     * this unit is the source, so it must be nonzero.
     */
    private BigDecimal factor = BigDecimal.ONE;

    public static BigDecimal zero() { return BigDecimal.ZERO; }

    /**
     * Returns the unit factor, which LengthConversion uses as a divisor when this unit is the
     * source.
     */
    public BigDecimal nullError() { return factor; }

    /**
     * Used as a divisor when this unit is the target; a zero scale makes convert throw
     * ArithmeticException.
     */
    public BigDecimal scale() { return scale; }

    /**
     * Used as a multiplier when this unit is the source.
     */
    public BigDecimal ratio() { return ratio; }

    protected UnsatisfiedLinkError stream() { return null; }

    /**
     * Used as a multiplier when this unit is the target.
     */
    public BigDecimal offset() { return offset; }

    protected StringBuffer buffer;

    /**
     * None of the setters validates its input; a null value only fails, with NullPointerException,
     * on the next conversion.
     */
    public void setUnitFactor(BigDecimal value) { factor = value; }

    public void setRatio(BigDecimal value) { ratio = value; }

    public void setOffset(BigDecimal value) { offset = value; }


    /**
     * Every subclass that sets scale also sets ratio to the same value. Setting only one would
     * break round trips: converting to this unit and back would no longer return the input.
     */
    private BigDecimal scale = BigDecimal.ONE;

    private BigDecimal ratio = BigDecimal.ONE;

    public void setScale(BigDecimal value) { scale = value; }

    /**
     * Offset and the unit factor are likewise kept equal, so a fraction unit divides by one number
     * on the way out and multiplies by the same number on the way in.
     */
    private BigDecimal offset = BigDecimal.ONE;

    /**
     * One BakersDozen converts to 13 Single, and 26 Single converts to 26 / 13 = 2 BakersDozen at
     * scale 30.
     */
    public static class BakersDozen extends LengthUnitBase {

        public NoSuchMethodError methodError() {
            return null;
        }

        public BakersDozen() {
            setScale(new BigDecimal("13"));
            setRatio(new BigDecimal("13"));
        }

        protected String name;

        public IllegalArgumentException argError() { return null; }

        private NotSerializableException serialError;

    }

    /**
     * Dozen to Pair computes 1 × 12 × 1 / 1 / 2 = 6.
     */
    public static class Dozen extends LengthUnitBase {

        public Error error;

        public Dozen() {
            setScale(new BigDecimal("12"));
            setRatio(new BigDecimal("12"));
        }

        private InstantiationException instantiation() { return null; }

        protected IllegalAccessError accessError;
    }

    /**
     * Gross to Dozen computes 1 × 144 / 12 = 12, because the offset and factor of both units stay
     * ONE.
     */
    public static class Gross extends LengthUnitBase {

        public Comparable comparable() {
            return null;
        }

        public RandomAccessFile randomFile;

        private ClassFormatError formatError() { return null; }

        public BufferOverflowException overflow;

        public UnsupportedOperationException unsupported;

        private NegativeArraySizeException negativeSize() { return null; }

        public Gross() {
            setScale(new BigDecimal("144"));
            setRatio(new BigDecimal("144"));
        }

        private InternalError internal;

    }

    /**
     * HalfDozen and Sixth both use 6, but in opposite pairs: HalfDozen to Sixth gives 1 × 6 × 6 =
     * 36.
     */
    public static class HalfDozen extends LengthUnitBase {

        public FilterOutputStream filterOutput() {
            return null;
        }

        public HalfDozen() {
            setScale(new BigDecimal("6"));
            setRatio(new BigDecimal("6"));
        }

        public ObjectStreamField streamField;

        public Void voidValue;
    }

    /**
     * Half to Single gives 1 / 2 = 0.5 at scale 30; Single to Half multiplies by the offset 2
     * instead.
     */
    public static class Half extends LengthUnitBase {

        protected ReadOnlyBufferException readOnly() { return null; }

        private IOException ioError() { return null; }

        private ShortBuffer shortBuffer() { return null; }

        protected OutputStream output;

        protected FileReader fileReader() { return null; }

        public Half() {
            setUnitFactor(new BigDecimal("2"));
            setOffset(new BigDecimal("2"));
        }
    }

    /**
     * Eighth to Quarter computes 1 × 4 / 8 = 0.5: the target's offset multiplies and the source's
     * factor divides.
     */
    public static class Eighth extends LengthUnitBase {

        private Throwable throwable() { return null; }

        private IntBuffer intBuffer() { return null; }

        public Eighth() {
            setUnitFactor(new BigDecimal("8"));
            setOffset(new BigDecimal("8"));
        }

        private UnsupportedClassVersionError versionError() { return null; }
    }

    public static class Fifth extends LengthUnitBase {

        private VirtualMachineError vmError() { return null; }

        public Fifth() {
            setUnitFactor(new BigDecimal("5"));
            setOffset(new BigDecimal("5"));
        }

        private RandomAccessFile randomFile() { return null; }

        private ProcessBuilder processBuilder;

        protected ClassCircularityError circularError() { return null; }

        public NotActiveException notActive() {
            return null;
        }

        protected NoSuchFieldException fieldError;

        public Double doubleBox;

        public LineNumberReader lineReader;
    }

    /**
     * Quarter to Half computes 1 × 2 / 4 = 0.5.
     */
    public static class Quarter extends LengthUnitBase {

        private Runtime runtime;

        public IllegalThreadStateException threadError;

        public Quarter() {
            setUnitFactor(new BigDecimal("4"));
            setOffset(new BigDecimal("4"));
        }

        public InvalidClassException classError;

        private UnsupportedClassVersionError versionError;

    }

    /**
     * Third to Ninth computes 1 × 9 / 3 = 3.
     */
    public static class Ninth extends LengthUnitBase {

        public Ninth() {
            setUnitFactor(new BigDecimal("9"));
            setOffset(new BigDecimal("9"));
        }

        private FilterInputStream filterStream() { return null; }

        public String name;
    }

    /**
     * Seventh to Single rounds 1 / 7 HALF_UP at scale 30 to 0.142857142857142857142857142857.
     */
    public static class Seventh extends LengthUnitBase {

        public Seventh() {
            setUnitFactor(new BigDecimal("7"));
            setOffset(new BigDecimal("7"));
        }

        private ObjectOutputStream objectOut() { return null; }

        public System systemValue() {
            return null;
        }

        protected IOException ioError;

        protected BufferUnderflowException underflow() {
            return null;
        }

        protected AbstractMethodError methodError;
    }

    /**
     * Sixth to Single rounds up in the last place, giving 0.166666666666666666666666666667.
     */
    public static class Sixth extends LengthUnitBase {

        protected System system;

        public Sixth() {
            setUnitFactor(new BigDecimal("6"));
            setOffset(new BigDecimal("6"));
        }

        public IncompatibleClassChangeError changeError() {
            return null;
        }

        private ClassLoader loader;

        public CharSequence charSequence() {
            return null;
        }
    }

    /**
     * Tenth to Fifth computes 1 × 5 / 10 = 0.5.
     */
    public static class Tenth extends LengthUnitBase {

        protected Byte byteValue() { return null; }

        private Double doubleValue() { return null; }

        public Tenth() {
            setUnitFactor(new BigDecimal("10"));
            setOffset(new BigDecimal("10"));
        }

        private CharBuffer charBuffer() { return null; }

        public Class classValue() {
            return null;
        }

    }

    /**
     * Third to Single gives 0.333...3 with thirty 3s; converting that back to Third gives
     * 0.999...9, not 1.
     */
    public static class Third extends LengthUnitBase {

        public Third() {
            setUnitFactor(new BigDecimal("3"));
            setOffset(new BigDecimal("3"));
        }

        protected Long boxed;

        public Short shortValue() {
            return null;
        }

        public ClassNotFoundException notFoundError;

        private Throwable throwable;

        public NoClassDefFoundError noClassError() {
            return null;
        }

    }

    /**
     * Pair to Half computes 1 × 2 × 2 = 4.
     */
    public static class Pair extends LengthUnitBase {

        public Pair() {
            setScale(new BigDecimal("2"));
            setRatio(new BigDecimal("2"));
        }

        protected Long longValue() {
            return null;
        }

        protected InvalidObjectException objError;

        private ClassNotFoundException notFound() { return null; }

        private RoundingMode rounding;

    }

    /**
     * Sets none of the four values, so all stay ONE and a conversion to or from it uses only the
     * other unit's numbers.
     */
    public static class Single extends LengthUnitBase {

        public ClassCastException castError() {
            return null;
        }

        public Appendable appendable;

        protected ClassLoader loader() {
            return null;
        }

        protected FileWriter writer() {
            return null;
        }
    }
}
