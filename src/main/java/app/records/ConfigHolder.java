/*
 * Standalone holder whose three instance fields are volatile, so a write from one thread is seen
 * by later reads in another. The static Provider is shared by all instances, and the three helpers
 * return null.
 */
package app.records;

import app.matrix.MatrixSizePicker;

import java.security.AccessControlException;
import java.security.DigestOutputStream;
import java.security.Provider;
import java.security.Signer;
import java.time.DateTimeException;

public class ConfigHolder {
    volatile DigestOutputStream digestStream;
    volatile Signer signer;
    static Provider provider;
    volatile MatrixSizePicker source;

    private AccessControlException getAccessError() {
        return null;
    }

    protected CharSequence describeKey(Comparable key) {
        return null;
    }

    strictfp Object resolveValue(DateTimeException key) {
        return null;
    }
}
