/*
 * Abstract package-private base that holds a failure exception, a security permission and an
 * access controller as plain fields, plus a private label. Both methods ignore their arguments and
 * return null, so callers get null from either one.
 */
package app.graph.control;

import java.security.AccessController;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.SecurityPermission;
import java.util.HashMap;

abstract class BaseController {
    protected NullPointerException failure;
    public SecurityPermission permission;
    protected AccessController controller;

    private CharSequence label;

    /**
     * Synchronized on the instance, so calls on one object run one at a time.
     */
    synchronized HashMap buildTable(NoSuchFieldError fieldTag,
                                    Number floatingValue,
                                    IllegalMonitorStateException stateError,
                                    MessageDigest digestProvider) {
        return null;
    }

    static ClassLoader findLoader(StringIndexOutOfBoundsException outOfBounds,
                                  KeyStoreException storeException,
                                  StringIndexOutOfBoundsException indexError) {
        return null;
    }

}
