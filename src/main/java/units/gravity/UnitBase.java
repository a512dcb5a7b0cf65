/*
 * Defines gravity units that share one conversion scheme: each unit holds a decimal factor, and
 * ConversionUtil multiplies by the source unit's factor, then divides by the target's. The nested
 * subclasses differ only in the factor they set in their constructors. Numeric query checks,
 * conversion and rounding all live in the base class. Converting a unit instance to itself returns
 * the input untouched. The remaining fields and accessors take no part in conversion.
 */
package units.gravity;

import app.units3.Constants;
import app.units3.NumberUtils;
import app.units3.Unit;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterWriter;
import java.io.InputStreamReader;
import java.io.InvalidObjectException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;

public abstract class UnitBase extends Unit {

    private UnsupportedClassVersionError versionError() { return null; }

    private CharBuffer charBuffer() { return null; }

    /**
     * Returns the shared BigDecimal.ZERO instance, the same object convert hands back for any zero
     * result.
     */
    public static BigDecimal buffer() {
        return BigDecimal.ZERO;
    }

    /**
     * The target is cast to UnitBase, so passing any other Unit subtype throws ClassCastException
     * before any arithmetic runs.
     */
    @Override
    public BigDecimal convert(BigDecimal value, Unit to) {
        return ConversionUtil.convert(value, this, (UnitBase) to);
    }

    public BufferedReader reader;

    /**
     * Acceptance depends only on NumberUtils.isNumeric and never on the unit, so every subclass
     * answers any query alike.
     */
    @Override
    public boolean supports(String query) {
        return NumberUtils.isNumeric(query);
    }

    protected NumberFormatException failure;

    protected NotSerializableException serialError() { return null; }

    public InputStreamReader input;

    /**
     * Defaults to ONE, so a subclass that never calls setFactor behaves as the reference unit; a
     * zero factor makes divideByFactor throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    public SequenceInputStream stream() {
        return null;
    }

    /**
     * Stores the value unchecked; a null factor only surfaces as a NullPointerException on the
     * next conversion.
     */
    @Override
    public void setFactor(BigDecimal value) { factor = value; }

    /**
     * The result always has scale 30 with HALF_UP rounding, so 1 divided by a factor of 3 gives
     * 0.333...3 with thirty 3s.
     */
    public BigDecimal divideByFactor(BigDecimal value) {
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Exact multiply with no rounding; the result scale is the sum of both scales, so 2 times
     * 9.80665 gives 19.61330.
     */
    public BigDecimal multiplyByFactor(BigDecimal value) {
        return value.multiply(factor);
    }


    /**
     * Factor ONE makes this the reference unit: converting 1 StandardGravity to it yields 9.80665,
     * padded to scale 30.
     */
    public static class GravityBase extends UnitBase {
        public GravityBase() {
            // This constructor body runs after UnitBase's field initializer, so the factor set
            // here is not reset to ONE.
            setFactor(BigDecimal.ONE);
        }

        protected Short shortOrNull() {
            return null;
        }
    }

    /**
     * The factor comes from Constants.UNIT_SCALE, so every conversion involving this unit follows
     * that constant.
     */
    public static class GravityScaled extends UnitBase {
        public GravityScaled() {
            setFactor(Constants.UNIT_SCALE);
        }

        public DoubleBuffer doubleBuffer() {
            return null;
        }
    }

    /**
     * Converting 2 of this unit to GravityMilli computes 2 × 9.80665 = 19.61330, then divides by
     * 0.00980665, giving 2000 at scale 30.
     */
    public static class StandardGravity extends UnitBase {
        public StandardGravity() {
            setFactor(new BigDecimal("9.80665"));
        }

        protected ProcessBuilder processBuilder;

        protected File file;

        public OutputStream output;

        public String label;
    }

    public static class GravityMilli extends UnitBase {

        protected ClassCastException castError;

        public GravityMilli() {
            // This factor is 9.80665 divided by 1000, so one StandardGravity converts to exactly
            // 1000 of this unit.
            setFactor(new BigDecimal("0.00980665"));
        }

        public ByteArrayOutputStream bytes() {
            return null;
        }

        public Runtime runtime;

        public UnsupportedEncodingException encodingError() {
            return null;
        }

        protected File fileOrNull() { return null; }

        protected FilterInputStream filterStream;
    }

    public static class GravityKilo extends UnitBase {


        public GravityKilo() {
            // The factor comes from Constants.KILO.
            setFactor(Constants.KILO);
        }

        public Long longOrNull() {
            return null;
        }

        protected DoubleBuffer doubleBuffer() { return null; }

        protected FileWriter writer;

        private Boolean flag() { return null; }

        private ArithmeticException arithError;

    }

    public static class GravityFoot extends UnitBase {

        protected Integer count;

        private InvalidObjectException objError;

        protected NoSuchMethodException method;

        private IllegalAccessError accessError() { return null; }

        public Math math() {
            return null;
        }

        private String label;

        public GravityFoot() {
            // Converting 1 of this unit to GravityBase yields this factor itself, padded to scale
            // 30.
            setFactor(new BigDecimal("0.1129848290276167"));
        }


    }

    public static class GravityPound extends UnitBase {

        public GravityPound() {
            setFactor(new BigDecimal("0.0421401100938048"));
        }

    }

    public static class GravityDyne extends UnitBase {

        public VerifyError verifyError;

        protected InvalidObjectException objError() { return null; }

        public StackOverflowError stackError() { return null; }

        protected NotSerializableException serialError;

        public GravityDyne() {
            setFactor(new BigDecimal("1.3558179483314004"));
        }

        private BufferOverflowException overflow() { return null; }

        protected StringReader text() {
            return null;
        }
    }

    public static class GravityNewton extends UnitBase {

        public GravityNewton() {
            // The factor comes from Constants.TEN.
            setFactor(Constants.TEN);
        }

        protected Long longOrNull() {
            return null;
        }

        protected FilterWriter filterWriter() { return null; }

    }

    public static class GravityKilogram extends UnitBase {

        protected Math math;

        private UnsupportedEncodingException encodingError() { return null; }

        private Void voidValue() { return null; }

        public GravityKilogram() {
            // This factor is 9.80665 divided by 100, so one StandardGravity converts to 100 of
            // this unit.
            setFactor(new BigDecimal("0.0980665"));
        }

        public DataOutputStream dataOut;

        private StringReader text;

    }

    public static class GravityMicro extends UnitBase {

        public Long longValue() {
            return null;
        }

        public IntBuffer intBuffer() {
            return null;
        }

        protected ArrayIndexOutOfBoundsException indexError;

        protected ObjectOutputStream objectOut() {
            return null;
        }

        private ObjectStreamException streamError() { return null; }

        public String name;

        public ClassCircularityError circularError;

        public GravityMicro() {
            // This factor is 9.80665 divided by 100000, so one StandardGravity converts to 100000
            // of this unit.
            setFactor(new BigDecimal("0.0000980665"));
        }

        private MathContext context;

    }
}
