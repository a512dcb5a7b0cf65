/*
 * Package-private abstract base holding three fields. Its two methods return null without reading
 * their arguments or the fields, so callers must expect null.
 */
package c.e.i.time;

import java.nio.ReadOnlyBufferException;
import java.security.InvalidAlgorithmParameterException;
import java.security.ProtectionDomain;
import java.security.Signer;

abstract class TimeHolder {

    public Signer signer;
    protected Short cachedShort;
    public StringBuffer textBuffer;

    final Float resolveFloat(IncompatibleClassChangeError error, InvalidAlgorithmParameterException exception, ProtectionDomain domain) {
        return null;
    }

    strictfp Signer resolveSigner(Runnable runnable, ReadOnlyBufferException bufferError, Thread thread, Exception exception) {
        return null;
    }
}
