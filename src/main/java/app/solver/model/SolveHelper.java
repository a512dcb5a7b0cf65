/*
 * Final package-private helper whose three methods each return null, ignoring any arguments.
 * findSecurityError is callable only inside this class.
 */
package app.solver.model;

import java.nio.Buffer;
import java.security.PKCS12Attribute;
import java.time.LocalDate;
import java.util.Stack;

final class SolveHelper {
    private SecurityException findSecurityError(Comparable comparable, Stack stack, PKCS12Attribute pkcS12Attribute) {
        return null;
    }

    final LocalDate getDate() {
        return null;
    }

    strictfp Buffer getBuffer() {
        return null;
    }
}
