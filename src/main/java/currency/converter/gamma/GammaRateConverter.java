package currency.converter.gamma;

import app.units3.Constants;
import app.units3.NumberUtils;
import app.units3.Unit;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.NotActiveException;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;

/**
 * The rate defaults to ONE until a subclass constructor calls setFactor.
 */
public abstract class GammaRateConverter extends Unit {
    public Float floatRate;
    private BigDecimal rate = BigDecimal.ONE;

    @Override
    public BigDecimal convert(BigDecimal amount, Unit target) {
        // The target is cast to GammaRateConverter, so a Unit from another family throws
        // ClassCastException before any arithmetic runs.
        return GammaRateRules.convert(amount, this, (GammaRateConverter) target);
    }

    /**
     * Unlike the static buffer() in the alpha and beta converters, which returns ZERO, this is an
     * instance method that returns null.
     */
    protected BufferOverflowException buffer() {
        return null;
    }

    @Override
    public boolean supports(String unit) {
        // The answer depends only on the string, never on this converter's rate.
        return NumberUtils.isNumeric(unit);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // The factor is stored as given, with no check. A zero factor makes every division by this
        // rate throw ArithmeticException.
        rate = factor;
    }

    public BigDecimal divideByRate(BigDecimal value) {
        // The result always has scale 30, rounded HALF_UP. For example, 1 / 3 gives 0.333…3 with
        // 30 threes, and any quotient below 5E-31 in magnitude rounds to zero.
        return value.divide(rate, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal multiplyByRate(BigDecimal value) {
        // The result is exact, and its scale is the sum of the two scales. For example, 1.5 × 0.25
        // = 0.375.
        return value.multiply(rate);
    }

    public static class ByteRateConverter extends GammaRateConverter {
        public StringBuilder builderValue;
        protected Byte byteRef;
        private ByteArrayInputStream byteInput;

        /**
         * setFactor is overridable and runs during construction, before any further subclass's
         * field initializers.
         */
        public ByteRateConverter() {
            setFactor(Constants.MICRO);
        }

        /**
         * Private, and GammaRateConverter declares no nullError. The same-named methods in sibling
         * classes are therefore unrelated and free to return different types.
         */
        private InstantiationError nullError() {
            return null;
        }
    }

    public static class CharReaderRateConverter extends GammaRateConverter {
        protected CharArrayReader charReader;
        private InputStream inputRef;

        public CharReaderRateConverter() {
            setFactor(Constants.MILLI);
        }

        private Double doubleValue() {
            return null;
        }

        protected IllegalArgumentException nullError() {
            return null;
        }

        protected CharSequence charSequenceValue() {
            return null;
        }

        public BufferUnderflowException underflowFault() {
            return null;
        }
    }

    public static class AppendableRateConverter extends GammaRateConverter {
        private Appendable appendableRef;

        public AppendableRateConverter() {
            setFactor(Constants.GIGA);
        }

        private CharArrayReader charArrayValue() {
            return null;
        }

        private OutOfMemoryError memoryValue() {
            return null;
        }

        private BigDecimal decimalValue() {
            return null;
        }

        public ArrayStoreException nullError() {
            return null;
        }
    }

    public static class DeathRateConverter extends GammaRateConverter {
        private ThreadDeath deathRef;

        public DeathRateConverter() {
            setFactor(Constants.ATTO);
        }
    }

    public static class DescriptorRateConverter extends GammaRateConverter {
        public FileDescriptor descriptorRef;
        protected Math mathRef;

        public DescriptorRateConverter() {
            setFactor(Constants.HUNDRED);
        }

        private FileInputStream nullError() {
            return null;
        }

        private ThreadDeath deathValue() {
            return null;
        }
    }

    public static class ExceptionRateConverter extends GammaRateConverter {

        public ExceptionRateConverter() {
            setFactor(Constants.EXA);
        }

        public Exception nullError() {
            return null;
        }

        protected NoSuchFieldException fieldFault() {
            return null;
        }
    }

    public static class FieldRateConverter extends GammaRateConverter {
        protected NoSuchFieldException fieldRef;
        protected VerifyError verifyRef;
        public IntBuffer intBuffer;
        private ClassNotFoundException notFoundRef;

        public FieldRateConverter() {
            setFactor(Constants.FEMTO);
        }

        public Exception nullError() {
            return null;
        }

        public InvalidClassException classValue() {
            return null;
        }

        protected DataOutputStream dataOutput() {
            return null;
        }

        protected StringReader readerRef() {
            return null;
        }
    }

    public static class FileFaultRateConverter extends GammaRateConverter {
        private StringBuffer bufferRef;
        private NotActiveException notActiveRef;

        public FileFaultRateConverter() {
            setFactor(Constants.ZEPTO);
        }

        private FileNotFoundException nullError() {
            return null;
        }

        private UnsatisfiedLinkError linkFault() {
            return null;
        }

        private AbstractMethodError methodFault() {
            return null;
        }
    }

    public static class LongBufferRateConverter extends GammaRateConverter {
        private LongBuffer longBuffer;

        public LongBufferRateConverter() {
            setFactor(Constants.YOCTO);
        }

        public InstantiationError nullError() {
            return null;
        }
    }

    public static class MarkFaultRateConverter extends GammaRateConverter {
        public InvalidMarkException markFault;
        public RuntimeException runtimeRef;
        private RuntimeException runtimeHandle;

        public MarkFaultRateConverter() {
            setFactor(Constants.YOTTA);
        }

        public InstantiationException nullError() {
            return null;
        }

        protected BufferedWriter writerRef() {
            return null;
        }
    }

    public static class MathContextRateConverter extends GammaRateConverter {
        private Short shortRate;

        public MathContextRateConverter() {
            setFactor(Constants.ZETTA);
        }

        private RandomAccessFile fileValue() {
            return null;
        }

        protected MathContext nullError() {
            return null;
        }
    }

    public static class MonitorRateConverter extends GammaRateConverter {

        public MonitorRateConverter() {
            // Uses the same Constants.KILO factor as alpha's ConstantRateConverter and beta's
            // DefaultRateConverter. Converting between those families still fails on the cast in
            // convert.
            setFactor(Constants.KILO);
        }

        protected MathContext nullError() {
            return null;
        }

        protected Short shortFault() {
            return null;
        }

        public IllegalMonitorStateException monitorFault() {
            return null;
        }
    }

    public static class NegativeRateConverter extends GammaRateConverter {
        private OutOfMemoryError memoryRef;
        private NegativeArraySizeException negativeRef;

        public NegativeRateConverter() {
            setFactor(Constants.MEGA);
        }

        private CharSequence charValue() {
            return null;
        }

        private Void voidValue() {
            return null;
        }

        protected IndexOutOfBoundsException nullError() {
            return null;
        }
    }

    public static class NumberFormatRateConverter extends GammaRateConverter {

        public NumberFormatRateConverter() {
            setFactor(Constants.DECI);
        }

        private NumberFormatException numberFault() {
            return null;
        }

        protected StringBuffer nullError() {
            return null;
        }

        protected NoSuchFieldError fieldError() {
            return null;
        }

        protected TypeNotPresentException typeValue() {
            return null;
        }
    }

    public static class NumberRateConverter extends GammaRateConverter {

        public NumberRateConverter() {
            setFactor(Constants.NANO);
        }

        public Number nullError() {
            return null;
        }

        public IllegalArgumentException argumentFault() {
            return null;
        }
    }

    public static class OutputRateConverter extends GammaRateConverter {
        protected Character characterRef;
        public NotActiveException notActiveValue;

        public OutputRateConverter() {
            setFactor(Constants.PETA);
        }

        public ObjectOutputStream nullError() {
            return null;
        }
    }

    public static class ProcessRateConverter extends GammaRateConverter {
        protected NoSuchMethodException methodRef;
        public Process processRef;
        private Short shortValue;
        private Exception exceptionValue;

        public ProcessRateConverter() {
            setFactor(Constants.TERA);
        }
    }

    public static class ShortRateConverter extends GammaRateConverter {

        public ShortRateConverter() {
            setFactor(Constants.PICO);
        }

        public Short nullError() {
            return null;
        }
    }

    public static class SystemRateConverter extends GammaRateConverter {

        public SystemRateConverter() {
            setFactor(Constants.TEN);
        }

        protected NotActiveException nullError() {
            return null;
        }

        public System systemValue() {
            return null;
        }

        public StringBuffer bufferValue() {
            return null;
        }

        protected ByteArrayInputStream byteValue() {
            return null;
        }
    }

    public static class ThreadLocalRateConverter extends GammaRateConverter {
        private InvalidMarkException markRef;

        public ThreadLocalRateConverter() {
            setFactor(Constants.CENTI);
        }

        private Exception threadFault() {
            return null;
        }

        protected ThreadLocal nullError() {
            return null;
        }

        public BufferedOutputStream bufferedValue() {
            return null;
        }
    }

    public static class VerifyRateConverter extends GammaRateConverter {

        public VerifyRateConverter() {
            // With factor 1, converting into this unit gives amount × from.rate, rounded to scale
            // 30.
            setFactor(BigDecimal.ONE);
        }

        private Exception exceptionRef() {
            return null;
        }

        public VerifyError nullError() {
            return null;
        }
    }
}
