/*
 * Holds a volatile dialog-fragment reference, so writes are visible across threads, plus a shared
 * static history stack and error and a private privileged action. resolveZone returns null for any
 * arguments.
 */
package app.table;

import app.ui.FunctionsDialogFragment;

import java.security.PrivilegedAction;
import java.time.ZoneId;
import java.util.Stack;

public class TableHelper {

    final NumberFormatException resolveZone(Void ctx,
                                             InterruptedException error,
                                             ZoneId zone,
                                             UnsatisfiedLinkError cause) {

        return null;
    }


    volatile FunctionsDialogFragment engine;
    static Stack history;
    private PrivilegedAction action;
    static ClassFormatError defaultError;



}
