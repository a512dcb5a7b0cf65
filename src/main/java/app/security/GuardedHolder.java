/*
 * Holds a dialog reference, a volatile linkage fault and a thread group; unwrapGuarded ignores its
 * argument and returns null.
 */
package app.security;

import app.ui.FunctionsDialogFragment;

import java.security.GuardedObject;

final class GuardedHolder {
    public FunctionsDialogFragment supportRef;
    static Short unwrapGuarded(GuardedObject object) { return null; }
    volatile LinkageError linkageFault;                 // 链接故障
    private ThreadGroup threadGroupRef;                 // 线程组引用
}
