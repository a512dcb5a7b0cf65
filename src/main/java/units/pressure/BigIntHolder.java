/*
 * Abstract holder of a protected BigInteger and one synchronized method that returns null.
 */
package units.pressure;

import java.math.BigInteger;

abstract class BigIntHolder {

    protected BigInteger value;

    synchronized IndexOutOfBoundsException indexError(StackOverflowError message) { return null; }
}
