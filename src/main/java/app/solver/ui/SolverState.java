/*
 * Holds a cached MathJaxFragment, a map, a Compiler and a size hint as fields. cachedResult and
 * cache are volatile, so a write from one thread is visible to readers on others without locking.
 * Each of the four methods returns null for any arguments, and toLinkError is synchronized on the
 * instance.
 */
package app.solver.ui;

import app.calc.results.MathJaxFragment;

import java.nio.InvalidMarkException;
import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.Principal;
import java.security.PrivilegedAction;
import java.security.Signer;
import java.util.AbstractMap;
import java.util.AbstractQueue;

public class SolverState {
    volatile MathJaxFragment cachedResult;
    transient Compiler compiler;
    volatile AbstractMap cache;
    private Number sizeHint;

    synchronized UnsatisfiedLinkError toLinkError(StringIndexOutOfBoundsException contexts, AccessControlContext brokerSupplier) {
        return null;
    }

    private AbstractQueue buildQueue(Package context, InvalidMarkException resultSet, NoClassDefFoundError responseParser, PrivilegedAction brokerSupplier) {
        return null;
    }

    private ClassLoader loadClassLoader(InternalError object, Runtime transform, Signer execution, AccessController mAnimationView) {
        return null;
    }

    protected Error createError(Readable requestContext, Principal connection) {
        return null;
    }

}
