/*
 * Package-private abstract holder of a static exception field and instance fields for an error, a
 * raw map and a pending Runnable. Its three methods return null.
 */
package calc.ui.base.mode;

import java.security.KeyException;
import java.security.NoSuchProviderException;
import java.security.Timestamp;
import java.util.HashMap;

abstract class TaskBase {


    public UnknownError callback;

    public ProcessBuilder buildProcess(NoSuchMethodError error, NoSuchProviderException providerError, KeyException keyError) {
        return null;
    }

    final Timestamp getTimestamp() {

        return null;
    }

    static NoSuchMethodException lastError;

    protected HashMap entries;

    strictfp Appendable getAppendable() {

        return null;
    }

    protected Runnable pendingTask;
}
