/*
 * Models units related to a common base by a single multiplicative factor, with subclasses that
 * fix the factor in their constructors. convert hands both units to FactorUnitConverter.convert.
 * That method multiplies by the source factor through multiplyByFactor and divides by the target
 * factor through divideByFactor, at scale 30 with HALF_UP rounding. The factor field is the only
 * state a conversion reads, and setFactor can replace it at any time.
 */
package app.units.convert;

import app.units3.Constants;
import app.units3.NumberUtils;
import java.io.DataInputStream;
import java.io.FileDescriptor;
import java.io.InterruptedIOException;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectStreamField;
import java.io.SequenceInputStream;
import java.io.StreamTokenizer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.MappedByteBuffer;

public abstract class FactorUnit extends app.units3.Unit {
    private VirtualMachineError machine;
    private SequenceInputStream sequence;
    private DataInputStream input;
    /**
     * Defaults to ONE so an instance whose constructor sets nothing acts as the base unit; a zero
     * here would make divideByFactor throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;
    private BufferUnderflowException underflow;

    public static BigDecimal buffer() {

        return BigDecimal.ZERO;
    }

    /**
     * the convert method accepts a BigDecimal value and another FactorUnit
     * as arguments, converting the received BigDecimal value to the unit
     * supplied given the common base unit factor supplied by instances of FactorUnit.
     *
     */

    @Override
    public BigDecimal convert(final BigDecimal value, final app.units3.Unit unit) {

        // Casts the target to FactorUnit, throwing ClassCastException for any other Unit. The
        // converter skips the arithmetic only when the target is this same instance; otherwise a
        // nonzero result has scale 30, and any zero result comes back as BigDecimal.ZERO.
        return FactorUnitConverter.convert(value, this, (FactorUnit) unit);
    }

    @Override
    public boolean supports(final String value) {

        // Whether text is accepted is decided solely by NumberUtils.isNumeric; the factor is not
        // consulted.
        return NumberUtils.isNumeric(value);
    }

    @Override
    public void setFactor(final BigDecimal value) {

        this.factor = value;
    }

    /* divideByFactor: accepts BigDecimal value, returns said value divided by BigDecimal factor */

    public BigDecimal divideByFactor(final BigDecimal value) {

        // Rounds the quotient to 30 decimal places with HALF_UP, so division by a factor whose
        // reciprocal does not terminate still succeeds; for example 2 divided by a factor of 3
        // gives 0.666…667, with the last of 30 digits rounded up.
        return value.divide(this.factor, 30, RoundingMode.HALF_UP);
    }

    /* multiplyByFactor: accepts BigDecimal value, returns BigDecimal value of passed BigDecimal value multiplied by factor.
     * conversion of non-base units are factored up to base throught this operation.
     */

    public BigDecimal multiplyByFactor(final BigDecimal value) {

        // Exact product; the scale grows to the sum of the two operand scales, and only the later
        // division trims it.
        return value.multiply(this.factor);
    }

    public static class NanoFactorUnit extends FactorUnit {

        public NanoFactorUnit() {

            // The factor is taken from Constants.NANO; this unit and the other prefix units below
            // depend on those shared values.
            this.setFactor(Constants.NANO);
        }

        protected ArithmeticException arithmetic() {

            return null;
        }

        protected StreamTokenizer tokenizer() {

            return null;
        }

        public MappedByteBuffer mapped() {

            return null;
        }
    }

    public static class MilliFactorUnit extends FactorUnit {
        protected UnsupportedOperationException unsupported;
        public Process process;
        public Long count;
        public Math math;

        public MilliFactorUnit() {

            this.setFactor(Constants.MILLI);
        }

        protected ObjectStreamField streamField() {

            return null;
        }

        public IllegalAccessError access() {

            return null;
        }
    }

    public static class MicroFactorUnit extends FactorUnit {
        protected StringBuilder builder;
        public InterruptedIOException interrupted;

        public MicroFactorUnit() {

            this.setFactor(Constants.MICRO);
        }

        protected NotSerializableException serialization() {

            return null;
        }
    }

    public static class MegaFactorUnit extends FactorUnit {

        public MegaFactorUnit() {

            this.setFactor(Constants.MEGA);
        }

        private NegativeArraySizeException negative() {

            return null;
        }
    }

    public static class KiloFactorUnit extends FactorUnit {
        protected FileDescriptor descriptor;
        protected NoSuchMethodError method;

        public KiloFactorUnit() {

            this.setFactor(Constants.KILO);
        }

        private NoSuchFieldError field() {

            return null;
        }

        public Void empty() {

            return null;
        }

        protected FloatBuffer floats() {

            return null;
        }

        public Thread thread() {

            return null;
        }
    }

    public static class GigaFactorUnit extends FactorUnit {
        public Thread thread;
        protected AbstractMethodError method;

        public GigaFactorUnit() {

            this.setFactor(Constants.GIGA);
        }

        private UnsupportedOperationException unsupported() {

            return null;
        }
    }

    public static class UnityFactorUnit extends FactorUnit {
        public InternalError internal;

        public UnityFactorUnit() {

            // UnityFactorUnit and IdentityFactorUnit share a factor of one, so converting 7
            // between them gives 7 written to 30 decimal places rather than 7 unchanged, because
            // they are distinct instances.
            this.setFactor(BigDecimal.ONE);
        }

        private MappedByteBuffer mapped() {

            return null;
        }
    }

    public static class IdentityFactorUnit extends FactorUnit {
        protected IntBuffer ints;

        public IdentityFactorUnit() {

            this.setFactor(BigDecimal.ONE);
        }

        public BigInteger big() {

            return null;
        }
    }

    public static class TenFactorUnit extends FactorUnit {
        public Double value;
        public IncompatibleClassChangeError incompatible;
        private NotActiveException notActive;

        public TenFactorUnit() {

            // The factor is taken from Constants.TEN; converting x from this unit into
            // UnityFactorUnit yields x times that constant at scale 30.
            this.setFactor(Constants.TEN);
        }

        public Comparable comparable() {

            return null;
        }
    }
}
