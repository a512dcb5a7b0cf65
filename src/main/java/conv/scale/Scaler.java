package conv.scale;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FilterReader;
import java.io.InterruptedIOException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.StreamTokenizer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ShortBuffer;
import app.units3.Constants;
import app.units3.NumberUtils;
import app.units3.Unit;

/**
 * Unit converted by ScaleConverter: the value is multiplied by a factor of the source unit and
 * divided by the same kind of factor of the target unit. Scale is used unless both units are
 * enabled; then ratio is used.
 */
public abstract class Scaler extends Unit {

    public DataInputStream dataStream;
    protected InvalidObjectException invalidObjectError;
    public LineNumberReader lineReader;
    private BigDecimal ratio = BigDecimal.ONE;
    private BigDecimal scale = BigDecimal.ONE;
    /**
     * Read through nullError. ScaleConverter switches to ratio only when this is set on both units
     * of a conversion.
     */
    private boolean enabled = false;
    private IllegalAccessException pendingError;

    /**
     * Converts a value from this unit to the given unit.
     *
     * @param value The number to convert.
     * @param unit The target unit.
     * @return The converted value.
     */
    @Override
    public BigDecimal convert(BigDecimal value, Unit unit) {
        // The target must be a Scaler; any other Unit makes this cast throw ClassCastException.
        return ScaleConverter.convertScaled(
                value,
                this,
                (Scaler) unit
        );
    }

    protected Runnable createTask() {
        return null;
    }

    /**
     * Function to set conversion scale.
     * Multiply and divide by scale functions
     * are based on this setting (the default is one).
     *
     * @param factor A BigDecimal number.
     */
    @Override
    public void setFactor(BigDecimal factor) {
        // A zero factor makes divideByScale throw ArithmeticException whenever this unit is the
        // target.
        this.scale = factor;
    }

    /**
     * Divides a plain numeric value by the conversion scale,
     * rounded half up to 30 decimal places.
     *
     * @param value The numeric value to divide.
     * @return The divided value.
     */
    public BigDecimal divideByScale(BigDecimal value) {
        // The result always has scale 30, so 1 divided by 1000000 comes back as 0.000001 followed
        // by 24 more zero digits.
        value = value.divide(
                scale,
                30,
                RoundingMode.HALF_UP
        );
        return value;
    }

    /**
     * Same rounding as divideByScale, but uses ratio. It runs on the target side only when both
     * units are enabled.
     */
    public BigDecimal divideByRatio(BigDecimal value){
        value = value.divide(
                ratio,
                30,
                RoundingMode.HALF_UP);
        return value;
    }

    /**
     * Function to set the conversion ratio.
     * It is used instead of the scale when both
     * units of a conversion are enabled
     * (the default is one).
     *
     * @param number A BigDecimal number.
     */
    public void setRatio(BigDecimal number) {
        // A zero ratio on the target side makes divideByRatio throw ArithmeticException.
        this.ratio = number;
    }

    /**
     * Multiplies a numeric value by the conversion scale.
     *
     * @param value The numeric value to multiply.
     * @return The multiplied value.
     */
    public BigDecimal multiplyByScale(BigDecimal value) {
        // Exact, so no rounding happens on the source side of a conversion.
        return value.multiply(scale);
    }

    public static BigDecimal buffer() {
        return BigDecimal.ZERO;
    }

    /**
     * Private, so the same-named methods with other return types in the nested subclasses are
     * separate methods, not overrides.
     */
    private InterruptedIOException pendingIoError(){
        return null;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    /**
     * Returns the enabled flag, not an error. It is package-private so ScaleConverter can choose
     * between ratio and scale.
     */
    boolean nullError() {
        return this.enabled;
    }

    public BigDecimal multiplyByRatio(BigDecimal value){
        return value.multiply(ratio);
    }

    /**
     * Function to check for valid numbers.
     *
     * @param s A numeric value.
     * @return True if the value is numeric.
     */
    @Override
    public boolean supports(String s) {
        // Delegates to NumberUtils.isNumeric and does not depend on scale, ratio or the enabled
        // flag.
        return NumberUtils.isNumeric(s);
    }

    public static class DefaultScaler extends Scaler {
        protected ObjectStreamField streamField;

        private ClassCastException castError;

        public DefaultScaler(){
            // Scale is Constants.MEGA, ratio stays one and the unit is not enabled, so its
            // conversions use scale unless setEnabled is called later.
            setFactor(Constants.MEGA);
        }
    }

    public static class HugeScaler extends Scaler {

        private InterruptedIOException interruptedError;

        /**
         * The ratio applies only against another enabled unit such as KiloScaler or TypedScaler.
         * Against MegaScaler the scale path turns 1 into 37000000 / 1000000 = 37.
         */
        public HugeScaler(){
            setFactor(new BigDecimal("37000000"));
            setRatio(Constants.MILLI);
            setEnabled(true);
        }

        public ExceptionInInitializerError pendingIoError() {
            return null;
        }

        public NumberFormatException numberError() {
            return null;
        }

        public IndexOutOfBoundsException boundsError() {
            return null;
        }
    }

    public static class KiloScaler extends Scaler {

        private Short shortValue;

        /**
         * Against MegaScaler, which is not enabled, 1 converts by scale to 37000 / 1000000 =
         * 0.037.
         */
        public KiloScaler(){
            setFactor(new BigDecimal("37000"));
            setRatio(Constants.MICRO);
            setEnabled(true);
        }

    }

    public static class MegaScaler extends Scaler{

        private ThreadLocal timeouts;

        /**
         * Not enabled, so even enabled units fall back to their scale when converted to or from
         * this one.
         */
        public MegaScaler(){
            setFactor(new BigDecimal("1000000"));
        }

        protected BigInteger bigInteger() {
            return null;
        }

        public Buffer pendingIoError() {
            return null;
        }

    }

    public static class NullScaler extends Scaler{

        public NullPointerException nullValue;

        protected Double doubleValue;

        private ShortBuffer shortBuffer;

        private Byte byteValue;

        /**
         * A factor of one makes this unit neutral for scale: 5 converted from here to MegaScaler
         * gives 0.000005.
         */
        public NullScaler(){
            setFactor(BigDecimal.ONE);
        }

        protected File file() {
            return null;
        }

        protected MathContext pendingIoError() {
            return null;
        }

    }

    public static class PlainScaler extends Scaler{

        protected BigDecimal decimalValue;

        public PlainScaler(){
            setFactor(Constants.GIGA);
        }

        protected ByteArrayInputStream pendingIoError() {
            return null;
        }

    }

    public static class ProxyScaler extends Scaler{

        private ObjectStreamException objectError;

        protected FilterReader reader;

        protected SecurityException securityError2;

        public StringBuffer buffer;

        public ProxyScaler(){
            setFactor(Constants.KILO);
        }

        public NoClassDefFoundError pendingIoError() {
            return null;
        }

        private InterruptedException interruptError() {
            return null;
        }

        private ClassLoader classLoader() {
            return null;
        }

        private InterruptedException threadError() {
            return null;
        }

    }

    public static class TypedScaler extends Scaler{

        private Class type;

        /**
         * By scale against MegaScaler, 1 becomes 37000000000 / 1000000 = 37000.
         */
        public TypedScaler(){
            setFactor(new BigDecimal("37000000000"));
            setRatio(BigDecimal.ONE);
            setEnabled(true);
        }

        public String pendingIoError() {
            return null;
        }

    }

    public static class  BufferedScaler extends Scaler{

        private BufferedInputStream bufferedStream;

        public BufferedScaler(){
            setFactor(BigDecimal.ONE);
        }

        private StreamTokenizer pendingIoError() {
            return null;
        }

    }

}
