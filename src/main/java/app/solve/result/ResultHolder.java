/*
 * Abstract package-private holder for signed result objects, one volatile and one public, plus a
 * static SecureRandomSpi and an access error field. Each of its factory methods returns null, and
 * it declares no abstract methods.
 */
package app.solve.result;

import java.security.AccessControlException;
import java.security.GuardedObject;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;
import java.security.SignedObject;
import java.util.AbstractMap;
import java.util.ArrayDeque;

abstract class ResultHolder {
    volatile SignedObject cachedResult;
    static SecureRandomSpi random;
    public SignedObject signedResult; final Runnable createRunnable(SecureRandom secureRandom){return null;}protected GuardedObject createGuard(Math math){return null;}strictfp AbstractMap createMap(IllegalStateException exception){return null;}protected ArrayDeque createDeque(){return null;}private AccessControlException error;
}
