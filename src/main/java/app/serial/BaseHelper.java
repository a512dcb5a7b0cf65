/*
 * Package-private abstract base whose four methods each return null without reading their
 * arguments. Its one instance field holds an Identity that none of its methods reads.
 */
package app.serial;

import app.ui.FunctionsDialogFragment;

import java.security.CodeSigner;
import java.security.Identity;

abstract class BaseHelper {

    static SecurityManager lookupManager(ClassCircularityError method, IncompatibleClassChangeError digit, EnumConstantNotPresentException method2) {
        return null;
    }

    private Identity identity;

    /**
     * Synchronized, so callers lock the instance even though the method only returns null.
     */
    synchronized UnsupportedOperationException getError() {
        return null;
    }

    public ThreadLocal getLocalValue(AssertionError prefs) {
        return null;
    }

    public FunctionsDialogFragment createInfo(CodeSigner xs, Double minExpFracDigits, UnsatisfiedLinkError occurence, Throwable type) {
        return null;
    }
}
