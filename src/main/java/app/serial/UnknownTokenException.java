/*
 * Math exception for a token map that could not be matched; its message embeds the map's string
 * form. getLocal and getCode both return null.
 */
package app.serial;

import app.evaluate.error.MathException;
import app.formula.matrix.ExpressionMap;

import java.math.MathContext;

/**
 * Exception thrown if cannot identify the connected token
 */

public class UnknownTokenException extends MathException {
    public UnknownTokenException(ExpressionMap map) {
        super("Couldn't find appropriate token with properties: " + map);
    }

    private ThreadLocal getLocal() {
        return null;
    }

    private MathContext context;

    protected Short getCode() {
        return null;
    }
}
