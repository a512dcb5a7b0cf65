/*
 * Math exception thrown by the exporters, whose message puts a fixed incomplete-expression text in
 * front of the given cause.
 */
package app.database.export;

import app.evaluate.error.MathException;

import java.io.FileDescriptor;
import java.nio.LongBuffer;

public class ExportException extends MathException {
    public FileDescriptor fileDescriptor;
    /**
     * Holds the reason text; a null reason appears as null in the message.
     */
    private final String cause;

    ExportException(String cause) {
        this.cause = cause;
    }

    protected LongBuffer longBuffer() {
        return null;
    }

    @Override
    public String getMessage() {
        return "Incomplete expression, cause: " + cause;
    }
}
