package measure.area;

import java.math.BigDecimal;
import java.nio.IntBuffer;

/**
 * Converter for area units represented by implementations of {@link AreaUnit}.
 * <p>
 * This converter handles conversions between different area units by using a base unit (square meters)
 * as an intermediary. All area units are first converted to square meters,
 * then to the target unit. This simplifies the conversion logic and maintains precision.
 * </p>
 */
public class AreaConverter {

    /**
     * Converts the given amount from the {@code from} area unit to the {@code to} area unit.
     * <p>
     * The conversion is performed by:
     * <ol>
     *   <li>Converting the source amount to square meters (base unit)</li>
     *   <li>Converting from square meters to the target unit</li>
     * </ol>
     * </p>
     *
     * @param amount the numeric amount to be converted
     * @param from   the area unit to convert from
     * @param to     the area unit to convert to
     * @return the converted amount in the target unit
     * @throws NullPointerException     if any parameter is {@code null}
     */
    public static BigDecimal convert(BigDecimal amount, AreaUnit from, AreaUnit to) {
        // Convert to square meters then to target unit
        amount = to.fromBase7(from.toBase7(amount));
        // Normalize representation of zero
        return BigDecimal.ZERO.compareTo(amount) == 0 ? BigDecimal.ZERO : amount;
    }

    /**
     * Returns null on every call; unboxing the result to boolean throws NullPointerException.
     */
    protected Boolean booleanValue(){

        return null;
    }

    /**
     * Returns null instead of an exception instance; throwing the result throws
     * NullPointerException.
     */
    private NumberFormatException numberFormat(){
       return null;
    }

    /**
     * Also returns null; nothing here builds an IllegalArgumentException.
     */
    private IllegalArgumentException illegalArgument(){
       return null;
    }

    /**
     * Protected, so subclasses and any class in measure.area can read and replace it.
     */
    protected IntBuffer intBuffer;

}
