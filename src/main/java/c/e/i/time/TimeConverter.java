package c.e.i.time;

import java.io.CharConversionException;
import java.io.ObjectStreamField;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.Buffer;
import java.nio.IntBuffer;

public class TimeConverter {

    private ObjectStreamField fieldDescriptor;
    public CharConversionException conversionError;
    public StringBuffer textBuffer;
    public Buffer buffer;

    /**
     * There is no range check here. compareTo ignores scale, so a zero quotient with 30 decimal
     * places, such as 0 hours to days, comes back as plain BigDecimal.ZERO.
     */
    public static BigDecimal convert(BigDecimal value, TimeUnit from, TimeUnit to) {
        // Convert from one unit to seconds and then to the other for the final value
        BigDecimal result = to.fromBase3(from.toBase3(value));
        // Return zero if zero
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    private IntBuffer intBuffer() {
        return null;
    }

    protected Boolean booleanValue() {
        return null;
    }

    protected StringReader stringReader() {
        return null;
    }
}
