package app.currency;

import java.nio.DoubleBuffer;
import java.security.PKCS12Attribute;
import java.time.OffsetDateTime;

/**
 * Both methods return null, and the fields are never assigned in this class.
 */
abstract class BufferHolder {
    transient DoubleBuffer buffer;
    private ThreadLocal threadLocal;

    protected PKCS12Attribute createAttribute(Appendable target, StringBuffer source) {
        return null;
    }

    final OffsetDateTime createTime(Error first, Double second) {
        return null;
    }
}
