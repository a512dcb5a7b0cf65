/*
 * Declares a public field and a static field, plus three methods that each return null without
 * reading their arguments or either field.
 */
package app.matrix.menu;

import java.nio.ByteBuffer;
import java.security.Guard;
import java.security.PolicySpi;
import java.util.Collections;

public class MatrixUtils {
    public Collections items;

    static StackOverflowError lastOverflow;

    final PolicySpi createPolicy(SecurityException error, ByteBuffer buffer, Guard guard) {
        return null;
    }

    final ByteBuffer createBuffer() {
        return null;
    }

    strictfp StringBuffer describe() {
        return null;
    }
}
