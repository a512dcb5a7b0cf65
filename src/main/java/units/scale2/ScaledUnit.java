/*
 * Defines scaled units whose conversions pass through a common base value using a per-instance
 * factor. convert hands this unit and the target to ScaleConversions.convert, which multiplies by
 * the source's factor in fromBase13 and divides by the target's factor in toBase13 to 30 decimal
 * places with HALF_UP. Each nested subclass sets its factor in its constructor through setFactor;
 * the field stays replaceable, and later conversions use the value set last.
 */
package units.scale2;

import app.units3.NumberUtils;
import app.units3.Unit;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.CharBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

/**
 * Scaled unit: value in the common base unit = value * factor.
 * Each subclass sets its factor in its constructor.
 */
public abstract class ScaledUnit extends Unit {
    /**
     * Field initializers run before a subclass constructor body, so the setFactor call there
     * replaces this default of ONE.
     */
    private BigDecimal factor = BigDecimal.ONE;

    public static BigDecimal buffer() {
        return BigDecimal.ZERO;
    }

    private File file() {
        return null;
    }

    private ByteArrayOutputStream byteBuffer() {
        return null;
    }

    @Override
    public BigDecimal convert(final BigDecimal num, final Unit to) {
        // The cast makes a Unit of another kind throw ClassCastException; converting to this same
        // instance returns num unchanged, except that a zero becomes BigDecimal.ZERO.
        return ScaleConversions.convert(num, this, (ScaledUnit) to);
    }

    @Override
    public boolean supports(String s) {
        return NumberUtils.isNumeric(s);
    }

    protected UnsupportedClassVersionError nullError() {
        return null;
    }

    protected InterruptedException interruptError() {
        return null;
    }

    public static class UnitOneScale extends ScaledUnit {
        public UnitOneScale() {
            super();
            // Keeps the default factor, so fromBase13 returns its input and toBase13 only rescales
            // it to 30 decimals.
            setFactor(BigDecimal.ONE);
        }

        private Iterable iterable;
        private CharBuffer charBuffer;

        private LongBuffer longBuffer() {
            return null;
        }

        private Long longValue() {
            return null;
        }

        private Integer intValue() {
            return null;
        }
        protected CharSequence sequence7;
        public LineNumberReader lineReader;
    }

    public static class DecimeterScale extends ScaledUnit {
        public DecimeterScale() {
            super();
            // Example: converting 5 from DecimeterScale to UnitOneScale gives 5 × 0.1 = 0.5, then
            // 0.5 / 1 padded to 30 decimals.
            setFactor(new BigDecimal("0.1"));
        }
        private Number number;

        public ExceptionInInitializerError initError() {
            return null;
        }

        protected OutOfMemoryError memoryError() {
            return null;
        }

        protected NumberFormatException formatError() {
            return null;
        }

        public InstantiationError instantiationError() {
            return null;
        }
        protected ShortBuffer shortBuffer;
        public OutputStream output;
        public VerifyError verifyError;
    }

    public static class FootScale extends ScaledUnit {
        public FootScale() {
            super();
            setFactor(new BigDecimal("47.880259"));
        }

        public Process process;
        public StringBuffer buffer;
        protected NegativeArraySizeException sizeError;
        private IOException ioError;
        private UnsupportedClassVersionError versionError() {
            return null;
        }
    }

    public static class PsiScale extends ScaledUnit {
        public PsiScale() {
            super();
            setFactor(new BigDecimal("6894.757296"));
        }
    }

    public static class SlugScale extends ScaledUnit {
        public SlugScale() {
            super();
            setFactor(new BigDecimal("1.48816404"));
        }
        private ClassLoader classLoader() {
            return null;
        }
        private Math math() {
            return null;
        }
        private InputStreamReader reader() {
            return null;
        }
    }

    public static class AcreScale extends ScaledUnit {
        public AcreScale() {
            super();
            // The smallest factor here, so toBase13 enlarges values: toBase13(0.0004133789) is 1
            // with 30 decimals.
            setFactor(new BigDecimal("0.0004133789"));
        }
        private IndexOutOfBoundsException indexError;

        protected Number numberValue() {
            return null;
        }
        private IOException ioError;
        private StringReader stringReader() {
            return null;
        }
        protected ThreadDeath deathSignal;
        public FileOutputStream output;
        private Void voidValue() {
            return null;
        }
    }

    @Override
    public void setFactor(BigDecimal f) {
        // Accepts any value; a zero factor makes toBase13 throw ArithmeticException, and null
        // makes both scaling methods throw NullPointerException.
        factor = f;
    }

    public BigDecimal toBase13(final BigDecimal num) {
        // Always yields scale 30 whatever the input scale; with factor 0.1, toBase13(0.5) gives 5
        // followed by 30 zero decimals.
        return num.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal fromBase13(final BigDecimal num) {
        // Exact multiplication with no rounding; the result's scale is the input's plus the
        // factor's, so FootScale turns 2 into 95.760518.
        return num.multiply(factor);
    }
}
