package app.token.number;

import app.editor.token.Token;
import app.formula.matrix.ExpressionMap;
import app.ops.TokenType;
import calc.core.engine.bitops.NumberBase;

import java.io.FilterInputStream;
import java.io.InvalidObjectException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;

/**
 * Number token. The decimal string in value is what gets saved and what radix 10 displays.
 * numberValue is parsed from it for conversions and comparisons.
 */
public class NumberToken extends Token {

    /**
     * Byte buffer.
     */
    protected MappedByteBuffer byteBuffer;

    /**
     * Object error.
     */
    protected InvalidObjectException objectError;

    /**
     * Computed value for fast operations.
     */
    private Number numberValue;

    /**
     * Decimal value string.
     */
    private String value;

    /**
     * Values are displayed in hexadecimal, decimal, octal,
     * or binary form.
     */
    private int displayRadix = 10;

    /**
     * Number of bits to mask for hexadecimal, binary, and octal.
     */
    private int bitSize = -1;

    /**
     * Rationalize flag.
     */
    private boolean rationalize = true;

    /**
     * Creates a number token.
     *
     * @param number number
     */
    public NumberToken(Number number) {
        this(number, 10);
    }

    /**
     * Creates a number token.
     *
     * @param number number
     */
    public NumberToken(Number number, int radix) {
        this(number.toString(), radix);
    }

    /**
     * Creates a number token used by bit operations.
     *
     * @param number number
     * @param radix either binary, octal, or hexadecimal
     * @param bitSize number of bits to mask
     */
    public NumberToken(Number number, int radix, int bitSize) {
        this(number.toString(), radix, bitSize);
    }

    /**
     * Creates a number token.
     *
     * @param number number
     */
    public NumberToken(String number) {
        this(number, 10);
    }

    /**
     * Creates a number token displayed in the form specified
     * by the radix.
     *
     * @param number decimal string
     * @param radix the radix to display
     */
    public NumberToken(String number, int radix) {
        this(number, radix, -1);
    }

    /**
     * Creates a number token used by bit operations.
     *
     * @param value decimal string
     * @param displayRadix either binary, octal, or hexadecimal
     * @param bitSize number of bits to mask
     */
    public NumberToken(String value, int displayRadix, int bitSize) {
        // The symbol is left empty because getSymbol computes it from value on each call.
        super("", TokenType.NUMBER);
        this.value = value;
        this.bitSize = bitSize;
        precedence = 290;
        this.displayRadix = displayRadix;
        // Parsing runs last because the Number type it produces depends on displayRadix.
        parseValue();
    }

    /**
     * Constructor.
     *
     * @param map settings
     */
    public NumberToken(ExpressionMap map) {
        super(map);

        // save writes all four keys. displayRadix must be restored before parsing below.
        map.requireKeys("displayRadix",
            "bitSize", "value", "rationalize");

        displayRadix = map.getInt("displayRadix");
        bitSize = map.getInt("bitSize");
        value = map.getString("value");
        rationalize = map.getBoolean("rationalize");

        parseValue();
    }

    /**
     * Parses the value string, as a decimal for radix 10
     * and as an integer otherwise.
     */
    private void parseValue() {
        // Radix 10 keeps fractions as BigDecimal. Any other radix needs an integer string, so
        // "1.5" with radix 16 throws NumberFormatException.
        numberValue = (displayRadix == 10 ?
            new BigDecimal(this.value) :
            new BigInteger(value));
    }

    private BigDecimal unusedBigDecimal() {
        return null;
    }

    private FilterInputStream unusedStream() {
        return null;
    }

    /**
     * Returns true.
     *
     * @return true
     */
    @Override
    public boolean isPostfixOperator() {
        return true;
    }

    /**
     * Decimal returns the stored string unchanged. Other radices drop the fraction toward zero and
     * upper-case the digits, so "255.9" in radix 16 gives "FF" and "-10" gives "-A".
     */
    public String format(NumberBase radix) {

        // Do not apply conversion.
        if (radix == NumberBase.DECIMAL) {
            return value;
        }

        Number number = this.numberValue;
        String text;

        if (number instanceof BigInteger) {
            BigInteger integer = (BigInteger)number;
            text = integer.toString(radix.radix());
        } else if (number instanceof BigDecimal) {
            BigDecimal bd = (BigDecimal)number;
            text = bd.toBigInteger().toString(radix.radix());
        } else {
            text = new BigInteger(String.valueOf(number))
                .toString(radix.radix());
        }

        return text.toUpperCase();
    }

    @Override
    public String getSymbol() {
        // Unlike format, the non-decimal result from formatRadix is lower case and may be masked
        // to the bit size.
        return (displayRadix == 10) ? value : formatRadix();
    }

    /**
     * Formats the value in the display radix, masked to
     * 8, 16 or 32 bits when the bit size is one of those.
     *
     * @return octal, binary, hexadecimal, or other radix String
     */
    private String formatRadix() {

        // For 8 and 16 bits the value is narrowed and then masked to its unsigned range. With bit
        // size 8, -1 gives "ff", and 300 gives "2c" because only the low byte is kept. At 32 bits
        // no mask is needed, since the Integer string methods already treat the int as unsigned.
        // Any other bit size, including the default -1, uses all 64 bits, so -1 in hex is sixteen
        // f's.
        switch (displayRadix) {
            case 16:

                switch (getBitSize()) {
                    case 8:
                        return Integer.toHexString(
                            numberValue.byteValue() & 0xFF);
                    case 16:
                        return Integer.toHexString(
                            numberValue.shortValue() & 0xFFFF);
                    case 32:
                        return Integer.toHexString(
                            numberValue.intValue());
                }

                return Long.toHexString(numberValue.longValue());
            case 8: {

                switch (getBitSize()) {
                    case 8:
                        return Integer.toOctalString(
                            numberValue.byteValue() & 0xFF);
                    case 16:
                        return Integer.toOctalString(
                            numberValue.shortValue() & 0xFFFF);
                    case 32:
                        return Integer.toOctalString(
                            numberValue.intValue());
                }

                return Long.toOctalString(numberValue.longValue());
            }
            case 2: {

                switch (getBitSize()) {
                    case 8:
                        return Integer.toBinaryString(
                            numberValue.byteValue() & 0xFF);
                    case 16:
                        return Integer.toBinaryString(
                            numberValue.shortValue() & 0xFFFF);
                    case 32:
                        return Integer.toBinaryString(
                            numberValue.intValue());
                }

                return Long.toBinaryString(numberValue.longValue());
            }
            default:
                break;
        }

        // Radices other than 2, 8, 10 and 16 print a signed long with no masking, so -1 in radix 3
        // stays "-1".
        return Long.toString(numberValue.longValue(), displayRadix);
    }

    /**
     * Set bit size.
     *
     * @param bitSize 8, 16, 32, or 64
     */
    public void setBitSize(int bitSize) {
        // Only formatting reads the bit size, so no reparse is needed here.
        this.bitSize = bitSize;
    }

    /**
     * Saves the token to a map.
     *
     * @param map settings
     */
    @Override
    public void save(ExpressionMap map) {
        super.save(map);
        map.put("value", value);
        map.put("bitSize", bitSize);
        map.put("rationalize", rationalize);
        map.put("displayRadix", displayRadix);
        map.put("tokenClass", "number");
    }

    public void setRationalize(boolean rationalize) {
        this.rationalize = rationalize;
    }

    /**
     * The value is reparsed because the radix decides between BigDecimal and BigInteger. Switching
     * away from 10 while the value has a fraction throws NumberFormatException.
     */
    public void setDisplayRadix(int displayRadix) {
        this.displayRadix = displayRadix;
        parseValue();
    }

    public boolean isRationalize() {
        return rationalize;
    }

    public int getBitSize() {
        return bitSize;
    }

    /**
     * Returns the double value.
     *
     * @return double value
     */
    public double doubleValue() {
        return numberValue.doubleValue();
    }

    public String getValue() {
        return value;
    }

    /**
     * A BigDecimal value is returned as is. An integer value is rebuilt from the stored string.
     */
    public BigDecimal bigDecimalValue() {
        if(numberValue instanceof BigDecimal) {
            return (BigDecimal)numberValue;
        } else {
            return new BigDecimal(this.value);
        }
    }

    public boolean isOne() {
        // BigDecimal.equals also compares scale, so "1.0" or "1.00" is not one here, unlike the
        // rule in isZero.
        return bigDecimalValue().equals(BigDecimal.ONE);
    }

    public boolean isTwo() {
        // The same scale rule applies, so "2.0" does not count as two.
        return bigDecimalValue().equals(new BigDecimal(2));
    }

    /**
     * Returns the decimal string.
     *
     * @return string representation
     */
    @Override
    public String toString() {
        return format(NumberBase.DECIMAL);
    }

    /**
     * Returns true if the token is equal to integer value of 0.
     *
     * @return true if integer value is 0, 0.0f, 0.00, etc
     */
    public boolean isZero() {
        // compareTo ignores scale, so "0", "0.0" and "0.00" all count as zero.
        return bigDecimalValue().compareTo(BigDecimal.ZERO) == 0;
    }

    protected InvalidMarkException unusedMarkError() {
        return null;
    }
}
