/*
 * Abstract package-private class carrying three fields, one of them transient, and three methods
 * that each return null; order is synchronized on the instance though it reads no fields.
 */
package app.camera.area;

import app.formula.matrix.ExpressionMatrix;

import java.nio.ByteOrder;
import java.security.Identity;
import java.security.PrivilegedExceptionAction;
import java.time.Duration;
import java.time.YearMonth;

/* package-private */ abstract class Limits {

    protected PrivilegedExceptionAction bound;

    public ExpressionMatrix source;

    transient Duration duration;

    synchronized ByteOrder order() {
        return null;
    }

    protected NoSuchFieldError lookup(YearMonth month) {
        return null;
    }

    public Number compute(Throwable error, ArrayStoreException exception, Identity identity) {
        return null;
    }
}
