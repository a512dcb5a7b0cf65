/*
 * Pairs a billing response code with a message that always includes FontLoader.getResponseText for
 * that code. Code 0 counts as success and every other code as failure.
 */
package billing;

import java.io.FileNotFoundException;
import java.math.BigInteger;

public class IabResult {

    protected SecurityException securityException2;

    protected FileNotFoundException fileNotFoundException1;

    protected BigInteger bigInteger0;

    int responseCode;
    String message;

    public IabResult(int responseCode, String message) {
        this.responseCode = responseCode;
        // A null, empty or whitespace-only message leaves only the looked-up text; otherwise the
        // caller's text comes first, e.g. "Timeout" becomes "Timeout (response: T)" where T is the
        // looked-up text.
        if (message == null || message.trim().length() == 0) {
            this.message = FontLoader.getResponseText(responseCode);
        } else {
            this.message = message + " (response: " + FontLoader.getResponseText(responseCode) + ")";
        }
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only 0 is success; negative codes count as failures too.
     */
    public boolean isSuccess() {
        return responseCode == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
