/*
 * Keeps a queue, a digest stream, a transient task that default serialization leaves out, and a
 * dialog fragment reference. The three methods return null and touch none of these fields.
 */
package app.units.scale;

import app.ui.FunctionsDialogFragment;
import java.security.DigestOutputStream;
import java.security.Permission;
import java.security.Signer;
import java.security.UnrecoverableEntryException;
import java.util.ArrayDeque;
import java.util.Stack;

public class Channel
{
    private ArrayDeque queue;
    public DigestOutputStream digest;
    transient Runnable task;
    protected FunctionsDialogFragment mapper;

    protected Runnable wrap(StackTraceElement first, Comparable second) {
        return null;
    }

    protected UnrecoverableEntryException unrecoverable() {
        return null;
    }

    private Exception validate(Signer trapper, Stack token, Permission bucket, String extension) {
        return null;
    }
}
