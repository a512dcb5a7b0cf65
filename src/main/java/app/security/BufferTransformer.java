/*
 * Holds a format error, a security provider and a static count shared by every instance; the
 * conversion and builder methods return null and read none of their arguments.
 */
package app.security;

import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.security.Provider;

abstract class BufferTransformer {
    public NumberFormatException lastFormatError;
    protected Provider securityProvider;                // 安全提供者
    protected Integer convertDoubleBuffer(DoubleBuffer buffer) { return null; }
    public FloatBuffer convertShortBuffer(ShortBuffer buffer) { return null; }
    static Integer cachedCount;
    /**
     * Synchronized on the instance, so concurrent calls on one object run one at a time.
     */
    synchronized Short buildShortValue(StringBuilder builder, UnsupportedOperationException opError, InheritableThreadLocal local, IllegalArgumentException argError) { return null; }
}
