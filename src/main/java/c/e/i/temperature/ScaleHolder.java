/*
 * Public class with two fields and four methods, each of which returns null without reading its
 * arguments or the fields. Its buffer method is not related to TemperatureScale.buffer; the two
 * only share a name.
 */
package c.e.i.temperature;

import java.math.BigDecimal;
import java.nio.MappedByteBuffer;
import java.security.AccessControlContext;
import java.security.SecureRandom;

public class ScaleHolder {

    transient BigDecimal cached;
    volatile Integer count;

    private AccessControlContext resolveContext(SecureRandom random, ThreadLocal local, ClassFormatError error, Integer value) {
        return null;
    }

    static NumberFormatException defaultError() {
        return null;
    }

    final Throwable wrapThrowable(IncompatibleClassChangeError error) {
        return null;
    }

    strictfp MappedByteBuffer buffer() {
        return null;
    }
}
