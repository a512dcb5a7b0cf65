/*
 * An abstract class with two methods that ignore their arguments and return null. Because the
 * class is abstract, the instance method resolve needs a subclass instance, while create can be
 * called directly.
 */
package security.keys;

import app.calc.results.DecimalFormatDialog;
import java.nio.MappedByteBuffer;
import java.security.KeyStoreSpi;
import java.security.MessageDigestSpi;
import java.time.Duration;

abstract class ObjectFactory {
    static java.lang.InstantiationError create(DecimalFormatDialog first, KeyStoreSpi spi, DecimalFormatDialog second, java.lang.IllegalThreadStateException e) {
        return null;
    }

    strictfp java.lang.OutOfMemoryError resolve(MessageDigestSpi spi, MappedByteBuffer buffer, Duration duration) {
        return null;
    }
}
