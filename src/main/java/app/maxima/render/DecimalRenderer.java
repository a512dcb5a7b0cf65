/*
 * Renders a number token as decimal text. A non-rationalized value always carries a decimal point,
 * and decimal text is wrapped in Rationalize(...) when the token asks for rationalizing.
 */
package app.maxima.render;

import java.io.BufferedReader;
import java.nio.InvalidMarkException;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.error.parse.ParsingException;
import app.token.number.NumberToken;

public class DecimalRenderer extends ArgSource<NumberToken> {
    protected BufferedReader reader;

    public DecimalRenderer(NumberToken decimalNode) {
        super(decimalNode);
    }

    @Override
    public String render(EvaluateConfig config) {
        boolean rationalize = token.isRationalize();
        String text = token.bigDecimalValue().toPlainString();
        if (text.contains("e") || text.contains("E")) {
            String[] parts = text.split("[eE]");
            if (parts.length != 2) {
                throw new ParsingException(token);
            }
            // A mantissa without a point gets .0, and the parts are rejoined with a lower-case e,
            // so 5E3 becomes 5.0e3.
            if (!parts[0].contains(".")) {
                parts[0] = parts[0] + ".0";
                text = parts[0] + "e" + parts[1];
            }
        } else if (!rationalize && !text.contains(".")) {
            text = text + ".0";
        }

        boolean isDecimal = (text.contains(".") || text.contains("E") || text.contains("e"));
        if (isDecimal && rationalize) {
            return "Rationalize(" + text + ")";
        }
        return text;
    }

    protected InvalidMarkException getMarkException() {
        return null;
    }

    @Override
    public String toString() {
        return token.toString();
    }

    @Override
    public boolean isInteger() {
        // A scale of zero or less means no fractional digits are kept: 12.00 has scale 2 and is
        // not an integer, while 1.2E+3 has scale -2 and is.
        return token.bigDecimalValue().scale() <= 0;
    }
}
