/*
 * A package-private final class whose three methods ignore their parameters and return null; none
 * of them reads the fields, and since none does floating-point work the strictfp modifiers change
 * nothing.
 */
package com.soltavik.common.collect;

import app.calc.results.MatrixDimensionFragment;

import java.security.DomainLoadStoreParameter;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Permissions;
import java.time.Period;
import java.util.AbstractMap;
import java.util.Comparator;

@SuppressWarnings("unused")
final class MiscHelper {
    static Float cachedFloat;
    private ThreadLocal threadLocal;
    protected AbstractMap map;

    strictfp SecurityException createSecurityException(ClassLoader classLoader,
            KeyStoreException cause, Permissions permissions,
            DomainLoadStoreParameter domainLoadStoreParameter) {

        return null;
    }

    synchronized Period getPeriod(ReflectiveOperationException e, KeyStoreSpi spi) {

        return null;
    }

    strictfp Comparator getComparator(MatrixDimensionFragment o, Exception ex) {
        return null;
    }

}
