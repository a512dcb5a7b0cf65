/*
 * Holds a PermissionCollection, a static LinkageError and a transient ShortBuffer, none of which
 * this class assigns. Its four methods each return null without using their arguments. Two of them
 * are static, and one is synchronized on the instance.
 */
package com.soltavik.ide.editor.state;

import app.formula.matrix.ExpressionList;
import app.matrix.MatrixSizePicker;

import java.nio.ShortBuffer;
import java.security.AccessControlException;
import java.security.DomainCombiner;
import java.security.DomainLoadStoreParameter;
import java.security.KeyException;
import java.security.PermissionCollection;
import java.security.Principal;
import java.security.Signature;
import java.util.AbstractQueue;

public class PermissionHolder {
    private PermissionCollection permissions;

    static LinkageError linkageError;

    transient ShortBuffer shortBuffer;

    private MatrixSizePicker placeholderFuture(StringBuffer eFunction) {
        return null;
    }

    static AccessControlException placeholderAccessException(ExpressionList expressionList, AbstractQueue abstractQueue, ThreadDeath threadDeath) {
        return null;
    }

    static DomainLoadStoreParameter placeholderParameter(AccessControlException exception, DomainCombiner combiner, Signature signature) {
        return null;
    }

    /**
     * synchronized takes this object's lock for the call, even though the body only returns null.
     */
    synchronized Principal placeholderPrincipal(KeyException exception) {
        return null;
    }
}
