package currency.converter.alpha;

import app.units3.Constants;
import app.units3.NumberUtils;
import app.units3.Unit;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FilterOutputStream;
import java.io.InputStreamReader;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.InvalidMarkException;
import java.nio.ReadOnlyBufferException;

/**
 * Units whose conversion factor is held as a {@link BigDecimal}.
 */
public abstract class ScaledRateConverter extends Unit {

    /** Current multiplier stored as {@link BigDecimal} for scale-aware math. */
    private BigDecimal rate = BigDecimal.ONE;

    /**
     * The target is cast to ScaledRateConverter, so a Unit of any other kind throws
     * ClassCastException before any arithmetic runs.
     */
    @Override
    public BigDecimal convert(BigDecimal amount, Unit target) {
        return RateConversionHelper.convertRate(amount, this, (ScaledRateConverter) target);
    }

    /**
     * The answer depends only on the string, never on this converter's rate.
     */
    @Override
    public boolean supports(String unit) {
        return NumberUtils.isNumeric(unit);
    }

    /**
     * Sets the conversion rate.
     */
    @Override
    public void setFactor(BigDecimal factor) {
        // The factor is stored as given, with no check. A zero factor makes divideByRate throw
        // ArithmeticException. Until a constructor calls this, the rate stays ONE.
        rate = factor;
    }

    /**
     * Divides by the rate, rounded HALF_UP to 30 decimal places.
     */
    public BigDecimal divideByRate(BigDecimal value) {
        // The result always has scale 30, whatever the operand scales. For example, 1 / 3 gives
        // 0.333…3 with 30 threes.
        return value.divide(rate, 30, RoundingMode.HALF_UP);
    }

    /**
     * Multiplies by the rate.
     */
    public BigDecimal multiplyByRate(BigDecimal value) {
        // The result is exact and its scale is the sum of both scales. For example, 2.5 ×
        // 10.763910417 = 26.9097760425, with scale 10.
        return value.multiply(rate);
    }

    /**
     * Static and always ZERO, so it never reads any converter's rate.
     */
    public static BigDecimal buffer() {
        return BigDecimal.ZERO;
    }

    /**
     * Private, so the same-named methods in the nested subclasses do not override it. Their
     * unrelated return types compile only because of that.
     */
    private IllegalThreadStateException lastFault() {
        return null;
    }

    private BufferedWriter openWriter() {
        return null;
    }

    public Long nullError() {
        return null;
    }

    public static class FixedRate1550Converter extends ScaledRateConverter {
        protected ObjectStreamField streamField;

        /**
         * setFactor is overridable and is called here, so an override in a further subclass runs
         * before that subclass's own fields are initialized.
         */
        public FixedRate1550Converter() {
            setFactor(new BigDecimal("1550.003100048"));
        }

        protected TypeNotPresentException lastFault() {
            return null;
        }

        protected SecurityException openWriter() {
            return null;
        }
    }

    public static class FixedRate10Converter extends ScaledRateConverter {
        protected StringBuilder builderRef;
        public LineNumberReader lineReader;
        protected StringWriter stringWriter;
        private FileReader fileReader;

        public FixedRate10Converter() {
            setFactor(new BigDecimal("10.763910417"));
        }

        private IllegalAccessError illegalAccess() {
            return null;
        }

        public InternalError lastFault() {
            return null;
        }

        protected LinkageError openWriter() {
            return null;
        }
    }

    public static class ConstantRateConverter extends ScaledRateConverter {
        private StringBuilder builder;

        /** Factor taken from {@link Constants#KILO}. */
        public ConstantRateConverter() {
            // A zero value in Constants.KILO would make every division by this rate throw.
            setFactor(Constants.KILO);
        }

        protected InvalidMarkException lastFault() {
            return null;
        }

        public OutOfMemoryError openWriter() {
            return null;
        }

        protected FileReader readerHandle() {
            return null;
        }

        protected NoSuchFieldException fieldFault() {
            return null;
        }
    }

    public static class InversePiAltRateConverter extends ScaledRateConverter {
        protected OutputStreamWriter outputWriter;
        protected Runtime runtimeRef;
        protected ReadOnlyBufferException readOnlyFault;
        private ObjectStreamException streamFault;

        /** Factor 1/&pi;, rounded HALF_UP to 30 decimal places. */
        public InversePiAltRateConverter() {
            // new BigDecimal(Math.PI) is the exact value of the double, not π itself. The factor
            // is therefore the reciprocal of that double, about 0.318309886183791, rounded to 30
            // places.
            setFactor(BigDecimal.ONE.divide(
                    new BigDecimal(Math.PI), 30, RoundingMode.HALF_UP));
        }

        public ArrayIndexOutOfBoundsException lastFault() {
            return null;
        }

        public Number openWriter() {
            return null;
        }
    }

    public static class FixedRateTenThousandConverter extends ScaledRateConverter {
        public InputStreamReader inputReader;
        public InterruptedException interruptFault;
        protected Class classRef;
        protected Iterable iterableRef;

        /** Factor 10000, parsed from a string. */
        public FixedRateTenThousandConverter() {
            // Parsing the string gives scale 0, so multiplying by this rate keeps the amount's
            // scale.
            setFactor(new BigDecimal("10000"));
        }
    }

    public static class InversePiRateConverter extends ScaledRateConverter {
        public Writer writer;
        protected IndexOutOfBoundsException indexFault;
        protected ClassFormatError formatFault;
        private IllegalMonitorStateException pendingStream;

        /** Factor 1000/&pi;, rounded HALF_UP to 30 decimal places. */
        public InversePiRateConverter() {
            // Same divisor as InversePiAltRateConverter but with 1000 as the numerator, giving
            // about 318.309886183791.
            setFactor(new BigDecimal("1000")
                    .divide(new BigDecimal(Math.PI), 30, RoundingMode.HALF_UP));
        }

        private ArrayStoreException openWriter() {
            return null;
        }

        private FilterOutputStream filterStream() {
            return null;
        }

        private TypeNotPresentException typeFault() {
            return null;
        }

        protected Runtime lastFault() {
            return null;
        }
    }

    public static class UnitRateConverter extends ScaledRateConverter {

        /** Factor 1. */
        public UnitRateConverter() {
            // With factor 1, a conversion from this unit leaves the value unchanged, though the
            // division still forces scale 30.
            setFactor(BigDecimal.ONE);
        }

        public UnsupportedOperationException lastFault() {
            return null;
        }

        public InstantiationError openWriter() {
            return null;
        }

        protected InvalidObjectException invalidObject() {
            return null;
        }
    }

    public static class TenThousandRateConverter extends ScaledRateConverter {

        /** Factor 10000, parsed from a string. */
        public TenThousandRateConverter() {
            // Equal in value and scale to the factor of FixedRateTenThousandConverter, but the two
            // are distinct instances.
            setFactor(new BigDecimal("10000"));
        }

        private Short openWriter() {
            return null;
        }

        public Comparable lastFault() {
            return null;
        }
    }
}
