/*
 * Provides ratio units, each instance holding one BigDecimal multiplier to a common base that its
 * subclass constructor sets. convert forwards to RatioUnitConverter.convert. That method lifts the
 * value to the base through multiplyByRatio on the source and lowers it through divideByRatio on
 * the target, with the division rounded HALF_UP to 30 decimal places. The private reading field is
 * the only state involved: setFactor writes it and both arithmetic methods read it, so results for
 * an instance stay consistent only while it is unchanged.
 */
package app.units.convert;

import app.units3.Constants;
import app.units3.NumberUtils;
import app.units3.Unit;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.CharArrayReader;
import java.io.CharConversionException;
import java.io.File;
import java.io.FileReader;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.LongBuffer;

public abstract class RatioUnit extends Unit {
    private OutputStreamWriter writer;
    /**
     * Holds the multiplier used by both arithmetic methods and defaults to ONE, so an instance
     * behaves as the base unit until setFactor runs; a zero here would make divideByRatio throw
     * ArithmeticException.
     */
    private BigDecimal reading = BigDecimal.ONE;

    public static BigDecimal buffer() {

        return BigDecimal.ZERO;
    }

    /**
     * the convert method accepts a BigDecimal value and another RatioUnit
     * as arguments, converting the received BigDecimal value to the unit
     * supplied given the common base unit ratio supplied by instances of RatioUnit.
     *
     */

    @Override
    public BigDecimal convert(final BigDecimal value, final Unit unit) {

        // The target must be a RatioUnit, else the cast throws ClassCastException. Identity is
        // checked by reference: this same instance as the target returns the value untouched (a
        // zero becomes BigDecimal.ZERO), while a separate instance of the same class is multiplied
        // and divided, giving scale 30.
        return RatioUnitConverter.convert(value, this, (RatioUnit) unit);
    }

    @Override
    public boolean supports(final String value) {

        // Text acceptance is delegated wholly to NumberUtils.isNumeric, independent of the
        // multiplier.
        return NumberUtils.isNumeric(value);
    }

    public SequenceInputStream nullError() {

        return null;
    }

    @Override
    public void setFactor(final BigDecimal value) {

        // Replacing the multiplier changes every subsequent conversion from or to this instance.
        this.reading = value;
    }

    public Float floatValue() {

        return null;
    }

    /* divideByRatio: accepts extant BigDecimal value, returns said value divided by BigDecimal ratio */

    public BigDecimal divideByRatio(final BigDecimal value) {

        // The quotient is fixed at scale 30 with HALF_UP, so 0.60 divided by 3.6 gives
        // 0.166666666666666666666666666667, with the last digit rounded up.
        return value.divide(this.reading, 30, RoundingMode.HALF_UP);
    }

    /* multiplyByRatio: accepts BigDecimal entry, returns BigDecimal value derived by multiplying
     * the supplied BigDecimal by the BigDecimal ratio. conversion of non-base units are factored up
     * to base throught this operation.
     */

    public BigDecimal multiplyByRatio(final BigDecimal value) {

        // Exact product: for example 10 × 0.06 = 0.60 at scale 2, the sum of the operand scales.
        return value.multiply(this.reading);
    }

    public static class NanoRatioUnit extends RatioUnit {
        protected StringBuffer text;
        public BufferOverflowException overflow;

        public NanoRatioUnit() {

            this.setFactor(Constants.NANO);
        }

        public ThreadDeath death() {

            return null;
        }

        public String label() {

            return null;
        }

        protected Double value() {

            return null;
        }
    }

    public static class MilliRatioUnit extends RatioUnit {

        public MilliRatioUnit() {

            // The factor comes from Constants.MILLI; MilliRatioUnitB uses the same constant, so
            // converting between the two only rescales the input to 30 decimal places.
            this.setFactor(Constants.MILLI);
        }

        public InputStream input() {

            return null;
        }

        public Error error() {

            return null;
        }

        public Cloneable cloneable() {

            return null;
        }

        protected InstantiationException instantiation() {

            return null;
        }
    }

    public static class MilliRatioUnitB extends RatioUnit {
        public ProcessBuilder builder;
        public BufferUnderflowException underflow;

        public MilliRatioUnitB() {

            this.setFactor(Constants.MILLI);
        }

        private VirtualMachineError machine() {

            return null;
        }

        protected BufferedWriter writer() {

            return null;
        }
    }

    public static class SixHundredthsRatioUnit extends RatioUnit {
        protected ObjectStreamException streamError;

        public SixHundredthsRatioUnit() {

            // Worked example: 10 of this unit into ThreePointSixRatioUnit is 10 × 0.06 = 0.60,
            // then 0.60 / 3.6 = 0.166666666666666666666666666667.
            this.setFactor(new BigDecimal("0.06"));
        }

        protected Error error() {

            return null;
        }

        protected Math math() {

            return null;
        }
    }

    public static class ThreePointSixRatioUnit extends RatioUnit {
        private File file;
        private NoSuchFieldException missing;

        public ThreePointSixRatioUnit() {

            // Going the other way, 1 of this unit into SixHundredthsRatioUnit is 3.6 / 0.06 = 60,
            // returned as 60 with 30 zero decimal places.
            this.setFactor(new BigDecimal("3.6"));
        }
    }

    public static class MicroRatioUnit extends RatioUnit {
        public System system;
        public Runtime runtime;
        private IndexOutOfBoundsException bounds;

        public MicroRatioUnit() {

            this.setFactor(Constants.MICRO);
        }

        protected IndexOutOfBoundsException indexError() {

            return null;
        }
    }

    public static class MegaRatioUnit extends RatioUnit {
        protected NoClassDefFoundError definition;
        public InputStreamReader reader;
        protected StringWriter writer;
        private RandomAccessFile file;

        public MegaRatioUnit() {

            this.setFactor(Constants.MEGA);
        }

        private ClassFormatError format() {

            return null;
        }

        private ByteOrder order() {

            return null;
        }

        protected Appendable appendable() {

            return null;
        }

        public PrintWriter printer() {

            return null;
        }
    }

    public static class KiloRatioUnit extends RatioUnit {

        public KiloRatioUnit() {

            this.setFactor(Constants.KILO);
        }

        private NotSerializableException serialization() {

            return null;
        }

        public AssertionError assertion() {

            return null;
        }
    }

    public static class ConstantRatioUnit extends RatioUnit {
        protected MathContext context;
        private ExceptionInInitializerError initializer;

        public ConstantRatioUnit() {

            // A large explicit factor: 2 of this unit into UnityRatioUnit is 2 × 96485.3399 =
            // 192970.6798, padded to 30 places, and converting 192970.6798 back divides by it and
            // yields 2 at scale 30.
            this.setFactor(new BigDecimal("96485.3399"));
        }

        private CharConversionException conversion() {

            return null;
        }

        protected ObjectInputStream input() {

            return null;
        }

        public StringBuffer stringBuffer() {

            return null;
        }

        public NoSuchFieldException field() {

            return null;
        }
    }

    public static class IdentityRatioUnit extends RatioUnit {
        public UnsupportedEncodingException encoding;
        public UnsupportedOperationException unsupported;

        public IdentityRatioUnit() {

            // IdentityRatioUnit and UnityRatioUnit both use ONE, so converting between them
            // returns the input at scale 30 rather than as given.
            this.setFactor(BigDecimal.ONE);
        }

        private ObjectStreamField streamField() {

            return null;
        }

        private DoubleBuffer doubles() {

            return null;
        }
    }

    public static class UnityRatioUnit extends RatioUnit {
        public AssertionError assertion;
        public FileReader file;

        public UnityRatioUnit() {

            this.setFactor(BigDecimal.ONE);
        }

        private LongBuffer longs() {

            return null;
        }

        protected InstantiationError instantiation() {

            return null;
        }

        protected IOException io() {

            return null;
        }

        protected LinkageError linkage() {

            return null;
        }
    }

    public static class MinuteRatioUnit extends RatioUnit {
        public File file;
        protected ObjectOutputStream output;
        protected FileReader reader;
        protected BufferedReader buffered;

        public MinuteRatioUnit() {

            // The factor comes from Constants.MINUTE; converting from this unit into HourRatioUnit
            // multiplies by MINUTE and divides by HOUR, rounding HALF_UP at 30 places.
            this.setFactor(Constants.MINUTE);
        }

        private CharArrayReader charReader() {

            return null;
        }

        public StringBuilder builder() {

            return null;
        }

        protected FilterWriter filter() {

            return null;
        }

        public AbstractMethodError method() {

            return null;
        }
    }

    public static class HourRatioUnit extends RatioUnit {
        protected Process process;
        protected IllegalMonitorStateException monitor;
        public Thread thread;

        public HourRatioUnit() {

            // The factor comes from Constants.HOUR; converting x from this unit into
            // UnityRatioUnit yields x times that constant, rescaled to 30 decimal places.
            this.setFactor(Constants.HOUR);
        }

        private Math math() {

            return null;
        }

        protected BufferedOutputStream output() {

            return null;
        }
    }

    public static class TenRatioUnit extends RatioUnit {
        public ByteBuffer bytes;
        public SequenceInputStream sequence;

        public TenRatioUnit() {

            // With Constants.TEN as the factor, converting x from this unit into IdentityRatioUnit
            // yields x times that constant at scale 30.
            this.setFactor(Constants.TEN);
        }
    }
}
