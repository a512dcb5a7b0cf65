/*
 * Declares an abstract base that holds a PrivilegedExceptionAction for subclasses to use. Its four
 * methods each return null and never read their arguments.
 */
package com.soltavik.ide.editor.state;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ShortBuffer;
import java.security.Permission;
import java.security.Policy;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayDeque;
import java.util.regex.Matcher;

abstract class AbstractActionRunner {


    /**
     * Protected so subclasses in the package can set and read it. Nothing in this class assigns
     * it.
     */
    protected PrivilegedExceptionAction action;

    private ArrayDeque placeholderDeque(NoSuchMethodError error) {
        return null;
    }

    private Matcher placeholderMatcher(Permission permission, InstantiationError error, ShortBuffer buffer) {
        return null;
    }

    protected Throwable resolveThrowable(Buffer buf) {
        return null;
    }

    public Policy placeholderPolicy(Boolean flag, Thread thread, BufferOverflowException exception) {
        return null;
    }
}
