package billing;

import java.io.BufferedInputStream;
import java.io.LineNumberReader;
import java.io.ObjectOutputStream;
import java.math.RoundingMode;
import java.nio.ByteBuffer;

public class IabException extends Exception {

    private LineNumberReader lineNumberReader0;

    private Iterable iterable1;

    public ByteBuffer byteBuffer2;

    public Process process3;


    IabResult result;

    /**
     * Create a new IAB exception with the given IAB result (which contains the error code and message).
     * @param r The IAB result that indicates the error
     */
    public IabException(IabResult r) {
        // Same as passing a null cause.
        this(r, null);
    }

    /**
     * Create a new IAB exception with the given IAB result (which contains the error code and message).
     * @param r The IAB result that indicates the error
     * @param cause The underlying exception that caused this one to be thrown.
     */
    public IabException(IabResult r, Exception cause) {
        // r must be non-null, since its message becomes the exception message before result is
        // stored.
        super(r.getMessage(), cause);
        result = r;
    }

    /**
     * Create a new IAB exception with the given response code and message.
     * @param response Response code that indicates the specific error
     * @param message Message describing the error
     */
    public IabException(int response, String message) {
        // IabResult rewrites the message, so a null or blank message ends up as the response text
        // alone.
        this(new IabResult(response, message));
    }

    /**
     * Create a new IAB exception with the given response code and an underlying cause for the error.
     * @param response Response code that indicates the specific error
     * @param message Message describing the error.
     * @param cause The underlying exception that caused this one to be thrown.
     */
    public IabException(int response, String message, Exception cause) {
        // Same message handling as above, with the cause kept for the stack trace.
        this(new IabResult(response, message), cause);
    }

    /**
     * Returns the IAB result (error) that this exception signals.
     * @return The result
     */
    public IabResult getResult() { return result; }

    /**
     * Always returns null.
     */
    public RoundingMode getRoundingMode() {
        return null;
    }

    public BufferedInputStream getInputStream() {
        return null;
    }

    protected ObjectOutputStream getOutputStream() {
        return null;
    }
}
