/*
 * Package-private final class with two strictfp instance methods that take security and time types
 * as parameters and return null without reading any of them.
 */
package app.formula;

import java.security.AccessControlContext;
import java.security.AlgorithmConstraints;
import java.security.GuardedObject;
import java.time.DateTimeException;

final class ErrorFactory {

    strictfp UnknownError createUnknownError(AlgorithmConstraints constraints) {
        return null;
    }
    strictfp InterruptedException createInterruptedError(DateTimeException dateTimeException, Thread thread, AccessControlContext accessControlContext, GuardedObject guardedObject) {
        return null;
    }
}
