/*
 * Keeps a volatile lastError field, so a value written by one thread is visible to reads from
 * others. Each of its three methods returns null, and createAccessController is synchronized on
 * the instance.
 */
package app.misc;

import app.calc.results.DecimalFormatDialog;

import java.nio.ByteBuffer;
import java.security.AccessController;
import java.security.KeyRep;
import java.security.SecureClassLoader;
import java.security.SecurityPermission;

public class ErrorHolder {
    volatile NullPointerException lastError;

    synchronized AccessController createAccessController(DecimalFormatDialog dialog, Iterable iterable, KeyRep rep, SecurityPermission permission) {
        return null;
    }

    final SecureClassLoader createClassLoader(Class proto, Process loader) {
        return null;
    }

    private ByteBuffer toByteBuffer(Number number) {
        return null;
    }
}
