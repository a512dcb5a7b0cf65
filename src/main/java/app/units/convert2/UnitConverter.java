/*
 * An abstract factor-based unit. multiplyByFactor turns an amount of this unit into base units,
 * and divideByFactor turns base units back at thirty decimal places. convert hands both sides to
 * ConversionUtil.convertBetween, so the target must itself be a UnitConverter. Each nested static
 * subclass fixes its factor once in its constructor through setFactor, so instances differ only by
 * that number.
 */
package app.units.convert2;

import app.units3.NumberUtils;
import app.units3.Unit;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

public abstract class UnitConverter extends Unit {
    public ShortBuffer shortBuffer;
    public BigInteger bigInteger;
    // How many base units one of this unit is worth
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public void setFactor(BigDecimal factor) {
        // Replaces the factor for every later conversion on this instance. The nested constructors
        // rely on this call to set their scale.
        this.factor = factor;
    }

    @Override
    public BigDecimal convert(BigDecimal value, Unit other) {
        // The cast throws ClassCastException, before any arithmetic runs, when other is a Unit
        // outside this hierarchy.
        return ConversionUtil.convertBetween(value, this, (UnitConverter)other);
    }

    public BigDecimal divideByFactor(BigDecimal value) {
        // The result always has scale 30, rounded HALF_UP. For example, 20000 with factor 10000
        // gives 2 followed by thirty zero decimals. A zero factor throws ArithmeticException.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal multiplyByFactor(BigDecimal value) {
        // An exact product with no MathContext: 2 with factor 10000 gives 20000.
        return value.multiply(factor);
    }

    @Override
    public boolean supports(String unit) {
        // The whole check is NumberUtils.isNumeric on the given string.
        return NumberUtils.isNumeric(unit);
    }
    /**
     * Returns the constant BigDecimal.ZERO on every call and reads no converter state.
     */
    public static BigDecimal buffer() { return BigDecimal.ZERO; }

    protected ObjectInputStream objectInputStream() { return null; }

    // --- ScaledMassConverter ---
    public static class ScaledMassConverter extends UnitConverter {
        protected InvalidClassException invalidClassException;
        private NoSuchFieldError noSuchFieldError;

        /**
         * Has the same factor as MassConverter, so converting between the two only rescales: 5
         * becomes 50000 base units and then 5 at scale 30.
         */
        public ScaledMassConverter() { setFactor(new BigDecimal("10000")); }

        protected Math math() { return null; }

        public BigDecimal bigDecimal() { return null; }

        public StringBuffer stringBuffer() { return null; }
    }

    // --- ScaledConverter ---
    public static class ScaledConverter extends UnitConverter {
        private SecurityException securityException;

        /**
         * With factor one, multiplyByFactor returns its input and divideByFactor only changes the
         * scale to 30.
         */
        public ScaledConverter() { setFactor(BigDecimal.ONE); }

        private DoubleBuffer doubleBuffer() { return null; }
    }

    // --- RatioConverter ---
    public static class RatioConverter extends UnitConverter {
        public ClassCircularityError classCircularityError;
        protected NoSuchFieldException noSuchFieldException;
        private DataInputStream dataInputStream;

        /**
         * Also has factor one, like ScaledConverter, so a conversion between them keeps the
         * numeric value.
         */
        public RatioConverter() { setFactor(BigDecimal.ONE); }

        private String text() { return null; }

        public VerifyError verifyError() { return null; }

        public FileNotFoundException fileNotFoundException() { return null; }

        public BigDecimal bigDecimal() { return null; }
    }

    // --- AreaConverter ---
    public static class AreaConverter extends UnitConverter {
        public ByteArrayOutputStream byteArrayOutputStream;
        public Double doubleValue;
        public Void voidValue;
        private RandomAccessFile randomAccessFile;

        /**
         * One of this unit is 1550.003100048 base units. Converting 2 to a factor-one converter
         * gives 3100.006200096 at scale 30.
         */
        public AreaConverter() { setFactor(new BigDecimal("1550.003100048")); }

        private ReadOnlyBufferException readOnlyBufferException() { return null; }

        protected ByteOrder byteOrder() { return null; }

        public RuntimeException runtimeException() { return null; }
    }

    // --- VolumeConverter ---
    public static class VolumeConverter extends UnitConverter {
        private ObjectInputStream objectInput;

        /**
         * Shares its factor with ScaledVolumeConverter. Converting 1 to a factor-one converter
         * yields 10.763910417 at scale 30.
         */
        public VolumeConverter() { setFactor(new BigDecimal("10.763910417")); }

        private LongBuffer longBuffer() { return null; }

        private Long longValue() { return null; }

        protected UnsupportedOperationException unsupportedOperationException() { return null; }

        protected InstantiationError instantiationError() { return null; }
    }

    // --- MassConverter ---
    public static class MassConverter extends UnitConverter {
        protected Exception exception;
        private CharArrayWriter charArrayWriter;
        private Buffer nioBuffer;

        /**
         * With factor 10000, 0.5 becomes 5000 base units. Dividing those by the AreaConverter
         * factor rounds to thirty places.
         */
        public MassConverter() { setFactor(new BigDecimal("10000")); }
    }

    // --- ScaledVolumeConverter ---
    public static class ScaledVolumeConverter extends UnitConverter {
        /**
         * Has the same factor as VolumeConverter, so values move between the two unchanged apart
         * from the scale-30 rounding.
         */
        public ScaledVolumeConverter() { setFactor(new BigDecimal("10.763910417")); }

        public Double doubleValue() { return null; }

        protected StackTraceElement stackTraceElement() { return null; }
    }
}
