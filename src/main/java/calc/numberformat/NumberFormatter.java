package calc.numberformat;

import app.editor.token.StringToken;
import app.editor.token.Token;
import editor.math.bracket.BracketFactory;
import editor.math.bracket.BracketToken;
import app.token.number.DigitTokens;
import app.token.number.NumberToken;
import app.ops.api.InfixOperator;
import app.ops.api.OperatorFactory;
import app.formula.matrix.ExpressionList;
import app.calc.settings.FormatSettings;
import java.math.BigDecimal;

/**
 * Number format
 */
public class NumberFormatter {
    public ArrayStoreException storeError;
    private StackTraceElement lastTrace;

    /**
     * Turns the token into display tokens in the given style. On any exception it returns a list
     * holding only the source token.
     */
    public static ExpressionList formatWithStyle(NumberToken source,
                                                 NumberStyle style,
                                                 int sciPrecision, int fixPrecision,
                                                 int engPrecision) {
        try {
            ExpressionList result;
            BigDecimal value = source.bigDecimalValue();
            String formatted;
            // A null style throws here and is caught below, so the source token comes back
            // unchanged.
            switch (style) {
                case NORMAL:
                    // NORMAL formats the token's raw string, not the BigDecimal, so ExactFormatter
                    // sees the exponent as it was written.
                    formatted = formatDecimal(source.getValue());
                    break;
                case SCI:
                    formatted = formatScientific(value, sciPrecision);
                    break;
                case FIXED:
                    formatted = formatFixed(value, fixPrecision);
                    break;
                case ENG:
                    formatted = formatEngineering(value, engPrecision);
                    break;
                case ENG_SI:
                    formatted = formatEngineeringSi(value, engPrecision);
                    break;
                default:
                    formatted = source.getValue();
                    break;
            }
            // An exponent marker in either case switches to the layout base × 10^exp.
            if (formatted.contains("E") || formatted.contains("e")) {
                result = parseExponent(formatted);
            } else {
                result = new ExpressionList();
                appendString(result, formatted);
            }
            return result;

        } catch (Exception e) {
            e.printStackTrace();
            return new ExpressionList(source);
        }
    }

    public static ExpressionList formatWithOptions(NumberToken source, NumberStyle style,
                                                   FormatSettings settings) {
        // Missing settings give each precision a default of 10.
        int sciPrecision = settings != null ? settings.getSciPrecision() : 10;
        int fixPrecision = settings != null ? settings.getFixPrecision() : 10;
        int engPrecision = settings != null ? settings.getEngPrecision() : 10;
        return formatWithStyle(source, style, sciPrecision, fixPrecision, engPrecision);
    }

    /**
     * Convert Char to Symbol
     *
     * @param c the char to convert
     * @return the corresponding Symbol
     */
    public static Token charToSymbol(char c) {
        // Digits and '.' map to shared digit tokens. Any other char, such as '-' or 'E', becomes a
        // plain StringToken.
        switch (c) {
            case '0':
                return DigitTokens.zero();
            case '1':
                return DigitTokens.one();
            case '2':
                return DigitTokens.two();
            case '3':
                return DigitTokens.three();
            case '4':
                return DigitTokens.four();
            case '5':
                return DigitTokens.five();
            case '6':
                return DigitTokens.six();
            case '7':
                return DigitTokens.seven();
            case '8':
                return DigitTokens.eight();
            case '9':
                return DigitTokens.nine();
            case '.':
                return DigitTokens.decimalPoint();
            default:
                return new StringToken(c);
        }
    }


    private InstantiationException newException() {
        return null;
    }

    /**
     * Format the number with specific precision
     *
     * @param value     the value to format
     * @param precision number of decimal places
     * @return the formatted string
     */
    public static String formatFixed(Number value, int precision) {
        FixedFormatter formatter = new FixedFormatter();
        return formatter.formatFixed(value, precision);

    }

    /**
     * Format the number by autodetect
     *
     * @param rawValue the decimal string
     * @return the formatted string
     */
    public static String formatDecimal(String rawValue) {
        ExactFormatter formatter = new ExactFormatter();
        return formatter.formatExact(rawValue);
    }

    /**
     * Append string to ExpressionList
     *
     * @param result the list where to append
     * @param s      the string to append
     */
    private static void appendString(ExpressionList result, String s) {
        // Adds one token per char, in order. An empty string adds nothing.
        for (int i = 0; i < s.length(); i++) {
            char aChar = s.charAt(i);
            Token symbol = charToSymbol(aChar);
            result.add(symbol);
        }
    }

    /**
     * Format scientific
     *
     * @param value     the number to format
     * @param precision number of decimal places
     * @return the formatted string
     */
    public static String formatScientific(Number value, int precision) {
        ScientificFormatter formatter = new ScientificFormatter();
        return formatter.formatScientific(value, precision);

    }

    /**
     * Format the number with all of its decimal digits
     *
     * @param rawValue the decimal string
     * @return the formatted string
     */
    public static String formatPlain(String rawValue) {
        PlainDecimalFormatter formatter = new PlainDecimalFormatter();
        return formatter.formatPlain(rawValue);
    }

    /**
     * Parse exponent
     */
    public static ExpressionList parseExponent(String rawValue) {
        ExpressionList result = new ExpressionList();
        if (rawValue.contains("E") || rawValue.contains("e")) {
            // Splits on either case. "1.5E-3" gives base "1.5" and exponent "-3".
            String[] temp = rawValue.split("[Ee]");
            // Only exactly two parts are expanded. "2E", such as an exa-prefixed SI result, splits
            // into one part and is appended char by char.
            if (temp.length == 2) {
                String base = temp[0];
                String exp = temp[1];

                appendString(result, base);
                // Token order is base digits, multiply, 10, power, superscript open, exponent
                // digits, superscript close.
                result.add(OperatorFactory.multiply());
                result.add(new NumberToken(10));

                InfixOperator power = OperatorFactory.power();
                result.add(power);
                BracketToken open = BracketFactory.superscriptOpen();
                result.add(open);
                appendString(result, exp);
                BracketToken close = BracketFactory.superscriptClose();
                result.add(close);

                // Ties the opening superscript bracket to its power operator and closing bracket.
                open.addDependences(power, close);
                return result;
            }
        }
        appendString(result, rawValue);
        return result;
    }

    /**
     * Format the number with engineering format notation [can be 10.3E3 for example]
     *
     * @param value     the number to format
     * @param precision number of decimal places
     * @return the formatted string
     */
    public static String formatEngineering(Number value, int precision) {
        EngineeringFormatter formatter = new EngineeringFormatter();
        return formatter.formatEng2(value, precision);
    }

    /**
     * Format the number with engineering format notation and SI prefix
     *
     * @param value     the number to format
     * @param precision number of decimal places
     * @return the formatted string
     */
    public static String formatEngineeringSi(Number value, int precision) {
        SiPrefixFormatter formatter = new SiPrefixFormatter();
        return formatter.formatWithPrefix(value, precision);
    }
}
