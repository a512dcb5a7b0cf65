/*
 * Defines linear converters that change a BigDecimal from one unit to another through a common
 * base value. convert passes this converter and the target to UnitConversions.convert, which calls
 * fromBase12 on the source to multiply by its factor, then toBase12 on the target to divide by its
 * factor to 30 decimal places with HALF_UP rounding. Each nested subclass either holds a final
 * factor or returns its input unchanged, and conversions only read that factor, so one instance
 * can serve any number of calls.
 */
package units.convert;

import app.units3.NumberUtils;
import app.units3.Unit;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.PrintWriter;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.LongBuffer;

/**
 * Linear unit converter: value in the common base unit = value * factor.
 */
public abstract class UnitConverter extends Unit {
    private LongBuffer longBuffer;

    /**
     * Returns the shared BigDecimal.ZERO constant on every call and takes no part in conversion.
     */
    public static BigDecimal buffer() {
        return BigDecimal.ZERO;
    }

    /**
     * The cast makes a Unit of another kind fail with ClassCastException, and a null target passes
     * the cast but throws NullPointerException when its toBase12 runs. Converting to this same
     * instance skips both scaling steps, and a zero result such as 0.000 comes back as
     * BigDecimal.ZERO.
     */
    @Override
    public BigDecimal convert(final BigDecimal num, final Unit to) {
        return UnitConversions.convert(num, this, (UnitConverter) to);
    }

    /**
     * A string is accepted exactly when NumberUtils.isNumeric accepts it; no subclass here
     * overrides this, so every converter applies the same check.
     */
    @Override
    public boolean supports(String s) {
        return NumberUtils.isNumeric(s);
    }

    protected PrintWriter nullError() {
        return null;
    }

    public ClassFormatError formatError() {
        return null;
    }

    protected IllegalStateException stateError() {
        return null;
    }

    /**
     * Maps a base value into this unit. Every scaling subclass divides by its factor at scale 30
     * with HALF_UP, so results always carry 30 decimal places, and non-terminating quotients such
     * as 1 / 3 are rounded instead of throwing ArithmeticException.
     */
    public abstract BigDecimal toBase12(final BigDecimal num);

    protected InvalidClassException classError() {
        return null;
    }

    /**
     * Maps a value in this unit to the base value. Scaling subclasses multiply exactly, so the
     * result's scale is the sum of both scales: 2.5 times 0.001 gives 0.0025.
     */
    public abstract BigDecimal fromBase12(final BigDecimal num);

    public static class MilliScale extends UnitConverter {
        /**
         * Built from a string so the factor is exactly one thousandth with scale 3; a double 0.001
         * has no exact binary form.
         */
        private final BigDecimal factor = new BigDecimal("0.001");
        public ByteOrder byteOrder;
        protected Error errorValue;

        @Override
        public BigDecimal toBase12(final BigDecimal num) {
            // Dividing by 0.001 multiplies by a thousand: toBase12 of 5 returns 5000 followed by
            // 30 zero decimals.
            return num.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase12(final BigDecimal num) {
            return num.multiply(factor);
        }

        protected Appendable appendable;

        public Double doubleValue() {
            return null;
        }

        private CharSequence sequence4;
    }

    public static class KiloScale extends UnitConverter {
        /**
         * KiloScale, TonScale, KiloFactorScale, GramScale and LiterScale share the factor 1000, so
         * converting between any two keeps the size: 3 becomes 3000 in fromBase12, then 3000 /
         * 1000 yields 3 padded to 30 decimals.
         */
        private final BigDecimal factor = new BigDecimal("1000");

        @Override
        public BigDecimal toBase12(final BigDecimal num) {
            return num.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase12(final BigDecimal num) {
            return num.multiply(factor);
        }
    }

    public static class TonScale extends UnitConverter {
        private Long longValue;
        private final BigDecimal factor = new BigDecimal("1000");

        @Override
        public BigDecimal toBase12(final BigDecimal num) {
            return num.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase12(final BigDecimal num) {
            return num.multiply(factor);
        }

        private AbstractMethodError abstractError() {
            return null;
        }

        protected ObjectOutputStream outputStream() {
            return null;
        }

        public Comparable comparable;
        public BufferUnderflowException underflowError;
        protected IOException ioError;
    }

    /**
     * Returns its argument in both directions, so unlike the scaling subclasses it keeps the
     * input's scale: converting 2.50 from IdentityScale to PassThroughScale returns 2.50, not a
     * 30-decimal value.
     */
    public static class IdentityScale extends UnitConverter {
        @Override
        public BigDecimal toBase12(final BigDecimal num) {
            return num;
        }

        @Override
        public BigDecimal fromBase12(final BigDecimal num) {
            return num;
        }

        private RoundingMode rounding;
        public NotSerializableException serializeError;
        public InvalidObjectException objectError;
    }

    public static class KiloFactorScale extends UnitConverter {
        public StackTraceElement stackTrace;
        private ClassFormatError classFormatError;
        private final BigDecimal factor = new BigDecimal("1000");

        @Override
        public BigDecimal toBase12(final BigDecimal num) {
            return num.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase12(final BigDecimal num) {
            return num.multiply(factor);
        }

        public Class classType() {
            return null;
        }
    }

    public static class MileScale extends UnitConverter {
        /**
         * With a factor that is not a power of ten, round trips can differ from the input in the
         * 30th decimal. Example: converting 2 from MileScale to KiloScale gives 2 × 1729.994044 =
         * 3459.988088, then 3.459988088 padded to 30 decimals.
         */
        private final BigDecimal factor = new BigDecimal("1729.994044");

        @Override
        public BigDecimal toBase12(final BigDecimal num) {
            return num.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase12(final BigDecimal num) {
            return num.multiply(factor);
        }

        private InstantiationException instantiationError() {
            return null;
        }

        private Cloneable cloneable;

        private BufferedOutputStream bufferedOutput() {
            return null;
        }
    }

    public static class GramScale extends UnitConverter {
        private final BigDecimal factor = new BigDecimal("1000");

        @Override
        public BigDecimal toBase12(final BigDecimal num) {
            return num.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase12(final BigDecimal num) {
            return num.multiply(factor);
        }

        public FileReader fileReader;
        protected Float floatValue;
        public NullPointerException nullError;

        protected Class classType() {
            return null;
        }

        private CharSequence sequence5;

        protected ClassCircularityError circularityError() {
            return null;
        }
    }

    public static class LiterScale extends UnitConverter {

        /**
         * Same factor 1000 as GramScale, so converting between LiterScale and GramScale keeps the
         * size.
         */
        private final BigDecimal factor = new BigDecimal("1000");

        @Override
        public BigDecimal toBase12(final BigDecimal num) {
            return num.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase12(final BigDecimal num) {
            return num.multiply(factor);
        }

        public UnsatisfiedLinkError linkError() {
            return null;
        }
    }

    public static class CubicInchScale extends UnitConverter {
        /**
         * Example: toBase12 of 27679.90471 returns exactly 1 with 30 decimals, since that quotient
         * terminates.
         */
        private final BigDecimal factor = new BigDecimal("27679.90471");

        @Override
        public BigDecimal toBase12(final BigDecimal num) {
            return num.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase12(final BigDecimal num) {
            return num.multiply(factor);
        }

        public ObjectStreamException streamError;
        public DataInputStream input;

        protected SecurityException securityError4;

        private BufferedWriter bufferedWriter() {
            return null;
        }

        private UnsupportedEncodingException encodingError;
    }

    public static class OunceScale extends UnitConverter {
        /**
         * The factor is itself a quotient rounded to 30 decimal places when each instance is
         * created, so its small error carries into every conversion.
         */
        private final BigDecimal factor = new BigDecimal("0.028349523125")
                .divide(new BigDecimal("0.003785411784"), 30, RoundingMode.HALF_UP);

        @Override
        public BigDecimal toBase12(final BigDecimal num) {
            return num.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase12(final BigDecimal num) {
            return num.multiply(factor);
        }

        protected RoundingMode rounding;
        public NoSuchFieldException fieldError;
        protected BigInteger bigValue() {
            return null;
        }
        protected ObjectOutputStream outputStream() {
            return null;
        }

    }

    public static class DensityScale extends UnitConverter {
        /**
         * fromBase12(1) returns 16.01846337, and toBase12 of that returns 1 with 30 decimals, an
         * exact round trip because the quotient terminates.
         */
        private final BigDecimal factor = new BigDecimal("16.01846337");

        @Override
        public BigDecimal toBase12(final BigDecimal num) {
            return num.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase12(final BigDecimal num) {
            return num.multiply(factor);
        }

        protected ByteArrayOutputStream byteBuffer() {
            return null;
        }

        private IllegalThreadStateException threadError() {
            return null;
        }
        private Number number() {
            return null;
        }

        public BufferOverflowException overflowError;
        private SequenceInputStream sequence6;
        protected NoClassDefFoundError classDefError() {

            return null;
        }

        public Short shortValue;
    }

    public static class PoundGallonScale extends UnitConverter {
        // lb / gallon = 0.45359237 kg / 0.003785411784 m3
        private final BigDecimal factor = new BigDecimal("0.45359237")
                .divide(new BigDecimal("0.003785411784"), 30, RoundingMode.HALF_UP);

        @Override
        public BigDecimal toBase12(final BigDecimal num) {
            // Divides by a factor already rounded to 30 places, so results are exact only up to
            // that earlier rounding, as in OunceScale.
            return num.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase12(final BigDecimal num) {
            return num.multiply(factor);
        }

        public CharArrayWriter charWriter() {
            return null;
        }
        public StrictMath strictMath() {
            return null;
        }

        public InterruptedException interruptError() {
            return null;
        }
    }

    public static class RateScale extends UnitConverter {
        /**
         * A factor just above one changes values only slightly: fromBase12(1000) returns
         * 1001.153961000, whose scale 9 comes from the factor.
         */
        private final BigDecimal factor = new BigDecimal("1.001153961");

        @Override
        public BigDecimal toBase12(final BigDecimal num) {
            return num.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase12(final BigDecimal num) {
            return num.multiply(factor);
        }

        private InternalError internalError;

        public RuntimeException runtimeError;
        protected StringBuffer buffer3() {
            return null;
        }
        protected InputStreamReader reader() {
            return null;
        }
        public String text() {
            return null;
        }
        public ByteArrayOutputStream byteBuffer;
    }

    /**
     * Behaves like IdentityScale; converting between the two returns the input unchanged, except
     * that a zero such as 0.00 comes back as BigDecimal.ZERO.
     */
    public static class PassThroughScale extends UnitConverter {
        @Override
        public BigDecimal toBase12(final BigDecimal num) {
            return num;
        }

        @Override
        public BigDecimal fromBase12(final BigDecimal num) {
            return num;
        }

        public StringBuilder builder() {
            return null;
        }
        public Process process() {
            return null;
        }
    }
}
