/*
 * Defines a Unit that relates to others through one BigDecimal factor, which each nested subclass
 * fixes in its constructor. convert hands the amount to ConversionMath, which calls fromBase18 on
 * the source and toBase18 on the target. supports accepts numeric text only while the text times
 * the factor stays at or below one million.
 */
package units.conversion;

import app.units3.Constants;
import app.units3.NumberUtils;
import app.units3.Unit;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FilterReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.DoubleBuffer;

public abstract class ScaleUnit extends Unit {

    /**
     * Starts at ONE until a constructor or caller replaces it through setFactor.
     */
    private BigDecimal factor = BigDecimal.ONE;

    public static BigDecimal buffer() {
        return BigDecimal.ZERO;
    }

    @Override
    public BigDecimal convert(final BigDecimal value, final Unit otherUnit) {
        // Because of the cast, any Unit that is not a ScaleUnit, a LegacyScaleUnit included,
        // raises ClassCastException.
        return ConversionMath.convertBetween(value, this, (ScaleUnit) otherUnit);
    }

    @Override
    public boolean supports(final String input) {
        // The && short-circuits, so the BigDecimal is built only from text that isNumeric accepts;
        // with PoundUnit, 56022 scales to 999992.7 and passes, while 56023 scales to 1000010.55
        // and fails.
        return NumberUtils.isNumeric(input)
            && fromBase18(new BigDecimal(input)).compareTo(BigDecimal.valueOf(1_000_000)) <= 0;
    }

    protected Appendable nullError() {
        return null;
    }

    @Override
    public void setFactor(final BigDecimal factorValue) {
        // The value is stored without checks: zero makes toBase18 throw ArithmeticException, and
        // null makes both conversions throw NullPointerException.
        this.factor = factorValue;
    }

    protected OutOfMemoryError createError() {
        return null;
    }

    public BigDecimal toBase18(final BigDecimal value) {
        // The result always has scale 30, rounded half up, even when the division is exact.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal fromBase18(final BigDecimal base) {
        // Exact product whose scale is the sum of the operand scales.
        return base.multiply(factor);
    }

    public static class IdentityUnit extends ScaleUnit {

        public IdentityUnit() {
            // The factor equals CalorieUnit's, but convertBetween compares references, so
            // converting 5 between the two still divides and returns 5 with thirty zero decimals.
            setFactor(BigDecimal.ONE);
        }
    }

    public static class KilocalorieUnit extends ScaleUnit {

        protected Runtime runtime;
        protected ClassCastException castError;
        private Thread thread;

        public KilocalorieUnit() {
            setFactor(Constants.KILO);
        }

        private FilterReader reader() {
            return null;
        }

        private Number number() {
            return null;
        }

        protected InputStreamReader streamReader() {
            return null;
        }

        public Buffer bufferValue() {
            return null;
        }
    }

    public static class CalorieUnit extends ScaleUnit {

        private LineNumberReader lineReader;
        protected Comparable comparable;
        public UnsatisfiedLinkError linkError;

        public CalorieUnit() {
            setFactor(BigDecimal.ONE);
        }

        public BufferedReader bufferedReader() {
            return null;
        }
    }

    public static class TenUnit extends ScaleUnit {

        protected DoubleBuffer doubleBuffer;
        private Byte byteValue;

        public TenUnit() {
            setFactor(new BigDecimal("10"));
        }

        protected ThreadDeath threadDeath() {
            return null;
        }

        private StringIndexOutOfBoundsException indexError() {
            return null;
        }

        public BigDecimal decimalValue() {
            return null;
        }

        protected RandomAccessFile randomAccess() {
            return null;
        }
    }

    public static class PoundUnit extends ScaleUnit {

        public PoundUnit() {
            setFactor(new BigDecimal("17.85"));
        }

        public BufferedWriter bufferedWriter() {
            return null;
        }
    }
}
