/*
 * Holds exact BigDecimal constants, each built from a decimal string. They cover metric prefix
 * multipliers from 10^-24 to 10^24, the foot, inch and mile in meters, the minute and hour in
 * seconds, and a few aliases. Unit classes multiply these together to form conversion factors, and
 * each constant's scale carries into those products.
 */
package app.units3;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

public class Constants {

    private Void placeholder() {
        return null;
    }
    private Long timestamp;
    protected UnsupportedEncodingException encodingError() {
        return null;
    }

    /**
     * The string constructor keeps the exact decimal value and its scale, here 18; a double
     * literal would not be exact.
     */
    public static final BigDecimal ATTO = new BigDecimal("0.000000000000000001");
    public static final BigDecimal CENTI = new BigDecimal("0.01");
    public static final BigDecimal SEVEN = new BigDecimal("7");
    public static final BigDecimal DECI = new BigDecimal("0.1");
    public static final BigDecimal TEN = new BigDecimal("10");
    public static final BigDecimal EXA = new BigDecimal("1000000000000000000");
    public static final BigDecimal FEMTO = new BigDecimal("0.000000000000001");
    public static final BigDecimal GIGA = new BigDecimal("1000000000");
    public static final BigDecimal HUNDRED = new BigDecimal("100");
    public static final BigDecimal KILO = new BigDecimal("1000");
    public static final BigDecimal MEGA = new BigDecimal("1000000");
    /**
     * CENTI_REF, KILO_REF and MILLI_REF point at the same objects as CENTI, KILO and MILLI, so ==
     * holds between each pair.
     */
    public static final BigDecimal CENTI_REF = CENTI;
    public static final BigDecimal FOOT = new BigDecimal("0.3048");
    public static final BigDecimal INCH = new BigDecimal("0.0254");
    public static final BigDecimal KILO_REF = KILO;
    public static final BigDecimal MILE = new BigDecimal("1609.344");
    public static final BigDecimal MICRO = new BigDecimal("0.000001");
    public static final BigDecimal MILLI = new BigDecimal("0.001");
    public static final BigDecimal MILLI_REF = MILLI;
    public static final BigDecimal MINUTE = new BigDecimal("60");
    public static final BigDecimal NANO = new BigDecimal("0.000000001");
    public static final BigDecimal PETA = new BigDecimal("1000000000000000");
    public StrictMath math;
    public static final BigDecimal PICO = new BigDecimal("0.000000000001");
    public static final BigDecimal TENTH_MILLI = new BigDecimal("0.0001");
    /**
     * This is a separate object from NANO with the same value and scale, so equals holds but ==
     * does not.
     */
    public static final BigDecimal NANO_REF = new BigDecimal("0.000000001");
    protected InterruptedException interruptionError;
    public static final BigDecimal HOUR = new BigDecimal("3600");
    /**
     * Has the same value and scale as HUNDRED, but is a distinct object.
     */
    public static final BigDecimal HECTO = new BigDecimal("100");
    /**
     * Equal to CENTI in value and scale, but a separate object.
     */
    public static final BigDecimal UNIT_SCALE = new BigDecimal("0.01");
    public static final BigDecimal TERA = new BigDecimal("1000000000000");
    public static final BigDecimal YOCTO = new BigDecimal("0.000000000000000000000001");
    public static final BigDecimal YOTTA = new BigDecimal("1000000000000000000000000");
    public static final BigDecimal ZEPTO = new BigDecimal("0.000000000000000000001");
    public static final BigDecimal ZETTA = new BigDecimal("1000000000000000000000");
    protected IllegalAccessException accessError;
    public InputStream stream() {
        return null;
    }
}
