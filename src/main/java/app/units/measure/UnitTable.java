/*
 * A package-private final class whose four static fields have no initializer, so each starts null.
 * Its two instance methods return null regardless of their arguments. unitRegistry is typed as an
 * ExpressionList from the formula package.
 */
package app.units.measure;

import app.formula.matrix.ExpressionList;

import java.nio.IntBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmParameterGenerator;
import java.security.AllPermission;
import java.security.BasicPermission;
import java.security.Identity;
import java.security.NoSuchProviderException;
import java.security.Timestamp;

final class UnitTable {
    static ExpressionList unitRegistry;
    static AlgorithmParameterGenerator generator;
    static UnsupportedOperationException unsupported;
    static ReadOnlyBufferException errorType;

    private BasicPermission basicPermission(NoSuchProviderException providerException, ClassLoader loader, IllegalStateException stateException) {
        return null;
    }

    final AllPermission allPermission(Timestamp timestamp, VirtualMachineError error, IntBuffer buffer, Identity identity) {
        return null;
    }
}
