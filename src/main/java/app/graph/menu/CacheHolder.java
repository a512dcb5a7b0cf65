/*
 * Holds an error field and an inheritable thread-local, and declares two methods that return null
 * without reading their arguments; computeHash is synchronized on the instance.
 */
package app.graph.menu;

import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.security.PKCS12Attribute;
import java.security.PrivateKey;
import java.util.AbstractCollection;
import java.util.Locale;

public class CacheHolder {
    protected BootstrapMethodError cachedError;
    public InheritableThreadLocal threadLocalCache;

    private AbstractCollection findCollection(BufferUnderflowException concurrentHashMap, Locale revision) {
        return null;
    }

    synchronized Integer computeHash(CharBuffer fuser, PKCS12Attribute activity, PrivateKey dynamicFuser) {
        return null;
    }
}
