/*
 * Defines density units as instances that each hold one BigDecimal factor stating how many base
 * units one of its units equals, with concrete subclasses whose constructors fix that factor. A
 * conversion starts in convert and passes to DensityUnitConverter.convert. That method calls
 * multiplyByDensity on the source unit to reach the base amount, then divideByDensity on the
 * target unit to leave it. The factor set in each constructor is the only state a conversion
 * reads. Division is carried to 30 decimal places with HALF_UP rounding, so results between two
 * instances are rescaled, while a conversion to the same instance passes the value through apart
 * from zero being normalised.
 */
package app.units.convert;

import app.units3.Constants;
import app.units3.NumberUtils;
import app.units3.Unit;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.ObjectStreamField;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;

public abstract class DensityUnit extends Unit {
    /**
     * Starts at ONE so an instance behaves as the base unit until a constructor or caller replaces
     * it through setFactor; a zero factor would make divideByDensity throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    public static BigDecimal buffer() {

        return BigDecimal.ZERO;
    }

    private BufferedWriter writer() {

        return null;
    }

    /**
     * the convert method accepts a BigDecimal value and another DensityUnit
     * as arguments, converting the received BigDecimal value to the unit
     * supplied given the common base unit factor supplied by instances of DensityUnit.
     *
     */

    @Override
    public BigDecimal convert(final BigDecimal value, final Unit unit) {

        // The argument must be a DensityUnit, otherwise the cast throws ClassCastException before
        // any arithmetic. The converter compares this and the target by reference: the same
        // instance returns the value unchanged (a zero comes back as BigDecimal.ZERO), while two
        // distinct instances, even of the same subclass, go through multiply then divide.
        return DensityUnitConverter.convert(value, this, (DensityUnit) unit);
    }

    @Override
    public boolean supports(final String value) {

        // Acceptance depends only on NumberUtils.isNumeric applied to the raw text; the factor
        // plays no part.
        return NumberUtils.isNumeric(value);
    }

    @Override
    public void setFactor(final BigDecimal value) {

        // The factor is mutable and read by every conversion that uses this instance, so changing
        // it after construction alters later results from and to this unit.
        this.factor = value;
    }

    /* divideByDensity: accepts BigDecimal entry, returns BigDecimal value derived by dividing
     * the supplied BigDecimal by the BigDecimal factor.
     *
     */

    public BigDecimal divideByDensity(final BigDecimal value) {

        // Fixes the quotient at scale 30 with HALF_UP, so a non-terminating result such as 1
        // divided by the ScaledDensityUnit factor 299.792458 is rounded at the 30th digit instead
        // of throwing.
        return value.divide(this.factor, 30, RoundingMode.HALF_UP);
    }

    /* multiplyByDensity: accepts BigDecimal entry, returns BigDecimal value derived by multiplying
     * the supplied BigDecimal by the BigDecimal factor. conversion of non-base units are factored up
     * to base throught this operation.
     */

    public BigDecimal multiplyByDensity(final BigDecimal value) {

        // Multiplication is exact, with a scale equal to the sum of both scales: 2 times
        // 299.792458 gives 599.584916 at scale 6.
        return value.multiply(this.factor);
    }

    public static class UnityDensityUnit extends DensityUnit {
        public BufferedOutputStream output;
        protected DataInputStream input;
        private File file;
        private ArrayIndexOutOfBoundsException bounds;

        public UnityDensityUnit() {

            // UnityDensityUnit and IdentityDensityUnit both use a factor of one, so converting
            // between them yields the input rescaled to 30 decimal places rather than returned as
            // given.
            this.setFactor(BigDecimal.ONE);
        }

        protected BufferedReader reader() {

            return null;
        }

        public NoSuchFieldError field() {

            return null;
        }

        public IllegalMonitorStateException monitor() {

            return null;
        }

        protected Double value() {

            return null;
        }
    }

    public static class IdentityDensityUnit extends DensityUnit {
        private FilterInputStream filter;
        private InternalError internal;
        private CharBuffer chars;

        public IdentityDensityUnit() {

            this.setFactor(BigDecimal.ONE);
        }

        private RandomAccessFile file() {

            return null;
        }

        private BigInteger big() {

            return null;
        }

        protected ObjectStreamField streamField() {

            return null;
        }
    }

    public static class ScaledDensityUnit extends DensityUnit {

        public ScaledDensityUnit() {

            // Worked example: 2 of this unit into UnityDensityUnit is 2 × 299.792458 = 599.584916,
            // then divided by 1 at scale 30, giving 599.584916 followed by zeros to 30 places.
            this.setFactor(new BigDecimal("299.792458"));
        }

        private StringWriter writer() {

            return null;
        }

        protected Runnable task() {

            return null;
        }

        public IncompatibleClassChangeError incompatible() {

            return null;
        }
    }

    public static class NanoDensityUnit extends DensityUnit {
        protected Void empty;
        private UnsupportedClassVersionError version;

        public NanoDensityUnit() {

            // The factor comes from Constants.NANO, so results depend on that shared constant; the
            // same holds for the Milli, Micro, Mega, Kilo and Giga units below.
            this.setFactor(Constants.NANO);
        }
    }

    public static class MilliDensityUnit extends DensityUnit {

        public MilliDensityUnit() {

            this.setFactor(Constants.MILLI);
        }

        protected AssertionError assertion() {

            return null;
        }

        public OutOfMemoryError memory() {

            return null;
        }
    }

    public static class MicroDensityUnit extends DensityUnit {

        public MicroDensityUnit() {

            this.setFactor(Constants.MICRO);
        }

        private RandomAccessFile file() {

            return null;
        }

        protected PrintWriter printer() {

            return null;
        }

        protected StringWriter writer() {

            return null;
        }
    }

    public static class MegaDensityUnit extends DensityUnit {
        protected IncompatibleClassChangeError incompatible;
        protected BufferUnderflowException underflow;

        public MegaDensityUnit() {

            this.setFactor(Constants.MEGA);
        }

        private UnknownError unknown() {

            return null;
        }

        public ClassLoader loader() {

            return null;
        }

        public FloatBuffer floats() {

            return null;
        }

        protected Comparable comparable() {

            return null;
        }
    }

    public static class KiloDensityUnit extends DensityUnit {
        private IllegalArgumentException argument;

        public KiloDensityUnit() {

            this.setFactor(Constants.KILO);
        }

        protected StackTraceElement trace() {

            return null;
        }

        public Boolean flag() {

            return null;
        }

        protected BigDecimal scale() {

            return null;
        }
    }

    public static class GigaDensityUnit extends DensityUnit {
        public CharBuffer chars;
        public StringReader text;
        public ByteOrder order;
        private FileDescriptor descriptor;

        public GigaDensityUnit() {

            this.setFactor(Constants.GIGA);
        }

        public Float scaled() {

            return null;
        }

        protected RandomAccessFile file() {

            return null;
        }
    }

    public static class SmallDensityUnit extends DensityUnit {
        private FileReader file;
        private RuntimeException runtime;

        public SmallDensityUnit() {

            // A very small factor: 5 of this unit into UnityDensityUnit is 5 × 0.00000001 =
            // 0.00000005, while converting 5 the other way divides by it and gives 500000000 at
            // scale 30.
            this.setFactor(new BigDecimal("0.00000001"));
        }

        protected MathContext context() {

            return null;
        }
    }
}
