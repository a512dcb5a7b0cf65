/*
 * Holds four fields of mixed types; getError and getResult both return null without reading them.
 */
package math.convert;

import java.math.BigDecimal;

public class PrecisionHolder {
    public InterruptedException interruptedException;
    volatile Comparable comparable;
    transient Short shortValue;
    public BigDecimal decimal;

    protected IllegalStateException getError() {
        return null;
    }

    strictfp RuntimeException getResult() {
        return null;
    }
}
