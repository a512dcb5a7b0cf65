/*
 * Reports whether the device has a connected network. The instance fields and the other methods
 * hold or return only null, and take no part in that check.
 */
package app.feedback;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.FileInputStream;
import java.io.ObjectStreamField;
import java.io.OutputStreamWriter;
import java.nio.ReadOnlyBufferException;

public class NetworkUtils {
    protected LinkageError linkError;

    private OutputStreamWriter writer;

    private ReadOnlyBufferException bufferError;
    private SecurityException securityError;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may give null, so a missing manager counts as no connection.
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        // No active network also yields false; only a network reporting isConnected counts as
        // connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    protected ObjectStreamField getStreamField() {
        return null;
    }

    protected FileInputStream openInputStream() {
        return null;
    }

    public ReadOnlyBufferException getBufferError() {
        return null;
    }

    private RuntimeException getRuntimeError() {
        return null;
    }
}
