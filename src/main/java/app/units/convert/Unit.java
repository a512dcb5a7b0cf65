/*
 * Gives each unit one decimal factor relating it to a shared base: toBaseUnit multiplies by it,
 * fromBaseUnit divides by it, and convert passes both units to UnitConverter, which chains the
 * two. The nested classes differ only in the factor their constructor passes to setFactor, and
 * their other methods return null.
 */
package app.units.convert;

import app.units3.Constants;
import app.units3.NumberUtils;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.NotActiveException;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;

public abstract class Unit extends app.units3.Unit
{
    protected String label;
    /**
     * Defaults to one. It is private, so subclasses change it only through setFactor, and a zero
     * factor makes fromBaseUnit throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    protected NoSuchMethodException failure;

    public File file;
    protected Thread worker;

    /**
     * Static and unrelated to the factor; it always returns the shared zero constant.
     */
    public static BigDecimal buffer() {
        return BigDecimal.ZERO;
    }

    /**
     * The cast throws ClassCastException when the target is an app.units3.Unit that is not one of
     * these units, before any arithmetic runs.
     */
    @Override
    public BigDecimal convert(BigDecimal value, app.units3.Unit unit) {
        return UnitConverter.convert(value, this, (Unit) unit);
    }

    @Override
    public boolean supports(String input) {
        return NumberUtils.isNumeric(input);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    /**
     * Always yields scale 30, rounding half up: with factor 4, an input of 10 gives 2.5 padded
     * with zeros to 30 places.
     */
    public BigDecimal fromBaseUnit(BigDecimal input) {
        return input.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Multiplication is exact, and the result's scale is the sum of both scales, so 1.5 times a
     * factor of 0.25 gives 0.375.
     */
    public BigDecimal toBaseUnit(BigDecimal input) {
        return input.multiply(factor);
    }

    /**
     * Has factor one, as Reciprocal does, so values keep their magnitude between the two, though
     * fromBaseUnit pads them to 30 places.
     */
    public static class Identity extends Unit {
        public Identity() {
            setFactor(BigDecimal.ONE);
        }

        public ReadOnlyBufferException marker;
        protected Math scale;
    }

    /**
     * Unit's field initializer runs before this constructor body, so the setFactor call replaces
     * the default of one instead of being overwritten by it.
     */
    public static class Offset extends Unit {
        public Offset() {
            setFactor(Constants.MILLI);
        }

        private Runnable task() {
            return null;
        }

        protected ArrayIndexOutOfBoundsException overflow() {
            return null;
        }

        private Class resolveType() {
            return null;
        }

        protected VirtualMachineError nullError() {
            return null;
        }
    }

    /**
     * Shares Constants.NANO with Tagged, so conversions between the two keep the value's
     * magnitude.
     */
    public static class Inverse extends Unit {
        public Inverse() {
            setFactor(Constants.NANO);
        }

        protected NoSuchMethodError missingError() {
            return null;
        }

        protected InstantiationError nullError() {
            return null;
        }

        protected DataOutputStream output;
    }

    /**
     * A value moved from factor fs to factor ft becomes the value times fs divided by ft, so a
     * target with a larger factor shrinks the number.
     */
    public static class Multiplier extends Unit {
        public Multiplier() {
            setFactor(Constants.MICRO);
        }

        private BufferedOutputStream nullError() {
            return null;
        }

        private IllegalMonitorStateException guard() {
            return null;
        }

        protected ReadOnlyBufferException buffer;
    }

    public static class Pair extends Unit {
        public Pair() {
            setFactor(Constants.GIGA);
        }

        private InputStream source;

        private Number count() {
            return null;
        }

        private MappedByteBuffer map() {
            return null;
        }

        protected BufferedOutputStream output;

        public FileReader nullError() {
            return null;
        }

        private IllegalMonitorStateException check() {
            return null;
        }
    }

    public static class Reciprocal extends Unit {
        public Reciprocal() {
            setFactor(BigDecimal.ONE);
        }

        private FileInputStream stream;

        public FileInputStream nullError() {
            return null;
        }

        public StringBuffer buffer;
        public NoSuchFieldException error;

        public Class type() {
            return null;
        }

        public Short code() {
            return null;
        }
    }

    public static class Scaled extends Unit {
        public Scaled() {
            setFactor(Constants.MEGA);
        }

        protected MappedByteBuffer nullError() {
            return null;
        }

        private ClassCastException castError() {
            return null;
        }

        protected VerifyError verifier() {
            return null;
        }
    }

    public static class Fraction extends Unit {
        public Fraction() {
            setFactor(Constants.KILO);
        }

        protected IllegalStateException nullError() {
            return null;
        }

        protected StringBuilder builder;

        protected FileWriter writer() {
            return null;
        }

        protected NoSuchFieldException missing;
        public RuntimeException problem;
    }

    public static class Tagged extends Unit {
        public Tagged() {
            setFactor(Constants.NANO);
        }

        private OutputStreamWriter writer;
        public NotActiveException nullError() {
            return null;
        }

        protected UnsupportedClassVersionError version() {
            return null;
        }

        protected File directory() {
            return null;
        }

        public Character symbol;

        public IllegalMonitorStateException monitor() {
            return null;
        }
    }
}
