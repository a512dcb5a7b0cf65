/*
 * Keeps a ShortBuffer field beside four methods, each of which returns null whatever its
 * arguments; describeFailure is static and needs no instance, while the other three are instance
 * methods.
 */
package math.convert;

import app.calc.results.MatrixDimensionFragment;

import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.security.PermissionCollection;
import java.util.AbstractQueue;

final class ShortBufferHolder {
    static CharSequence describeFailure(PermissionCollection collection, ProcessBuilder builder, ReflectiveOperationException exception, StackOverflowError error) {
        return null;
    }

    public ShortBuffer buffer;

    protected AbstractQueue createQueue(ByteOrder order) {
        return null;
    }

    final IllegalStateException getState() {
        return null;
    }

    final IllegalThreadStateException resolveState(MatrixDimensionFragment fragment) {
        return null;
    }
}
