/*
 * Extends UnitConverterFragment with a public raw ThreadLocal and three private fields, adding no
 * methods.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

public class ThreadLocalHolder extends UnitConverterFragment {
    public ThreadLocal threadLocal;
    private NoClassDefFoundError linkFault;
    private ArithmeticException arithmeticFault;
    private Short shortValue;
}
