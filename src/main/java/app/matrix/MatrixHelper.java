/*
 * Declares two exception-typed fields and two methods that return null whatever arguments they
 * get. Nothing in this class assigns the fields or reads the parameters.
 */
package app.matrix;

import java.nio.FloatBuffer;
import java.security.InvalidParameterException;
import java.time.DayOfWeek;

final class MatrixHelper {
    protected ReflectiveOperationException failure;
    transient InvalidParameterException lastError;

    final Void unusedResult(Number number, NoSuchFieldError fieldError, Error error, DayOfWeek week) {
        return null;
    }

    protected Compiler buildCompiler(FloatBuffer buffer, MatrixSizePicker picker) {
        return null;
    }
}
