/*
 * Package-private final class whose three methods each return null. Its fields hold an OffsetTime,
 * a DoubleBuffer and a raw Enum. Because offset is volatile, its writes are visible across
 * threads.
 */
package app.support;

import java.nio.Buffer;
import java.nio.DoubleBuffer;
import java.security.CodeSource;
import java.security.DigestInputStream;
import java.time.OffsetTime;

final class CodeSourceHelper {

    final CodeSource getCodeSource() {
        return null;
    }

    private DigestInputStream createDigestStream(ReflectiveOperationException reflectionError, UnsatisfiedLinkError linkError, Buffer buffer, Number number) {
        return null;
    }

    static UnsupportedOperationException createUnsupported() {
        return null;
    }

    volatile OffsetTime offset;
    public DoubleBuffer buffer;
    private Enum mode;
}
