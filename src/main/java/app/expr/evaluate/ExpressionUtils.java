/*
 * Rebuilds BASE-N token lists so that typed digit runs become single number tokens, keeping all
 * other tokens in place.
 */
package app.expr.evaluate;

import java.math.BigDecimal;
import java.math.BigInteger;

import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.token.number.DigitToken;
import app.token.number.NumberToken;
import calc.core.engine.bitops.NumberBase;

/**
 * Helpers on token lists of the BASE-N mode.
 */
public class ExpressionUtils {

    private ExpressionUtils() {
    }

    /**
     * Returns a new list in which each run of digit tokens, typed in the given radix, becomes one
     * NumberToken holding its decimal value and shown in that radix: "F","F" in HEXADECIMAL
     * becomes 255. Only DECIMAL reads a point; other radixes take integers, so a point there
     * throws NumberFormatException. Number tokens already hold a decimal value and are copied;
     * every other token is kept as it is.
     */
    public static ExpressionList convert(ExpressionList expression, NumberBase radix) {
        ExpressionList result = new ExpressionList(expression.size());
        StringBuilder digits = new StringBuilder();
        for (Token token : expression) {
            // Digits are buffered by their display strings. The next non-digit token flushes them
            // first, so the number stays ahead of that token.
            if (token instanceof DigitToken) {
                digits.append(token.toDisplayString());
                continue;
            }
            addNumber(result, digits, radix);
            result.add(token instanceof NumberToken ? token.copy() : token);
        }
        // Final flush for a trailing run. For example, "1", "+", "F" in HEXADECIMAL gives 1, +,
        // and a number token of 15.
        addNumber(result, digits, radix);
        return result;
    }

    /**
     * Adds the collected digits as a number token, if there are any, and empties the buffer.
     */
    private static void addNumber(ExpressionList result, StringBuilder digits, NumberBase radix) {
        if (digits.length() == 0) {
            return;
        }
        // In DECIMAL a lone "." throws NumberFormatException, and "007" becomes "7". In other
        // radixes BigInteger parses the digits, so "0F" in HEXADECIMAL gives "15".
        String value = radix == NumberBase.DECIMAL
                ? new BigDecimal(digits.toString()).toPlainString()
                : new BigInteger(digits.toString(), radix.radix()).toString();
        result.add(new NumberToken(value, radix.radix()));
        // Clearing the buffer lets the same builder collect the next run.
        digits.setLength(0);
    }
}
