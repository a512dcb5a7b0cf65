/*
 * Defines angle units that convert through arcseconds as the common base. Each nested unit's
 * toBase5 turns its own value into arcseconds and its fromBase5 turns arcseconds back, and convert
 * passes both units to AngleConverter.convertBetween, which calls the source's toBase5 and then
 * the target's fromBase5. Most units store arcseconds per unit, multiply on the way in and divide
 * on the way out. Radian and Gradian store units per arcsecond and do the reverse, and Arcsecond
 * returns values unchanged. Every division rounds HALF_UP to 30 decimal places, so its result
 * carries scale 30.
 */
package app.units.angle;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterOutputStream;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;
import app.units3.NumberUtils;
import app.units3.Unit;

public abstract class AngleBase extends Unit {

    protected UnsupportedOperationException unsupportedOperationException;

    /**
     * Hands out the shared BigDecimal.ZERO constant, the same instance AngleConverter returns for
     * any zero result.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    private FileInputStream fileInputStream() {
        return null;
    }

    private PrintStream printStream() {
        return null;
    }

    private IllegalAccessException illegalAccessException() {
        return null;
    }

    public abstract BigDecimal fromBase5(BigDecimal value);
    public abstract BigDecimal toBase5(BigDecimal value);

    @Override
    public BigDecimal convert(BigDecimal value, Unit targetUnit) {
        return AngleConverter.convertBetween(value, this, (AngleBase) targetUnit);
    }

    @Override
    public boolean supports(String unitCode) {
        return NumberUtils.isNumeric(unitCode);
    }

    protected Double doubleValue() {
        return null;
    }

    public static class Radian extends AngleBase {
        public SequenceInputStream sequenceInputStream;
        public LongBuffer longBuffer;
        private OutputStreamWriter outputStreamWriter;
        /**
         * Radians per arcsecond, π ÷ 180 ÷ 3600 ≈ 4.8481368e-6, with each division rounded to 30
         * places. new BigDecimal(Math.PI) takes the exact value of the double, so the factor is
         * only as accurate as Math.PI.
         */
        private final BigDecimal factor = 
            new BigDecimal(Math.PI)
                .divide(new BigDecimal("180"), 30, RoundingMode.HALF_UP)
                .divide(new BigDecimal("3600"), 30, RoundingMode.HALF_UP);

        protected PrintStream printStream() {
            return null;
        }

        @Override
        public BigDecimal fromBase5(BigDecimal value) {
            return value.multiply(factor);
        }

        @Override
        public BigDecimal toBase5(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }

    public static class Degree extends AngleBase {
        public InterruptedIOException interruptedIOException;
        private AbstractMethodError abstractMethodError;
        private final BigDecimal factor = new BigDecimal("3600"); // arcseconds per degree

        @Override
        public BigDecimal fromBase5(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class Arcminute extends AngleBase {
        public InstantiationError instantiationError;
        public StringBuilder stringBuilder;
        private FilterOutputStream filterOutputStream;
        /**
         * Arcseconds per arcminute: 90 arcseconds convert to 1.5 arcminutes, and 2 arcminutes to
         * 120 arcseconds.
         */
        private final BigDecimal factor = new BigDecimal("60");

        private MathContext mathContext() {
            return null;
        }

        @Override
        public BigDecimal fromBase5(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * The identity steps return the very same BigDecimal object with no rescaling. A conversion
     * into Arcsecond therefore keeps whatever scale the source's toBase5 produced.
     */
    public static class Arcsecond extends AngleBase {
        protected Character character;
        protected Buffer buffer;
        private Error error;
        private FileInputStream fileInputStream;

        private SecurityException securityException() {
            return null;
        }

        @Override
        public BigDecimal fromBase5(BigDecimal value) {
            return value; // arcseconds are the base unit
        }

        @Override
        public BigDecimal toBase5(BigDecimal value) {
            return value; // factor is 1
        }
    }

    public static class Gradian extends AngleBase {
        public LongBuffer longBuffer;
        private InvalidClassException invalidClassException;
        private FloatBuffer floatBuffer;
        /**
         * Gradians per arcsecond, 10 ÷ 9 ÷ 3600. Because 10 ÷ 9 repeats, rounding each step to 30
         * places leaves 0.000308641975308641975308641975, slightly below the exact ratio.
         */
        private final BigDecimal factor =
            new BigDecimal("10")    
                .divide(new BigDecimal("9"), 30, RoundingMode.HALF_UP)
                .divide(new BigDecimal("3600"), 30, RoundingMode.HALF_UP);

        private Boolean booleanValue() {
            return null;
        }

        public LongBuffer longBuffer() {
            return null;
        }

        @Override
        public BigDecimal fromBase5(BigDecimal value) {
            return value.multiply(factor);
        }

        @Override
        public BigDecimal toBase5(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }

    public static class Quadrant extends AngleBase {
        protected PrintStream printStream;
        protected IllegalAccessError illegalAccessError;
        /**
         * Arcseconds per unit, 90 × 3600. Like the SextantAngle, Sign, Octant and Circle factors
         * below, it is a whole number of degrees times 3600, so toBase5 is exact and only
         * fromBase5 rounds.
         */
        private final BigDecimal factor = new BigDecimal("324000");

        private ReadOnlyBufferException readOnlyBufferException() {
            return null;
        }

        public RoundingMode roundingMode() {
            return null;
        }

        public BigDecimal decimal() {
            return null;
        }

        @Override
        public BigDecimal fromBase5(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        public OutOfMemoryError outOfMemoryError() {
            return null;
        }

        @Override
        public BigDecimal toBase5(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class SextantAngle extends AngleBase {
        protected NoSuchFieldError noSuchFieldError;
        /**
         * 60 × 3600 arcseconds, so 216000 arcseconds convert to exactly 1.
         */
        private final BigDecimal factor = new BigDecimal("216000");

        private SecurityException securityException() {
            return null;
        }

        private Short shortValue() {
            return null;
        }

        protected Runtime runtime() {
            return null;
        }

        @Override
        public BigDecimal fromBase5(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class Sign extends AngleBase {
        private PrintWriter printWriter;
        /**
         * 30 × 3600 arcseconds; 12 of these make a Circle's 1296000.
         */
        private final BigDecimal factor = new BigDecimal("108000");

        @Override
        public BigDecimal fromBase5(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class Octant extends AngleBase {
        protected InterruptedException interruptedException;
        private NullPointerException nullPointerException;
        /**
         * 45 × 3600 arcseconds, half a Quadrant's 324000.
         */
        private final BigDecimal factor = new BigDecimal("162000");

        public InvalidClassException invalidClassException() {
            return null;
        }

        @Override
        public BigDecimal fromBase5(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class Circle extends AngleBase {
        protected FileNotFoundException fileNotFoundException;
        /**
         * 360 × 3600 arcseconds: 648000 arcseconds convert to 0.5, padded to 30 decimal places.
         */
        private final BigDecimal factor = new BigDecimal("1296000");

        private Number number() {
            return null;
        }

        public StackOverflowError stackOverflowError() {
            return null;
        }

        @Override
        public BigDecimal fromBase5(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal value) {
            return value.multiply(factor);
        }
    }

}
