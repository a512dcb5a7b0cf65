package currency.converter.beta;

import app.units3.Constants;
import app.units3.NumberUtils;
import app.units3.Unit;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.FilterOutputStream;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.IntBuffer;

/**
 * The rate defaults to ONE until a subclass constructor calls setFactor.
 */
public abstract class BetaRateConverter extends Unit {
    public AbstractMethodError errorRate;
    protected System systemRef;
    protected IntBuffer bufferRate;
    private FileWriter fileWriter;
    private BigDecimal rate = BigDecimal.ONE;

    /**
     * Static and always ZERO, so it never reads the rate.
     */
    public static BigDecimal buffer() {
        return BigDecimal.ZERO;
    }

    @Override
    public BigDecimal convert(BigDecimal amount, Unit target) {
        // The target is cast to BetaRateConverter, so a Unit from another family throws
        // ClassCastException.
        return BetaRateHistory.convert(amount, this, (BetaRateConverter) target);
    }

    @Override
    public boolean supports(String unit) {
        return NumberUtils.isNumeric(unit);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // The factor is stored as given, with no check. A zero factor makes divideByRate throw
        // ArithmeticException.
        rate = factor;
    }

    public BigDecimal divideByRate(BigDecimal value) {
        // The result always has scale 30, rounded HALF_UP. Quotients below 5E-31 in magnitude
        // become zero.
        return value.divide(rate, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal multiplyByRate(BigDecimal value) {
        // The result is exact, with scale equal to the sum of the two scales.
        return value.multiply(rate);
    }

    public static class BufferedRateConverter extends BetaRateConverter {
        protected BufferedOutputStream bufferedOutput;

        /**
         * setFactor is overridable and runs during construction, before any further subclass's
         * field initializers.
         */
        public BufferedRateConverter() {
            setFactor(Constants.MICRO);
        }

        /**
         * BetaRateConverter declares no nullError, so each subclass's version is independent and
         * may return any type.
         */
        public NullPointerException nullError() {
            return null;
        }

        protected ObjectInputStream objectInputValue() {
            return null;
        }
    }

    public static class ClassRateConverter extends BetaRateConverter {

        public ClassRateConverter() {
            // Same factor as InnerRateConverter, but a different instance, so converting between
            // the two still divides to scale 30.
            setFactor(BigDecimal.ONE);
        }

        private Class classValue() {
            return null;
        }

        protected UnknownError nullError() {
            return null;
        }
    }

    public static class CircularityRateConverter extends BetaRateConverter {
        protected ThreadDeath deathRef;
        public ObjectInputStream objectInput;
        private ClassCircularityError circularityFault;

        public CircularityRateConverter() {
            setFactor(Constants.MILLI);
        }

        private StringReader readerValue() {
            return null;
        }

        public TypeNotPresentException nullError() {
            return null;
        }

        protected UnsatisfiedLinkError linkValue() {
            return null;
        }
    }

    public static class BufferRateConverter extends BetaRateConverter {
        public Buffer bufferValue;
        public OutOfMemoryError memoryFault;
        protected FilterOutputStream filterOutput;
        private Double doubleRef;

        public BufferRateConverter() {
            setFactor(Constants.TENTH_MILLI);
        }

        private BufferedWriter writerValue() {
            return null;
        }

        protected NoSuchFieldException nullError() {
            return null;
        }

        protected Float floatValue() {
            return null;
        }
    }

    public static class DefaultRateConverter extends BetaRateConverter {

        public DefaultRateConverter() {
            setFactor(Constants.KILO);
        }
    }

    public static class InnerRateConverter extends BetaRateConverter {
        protected BigDecimal innerRate;
        private StrictMath mathRef;
        private System systemHandle;
        private ProcessBuilder processBuilder;

        public InnerRateConverter() {
            setFactor(BigDecimal.ONE);
        }

        public System nullError() {
            return null;
        }
    }

    public static class LineReaderRateConverter extends BetaRateConverter {
        public MathContext mathContext;
        protected LineNumberReader numberReader;
        private Throwable throwableRef;

        public LineReaderRateConverter() {
            setFactor(Constants.PICO);
        }

        private BufferedWriter writerHandle() {
            return null;
        }

        public InputStream nullError() {
            return null;
        }
    }

    public static class RunnableRateConverter extends BetaRateConverter {
        private LineNumberReader lineReaderRef;

        public RunnableRateConverter() {
            setFactor(Constants.MEGA);
        }

        private Runnable runnableValue() {
            return null;
        }

        protected IllegalArgumentException nullError() {
            return null;
        }

        protected IncompatibleClassChangeError changeFault() {
            return null;
        }
    }

    public static class StreamRateConverter extends BetaRateConverter {

        public StreamRateConverter() {
            setFactor(Constants.NANO);
        }

        protected ObjectStreamException nullError() {
            return null;
        }

        protected String stringValue() {
            return null;
        }
    }

    public static class TraceRateConverter extends BetaRateConverter {
        public StackTraceElement traceElement;

        public TraceRateConverter() {
            setFactor(Constants.NANO_REF);
        }
    }
}
