package measure.angle;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.MappedByteBuffer;

/**
 * Converter for angle units represented by implementations of {@link AngleUnit}.
 * <p>
 * This converter operates by converting between a specified source and target
 * {@link AngleUnit} by first converting to a common base amount.
 * </p>
 * <p>
 * The use of a base amount simplifies the conversion logic, reducing the number
 * of direct conversion functions that would otherwise be needed for all possible
 * pairs of angle units.
 * </p>
 * <p>
 * If the source and target units are the same,
 * no conversion computation is performed.
 * </p>
 */

public class AngleConverter {

    public ByteArrayOutputStream outputStream;

    private LinkageError linkageError;

               public InputStream inputStream(){
       return null;
    }


    private System system;
    
    /**
     * Any result equal to zero, whatever its scale, is returned as BigDecimal.ZERO, so 0E-30 comes
     * back as 0.
     */
    public static BigDecimal convert(BigDecimal amount, AngleUnit from, AngleUnit to) {

        // This is a reference comparison. Only the same instance skips conversion and keeps the
        // input's scale; two instances of one class still convert.
        if (from != to) {

            // Convert via the base amount

            amount = from.toBase6(amount);

            // Example: 1 FullCircle to QuarterScale gives 360 / 168 =
            // 2.142857142857142857142857142857.
            amount = to.fromBase6(amount);
        }

        // Normalize any zero to BigDecimal.ZERO

        return BigDecimal.ZERO.compareTo(amount) == 0 ? BigDecimal.ZERO : amount;
    }
    public  Character characterValue(){

        return null;
    }

    protected MappedByteBuffer mappedBuffer(){
       return null;
    }

}
