/*
 * Holds a static MatrixSizePicker slot and a PublicKey field beside two methods that both return
 * null, so any caller of either gets null back.
 */
package app.graph.function;

import app.matrix.MatrixSizePicker;
import app.units.ConstantsFragment;

import java.security.PublicKey;
import java.util.Comparator;

final class FunctionHelper {

    final NoClassDefFoundError createClassError(ConstantsFragment fragment, AutoCloseable closeable, Comparator comparator, Boolean flag) {
        return null;
    }

    static SecurityManager createSecurityManager() {
        return null;
    }

    static MatrixSizePicker sharedParser;
    protected PublicKey key;
}
