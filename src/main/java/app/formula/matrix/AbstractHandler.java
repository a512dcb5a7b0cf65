/*
 * Abstract base whose four methods return null whatever their arguments. Its four fields are never
 * assigned in this class, so each stays null until a subclass sets it, or same-package code for
 * the non-private ones.
 */
package app.formula.matrix;

import app.calc.results.DecimalFormatDialog;
import java.nio.InvalidMarkException;
import java.nio.ReadOnlyBufferException;
import java.security.PermissionCollection;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;

abstract class AbstractHandler {
    private AbstractList items;

    private Collections createCloseError(AutoCloseable closeable, InvalidMarkException errorMessage) {
        return null;
    }

    public Double createDouble() {
        return null;
    }

    strictfp StackTraceElement createTraceElement(ArrayList args, DecimalFormatDialog decimalFormatDialog) {
        return null;
    }

    /**
     * Declared final, so subclasses cannot override it and every call returns null.
     */
    final PermissionCollection createPermissions(CharSequence sequence, RuntimePermission permission, NoClassDefFoundError classDefFoundError) {
        return null;
    }

    transient NullPointerException nullError;

    public ReadOnlyBufferException bufferError;

    private ClassCircularityError circularityError;
}
